package com.solronia.yitongjiaoyu.ui.course

/**
 * Tags that tell which request a shared callback belongs to.
 */
const val PAY_TAG = "ClassDetailActivity_pay"

const val PAY_H5_TAG = "ClassDetailActivity_pay_H5"
