/*
 * Shows a course's chapters and lessons as an expandable list and turns lesson taps into player
 * actions. The host must call setView with the player view. It must also call setList before the
 * view is created, because the stored nodes reach the adapter only in onCreateView. Study and
 * download buttons on lesson rows open a lesson screen or start a download, and tapping a lesson
 * plays it. setPosition moves the selection mark from the previous video to the new one and
 * switches the handout and lesson id, while scroll keeps the list near a given row.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment
import com.solronia.yitongjiaoyu.databinding.FragmentPlayerListListBinding
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.AliVideoPlayerContract
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy.SubTitleItem
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy.TitleItem

class PlayerListFragment : BaseFragment() {

    private var _binding: FragmentPlayerListListBinding? = null
    private val binding get() = _binding!!

    private lateinit var aliView: AliVideoPlayerContract.View
    private var isShow = false
    /**
     * Last requested scroll target, applied again whenever the view is created.
     */
    private var position = 0
    private var nodes: List<TitleItem.FirstNode> = ArrayList()
    private var titleItem = TitleItem()
    private var subTitleItem = SubTitleItem()
    /**
     * Built lazily on first use from the chapter and lesson item providers.
     */
    private val myAdapter: MyItemRecyclerViewAdapter by lazy {
        MyItemRecyclerViewAdapter(titleItem, subTitleItem)
    }

    companion object {
        private const val IS_SHOW = "isShow"
        @JvmStatic
        fun newInstance(
            isShow: Boolean
        ) = PlayerListFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_SHOW, isShow)
                putInt(
                    "layoutId",
                    R.layout.fragment_player_list_list
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isShow = it.getBoolean(IS_SHOW)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerListListBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val list = binding.listView
        val context = list.context
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = myAdapter
        myAdapter.addFooterView(inflater.inflate(R.layout.fragment_playerlist_foot, container, false))
        myAdapter.setList(nodes)
        initItemCallback()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initItemCallback() {
        binding.listView.smoothScrollToPosition(position)
        myAdapter.addChildClickViewIds(R.id.buttonToStudy)
        myAdapter.addChildClickViewIds(R.id.buttonToDownload)
        // Here position is the adapter index of the tapped row, not the scroll field. The row is
        // cast to SubTitleItem.SecondNode, so only lesson rows may carry these buttons.
        myAdapter.setOnItemChildClickListener { adapter, view, position ->
            val node = adapter.data[position] as SubTitleItem.SecondNode
            if (view.id == R.id.buttonToStudy
            ) {
                val intent = Intent(activity, newSubjectActivity::class.java)
                intent.putExtra("id", node.lessonBean.lessionid)
                activity?.startActivity(intent)
            }
            if (view.id == R.id.buttonToDownload
            ) {
                // findParentNode gives the adapter index of the chapter row, and the download
                // request carries that chapter's title and index.
                val findParentNode = myAdapter.findParentNode(position)
                val TitleName =
                    (adapter.data[findParentNode] as TitleItem.FirstNode).title
                aliView.download(
                    node.lessonBean.vid,
                    node.lessonBean.title,
                    position,
                    TitleName,
                    findParentNode
                )
            }
        }
        subTitleItem.setCallBack {
            val node = it as SubTitleItem.SecondNode
            // In STS play mode a lesson with status "2" shows a purchase-required toast instead of
            // playing, and a playable lesson also loads its handout. Other play types only start
            // playback.
            if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.STS) {
                if (node.lessonBean.status == "2") {
                    Toast.makeText(context, "需要购买课程才能播放哦！", Toast.LENGTH_SHORT).show()
                } else {
                    aliView.startPlay(node.lessonBean.vid, node.lessonBean.title)
                    val handouturl2 = node.lessonBean.handouturl2
                    aliView.updatePDF(handouturl2)

                }
            } else {
                aliView.startPlay(node.lessonBean.vid, node.lessonBean.title)
            }
        }
    }

    /**
     * Only stores the list; it reaches the adapter in onCreateView, so a call made after the view
     * exists does not redraw it.
     */
    fun setList(nodes: List<TitleItem.FirstNode>) {
        this.nodes = nodes

    }

    fun scroll(position: Int) {
        this.position = position
        // Scrolls only while the view exists; otherwise initItemCallback applies the stored
        // position later.
        _binding?.run {
            listView.smoothScrollToPosition(position)
        }

    }

    fun setPosition(pre: String, change: String) {
        // pre and change are video ids; nothing happens if either is empty or the two are equal.
        if (!TextUtils.isEmpty(pre) && !TextUtils.isEmpty(change) && pre != change) {
            var flag1 = false
            var flag2 = false
            // Example: take two chapters of three lessons, with pre at chapter 0 lesson 2 and
            // change at chapter 1 lesson 0. The first is cleared at (0,2) and the second set at
            // (1,0), and the next check of both flags ends the walk.
            for (firstNodeIndex in 0 until nodes.size) {
                if (flag1 && flag2) break
                val childNode = nodes[firstNodeIndex].childNode
                childNode?.let {
                    for (secondNodeIndex in 0 until childNode.size) {
                        if (flag1 && flag2) break
                        val node = it[secondNodeIndex] as SubTitleItem.SecondNode
                        if (node.lessonBean.vid == pre
                        ) {
                            node.isSelect = false
                            flag1 = true
                            // A match on the final lesson of the final chapter ends the inner loop
                            // before nodeSetData, so that row only has its isSelect flag changed.
                            if (firstNodeIndex == nodes.size - 1 && secondNodeIndex == childNode.size - 1) break
                            myAdapter.nodeSetData(nodes[firstNodeIndex], secondNodeIndex, node)
                        }
                        if (node.lessonBean.vid == change
                        ) {
                            // The new lesson's title goes into the shared player config, and its
                            // handout and lesson id go to the player view.
                            GlobalPlayerConfig.mTitle = node.lessonBean.title
                            node.isSelect = true
                            flag2 = true
                            //切换讲义
                            val handouturl2 = node.lessonBean.handouturl2
                            aliView.updatePDF(handouturl2)
                            //设置资源ID
                            aliView.updateLessionID(node.lessonBean.lessionid)
                            if (firstNodeIndex == nodes.size - 1 && secondNodeIndex == childNode.size - 1) break
                            myAdapter.nodeSetData(nodes[firstNodeIndex], secondNodeIndex, node)
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be called before any lesson tap or setPosition match, because aliView is lateinit.
     */
    fun setView(aliView: AliVideoPlayerContract.View) {
        this.aliView = aliView
    }
}
