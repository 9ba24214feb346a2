/*
 * Holds the list of SevenItem groups that Gson fills from the seven-days reply. Each override only
 * delegates to ArrayList, so its behaviour is unchanged.
 */
package com.solronia.yitongjiaoyu.ui.freecourse

class Seven : ArrayList<SevenItem>(){
    override fun contains(element: SevenItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SevenItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SevenItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SevenItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SevenItem {
        return super.removeAt(index)
    }
}
