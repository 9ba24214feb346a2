/*
 * Draws one lesson row under a chapter in the course list. The adapter passes each SecondNode to
 * convert, which sets the text, icon, colours, background and buttons from the node's flags and
 * its LessonBean. A click on the row goes through onClick to one optional callback set with
 * setCallBack.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy

import android.graphics.Color
import android.view.View
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.LessonBean

/**
 * 二级目录
 */
class SubTitleItem(override val itemViewType: Int = 1, override val layoutId: Int = R.layout.fragment_subtitle) : BaseNodeProvider() {
    class SecondNode(
            val lessonBean: LessonBean,//自述知识点Bean
            val isExercise: Boolean,//是否是试题
            var isLast: Boolean,//是否是最后一个
            var isSelect: Boolean,//是否选中
            var isDownload: Boolean,//是否下载
            override val childNode: MutableList<BaseNode>?
    ) : BaseNode()

    private var callBack: ((BaseNode) -> Unit)? = null

    fun setCallBack(callBack: (BaseNode) -> Unit) {
        this.callBack = callBack
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Unchecked cast: a node of any other type throws ClassCastException.
        item as SecondNode
        if (item.isExercise) {
            helper.setGone(R.id.buttonToStudy, false)
        } else {
            helper.setGone(R.id.buttonToStudy, true)
        }
        //背景的设置
        if (item.isLast) {//绘制底部圆角
            helper.setBackgroundResource(R.id.layout, R.drawable.shape_botoom_radian)
        } else {
            helper.setBackgroundResource(R.id.layout, R.drawable.shape_rec)
        }
        helper.setText(R.id.title, item.lessonBean.title)
                .setText(R.id.time, item.lessonBean.timelength)

        // Both branches set the icon and both text colours, because a reused row view would
        // otherwise keep the blue colours of a lesson that was selected before.
        if (item.isSelect) {//选中颜色
            helper.setImageResource(R.id.imageView, R.drawable.start_play)
            helper.setTextColor(R.id.title, Color.parseColor("#31a9fc"))
                    .setTextColor(R.id.time, Color.parseColor("#00bbfd"))
        } else {
            // Status "2" marks a locked lesson. It shows the lock icon and hides the study button,
            // even for an exercise. Any other status shows the ready icon.
            if (item.lessonBean.status == "2") {//锁定
                helper.setGone(R.id.buttonToStudy, true)
                helper.setImageResource(R.id.imageView, R.drawable.lock_play)
            } else {
                helper.setImageResource(R.id.imageView, R.drawable.prepare_play)
            }
            helper.setTextColorRes(R.id.title, R.color.Black).setTextColorRes(R.id.time, R.color.Black)
        }

        helper.setGone(R.id.buttonToDownload, !GlobalPlayerConfig.isShowButton) //是否显示配置

        // This call decides last, so the download button shows only when isDownload is true.
        helper.setGone(R.id.buttonToDownload, !item.isDownload)//缓存是否完成
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // Runs after the library's default click handling. If no callback was set, the click does
        // nothing more.
        callBack?.invoke(data)
    }
}
