/*
 * Defines a log tag, visible only in this file, from PersonalInfoActivity's simple class name.
 */
@file:JvmName("PersonalInfoActivityKt")

package com.solronia.yitongjiaoyu.ui.setting

private val TAG: String = PersonalInfoActivity::class.java.simpleName
