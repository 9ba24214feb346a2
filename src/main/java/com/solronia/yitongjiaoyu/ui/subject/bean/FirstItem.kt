/*
 * Binds and toggles the top-level rows of an expandable node list built on
 * BaseRecyclerViewAdapterHelper. Each FirstNode wraps one bean, and the provider's fixed Type
 * decides which bean convert reads. A node with a null childNode is a record row showing a name
 * plus a score, count or exam progress. A node with children is a group header showing a subject
 * name and an icon that follows its expanded state. Clicking any row asks the adapter to expand or
 * collapse it.
 */
package com.solronia.yitongjiaoyu.ui.subject.bean

import android.os.Build
import android.view.View
import android.widget.ProgressBar

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.adapter.bean.Type

/**
 * One instance serves one Type, so a single adapter shows only one kind of record row.
 */
class FirstItem(
    private val type: Type,
    override val itemViewType: Int = 0,
    override val layoutId: Int = R.layout.item_question_first_node
) : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as FirstNode
        // The top connector is hidden on the first row and the bottom one on the last row; with no
        // adapter the comparison is against -1, so the bottom line stays visible.
        helper.setVisible(R.id.line_top, helper.adapterPosition != 0)
        helper.setVisible(
            R.id.line_bottom,
            helper.adapterPosition != (getAdapter()?.data?.size?.minus(1) ?: -1)
        )
        // Expanded headers show this icon and collapsed headers show question_normal.
        val center = R.drawable.queestion_small
        when (type) {
            Type.Test -> {
                when {
                    // A null childNode marks a record row built by a bean constructor; rows with
                    // children are headers and read dataBean instead.
                    entity.childNode == null -> {
                        helper.setText(R.id.content, entity.testRecordBean.name)
                        helper.setText(R.id.right, "分数：${entity.testRecordBean.score}")
                        helper.setText(R.id.time, entity.testRecordBean.operdate)
                        helper.setImageResource(R.id.center, R.drawable.question_cir)
                    }
                    else -> {
                        helper.setText(R.id.content, entity.dataBean.subjectname)
                        helper.setGone(R.id.answer, true)
                        helper.setGone(R.id.go, true)
                        helper.setGone(R.id.right, true)
                        helper.setImageResource(R.id.center, if (!entity.isExpanded) R.drawable.question_normal else center)
                    }
                }
            }
            Type.Error -> {
                when {
                    entity.childNode == null -> {
                        helper.setText(R.id.content, entity.errorBean.name)
                        helper.setText(R.id.right, "错题数：${entity.errorBean.countnum}")
                        helper.setText(R.id.time, entity.errorBean.operdate)
                        helper.setImageResource(R.id.center, R.drawable.question_cir)
                    }
                    else -> {
                        helper.setText(R.id.content, entity.dataBean.subjectname)
                        helper.setGone(R.id.answer, true)
                        helper.setGone(R.id.go, true)
                        helper.setGone(R.id.right, true)
                        helper.setImageResource(R.id.center, if (!entity.isExpanded) R.drawable.question_normal else center)
                    }
                }
            }
            // Favorite rows set no time text, unlike the Test and Error rows.
            Type.Favorite -> {
                when {
                    entity.childNode == null -> {
                        helper.setText(R.id.content, entity.collectBean.name)
                        helper.setText(R.id.right, "收藏数：${entity.collectBean.collectcount}")
                        helper.setImageResource(R.id.center, R.drawable.question_cir)
                    }
                    else -> {
                        helper.setText(R.id.content, entity.dataBean.subjectname)
                        helper.setGone(R.id.answer, true)
                        helper.setGone(R.id.go, true)
                        helper.setGone(R.id.right, true)
                        helper.setImageResource(R.id.center, if (!entity.isExpanded) R.drawable.question_normal else center)
                    }
                }
            }
            else -> {
                when {
                    entity.childNode == null -> {
                        helper.setText(R.id.content, entity.examNameBean.examname)
                        helper.setGone(R.id.answer, true)
                        helper.setGone(R.id.go, true)
                        helper.setVisible(R.id.progressBar, true)
                        helper.setVisible(R.id.progress, true)
                        // The edit view appears only after at least one item counts toward zpsum.
                        helper.setVisible(R.id.edit, entity.examNameBean.zpsum > 0)
                        var percent = 0
                        val progressBar = helper.getView<ProgressBar>(R.id.progressBar)
                        // Integer division rounds down, so zpsum 3 and ztishu 8 give 300 / 8 = 37;
                        // if ztishu is 0 the ArithmeticException is swallowed and percent stays 0.
                        try {
                            percent = entity.examNameBean.zpsum * 100 / entity.examNameBean.ztishu
                        } catch (e: Exception) {}
                        // The animated setProgress(int, boolean) overload exists only from API 24.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            progressBar.setProgress(percent, true)
                        } else {
                            progressBar.progress = percent
                        }
                        // Shows the raw counts, for example "3/8".
                        helper.setText(R.id.progress, "${entity.examNameBean.zpsum}/${entity.examNameBean.ztishu}")
                        helper.setImageResource(R.id.center, R.drawable.question_cir)
                    }
                    else -> {
                        helper.setText(R.id.content, entity.dataBean.subjectname)
                        helper.setGone(R.id.answer, true)
                        helper.setGone(R.id.go, true)
                        helper.setGone(R.id.right, true)
                        helper.setImageResource(R.id.center, if (!entity.isExpanded) R.drawable.question_normal else center)
                    }
                }
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        val entity = data as FirstNode
        // The choice rests on the node's current flag; the adapter's expand and collapse update
        // isExpanded and rebind the row, so the header icon flips.
        if (entity.isExpanded) {
            getAdapter()?.collapse(position)
        } else {
            getAdapter()?.expand(position)
        }
    }

    /**
     * Each instance sets exactly one of the lateinit beans, the one its constructor takes; reading
     * any other throws.
     */
    class FirstNode : BaseExpandNode {
        /**
         * Fixed at construction; whether it is null decides which branch convert takes.
         */
        override val childNode: MutableList<BaseNode>?

        lateinit var testRecordBean: TestRecordBean

        lateinit var errorBean: ErrorBean

        lateinit var collectBean: CollectBean

        lateinit var examNameBean: ExamNameBean

        lateinit var dataBean: SubjectBeanNew.DataBean

        /**
         * Sets no bean, so every secondary constructor delegates here and then assigns its own
         * bean.
         */
        constructor(childNode: MutableList<BaseNode>?) {
            this.childNode = childNode
        }

        /**
         * Builds a group header; like every bean constructor it starts collapsed.
         */
        constructor(dataBean: SubjectBeanNew.DataBean, childNode: MutableList<BaseNode>?) : this(childNode) {
            this.dataBean = dataBean
            isExpanded = false
        }

        /**
         * Record constructors default childNode to null, which makes them record rows.
         */
        constructor(testRecordBean: TestRecordBean, childNode: MutableList<BaseNode>? = null) : this(childNode) {
            this.testRecordBean = testRecordBean
            isExpanded = false
        }

        constructor(errorBean: ErrorBean, childNode: MutableList<BaseNode>? = null) : this(childNode) {
            this.errorBean = errorBean
            isExpanded = false
        }

        constructor(collectBean: CollectBean, childNode: MutableList<BaseNode>? = null) : this(childNode) {
            this.collectBean = collectBean
            isExpanded = false
        }

        constructor(examNameBean: ExamNameBean, childNode: MutableList<BaseNode>? = null) : this(childNode) {
            this.examNameBean = examNameBean
            isExpanded = false
        }
    }
}
