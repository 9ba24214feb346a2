/*
 * Binds the second-level rows of an expandable node list into one layout. The Type given at
 * construction picks which bean of a SecondNode is read: a test record, an error summary, a
 * favorite count, or exam progress. Each SecondNode fills exactly one of four lateinit beans
 * through its secondary constructors. convert reads only the bean that matches the provider's
 * type, so nodes must be built with that same bean, or reading it throws
 * UninitializedPropertyAccessException.
 */
package com.solronia.yitongjiaoyu.ui.subject.bean

import android.os.Build
import android.widget.ProgressBar

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.adapter.bean.Type

@Suppress("USELESS_CAST")
class SecondItem(
    private val type: Type,
    override val itemViewType: Int = 1,
    override val layoutId:Int = R.layout.item_question_second_node
) : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as SecondNode
        val myPos = helper.adapterPosition
        val myAdapter = getAdapter()
        // size becomes the last index of the adapter's data list. It stays -1 when there is no
        // adapter or data, and then the divider is always shown.
        var size = -1
        myAdapter?.data?.let { size = it.size -1 }

        // hide the bottom divider on the last item
        helper.setVisible(R.id.line_bottom,!(myPos == size))


        // Each branch reads just one lateinit bean, so the provider's type must match the
        // constructor used to build the node.
        when(type){
            Type.Test ->{
                helper.setText(R.id.content1,entity.testRecordBean.name)
                helper.setText(R.id.right,"分数："+entity.testRecordBean.score)
                helper.setText(R.id.time,entity.testRecordBean.operdate)
            }
            Type.Error ->{
                helper.setText(R.id.content1,entity.errorBean.name)
                helper.setText(R.id.right,"错题数："+entity.errorBean.countnum)
                helper.setText(R.id.time,entity.errorBean.operdate)
            }
            Type.Favorite ->{
                helper.setText(R.id.content1,entity.collectBean.name)
                helper.setText(R.id.right,"收藏数："+entity.collectBean.collectcount)
            }
            else ->{
                // Covers every other Type and shows exam progress in place of the answer and go
                // views.
                helper.setGone(R.id.answer1,true)
                helper.setGone(R.id.go1,true)

                helper.setVisible(R.id.progressBar,true)

                // edit1 appears only once at least one question has been done (zpsum > 0).
                helper.setVisible(R.id.edit1,entity.examNameBean.zpsum > 0)
                val pb = helper.getView<ProgressBar>(R.id.progressBar)
                var progress = 0
                // ztishu may be zero; progress stays 0 then
                try {
                    // Uses integer percent, so zpsum 3 of ztishu 8 gives 300 / 8 = 37.
                    progress =   entity.examNameBean.zpsum * 100 / entity.examNameBean.ztishu
                }catch (e:Exception){

                }
                // The animated setProgress(int, boolean) overload exists only from API 24.
                if (Build.VERSION.SDK_INT >= 24){
                    pb.setProgress(progress,true)
                }else{
                    pb.setProgress(progress)
                }
                helper.setText(R.id.content1,entity.examNameBean.examname)
                helper.setText(R.id.progress,"${entity.examNameBean.zpsum}/${entity.examNameBean.ztishu}")
            }
        }
    }

    /**
     * The primary constructor sets only the children. Three secondary constructors also collapse
     * the node explicitly, while the test-record one leaves isExpanded at the base default.
     */
    class SecondNode(override val childNode: MutableList<BaseNode>? = null) : BaseExpandNode(){

        constructor(examNameBean: ExamNameBean,childNode: MutableList<BaseNode>? = null) : this(childNode){
            this.examNameBean = examNameBean
            isExpanded = false
        }
        lateinit var examNameBean:ExamNameBean

        constructor(collectBean: CollectBean,childNode: MutableList<BaseNode>? = null) : this(childNode){
            this.collectBean = collectBean
            isExpanded = false
        }
        lateinit var collectBean: CollectBean

        constructor(errorBean: ErrorBean,childNode: MutableList<BaseNode>? = null) : this(childNode){
            this.errorBean = errorBean
            isExpanded = false
        }
        lateinit var errorBean:ErrorBean

        constructor(testRecordBean: TestRecordBean,childNode: MutableList<BaseNode>? = null) : this(childNode){
            this.testRecordBean = testRecordBean
        }
        lateinit var testRecordBean:TestRecordBean
    }
}
