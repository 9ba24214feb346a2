/*
 * A mutable list of NoteBeanItem whose overrides all just call the ArrayList versions, so it
 * behaves exactly like the base list.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean

class NoteBean : ArrayList<NoteBeanItem>(){
    override fun contains(element: NoteBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size
    override fun indexOf(element: NoteBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: NoteBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Forwards to removeAt, so an index outside 0 until size throws IndexOutOfBoundsException.
     */
    fun remove_2(index: Int): NoteBeanItem {
        return removeAt(index)
    }

    /**
     * Removes the first item equal by data-class value and returns false when none matches.
     */
    override fun remove(element: NoteBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): NoteBeanItem {
        return super.removeAt(index)
    }


}
