/*
 * Gives a list of AnswerBeanItem entries a type of its own, so one whole set can be passed as a
 * single value.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean

/**
 * Each override only calls the ArrayList version. Because AnswerBeanItem is a data class, lookup
 * and removal match items by equal field values, not by identity.
 */
class AnswerBean : ArrayList<AnswerBeanItem>(){
    override fun contains(element: AnswerBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: AnswerBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AnswerBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AnswerBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AnswerBeanItem {
        return super.removeAt(index)
    }
}
