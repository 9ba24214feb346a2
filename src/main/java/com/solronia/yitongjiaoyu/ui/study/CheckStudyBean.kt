/*
 * A named ArrayList subclass holding CheckStudyBeanItem entries, adding no members.
 */
package com.solronia.yitongjiaoyu.ui.study

class CheckStudyBean : ArrayList<CheckStudyBeanItem>()
