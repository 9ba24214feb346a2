/*
 * Shows a course's chapters and lessons, keeps track of which lesson is the current video, and
 * tracks lesson video downloads. initView reads the arguments, registers with Aria and sets up the
 * list. lazyLoadData then requests the detail, and its observer fills the adapter and publishes
 * the current lesson through eventViewModel.downloadDone. Two shared events act on the same
 * adapter data: imageResult moves the selection to the next lesson, and courseStatus writes a
 * lesson's download status. That status comes from the Aria callbacks at the bottom, which also
 * store it on the matching course record.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showError
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.app.ext.showMessage
import com.solronia.jetpackmvvm.study.data.model.newbean.DownloadBus
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoBus
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoInfo
import com.solronia.jetpackmvvm.study.databinding.FragmentCoureseDetailListBinding
import com.solronia.jetpackmvvm.study.ui.adapter.CourseDetailAdapter
import com.solronia.jetpackmvvm.study.ui.adapter.FirstNode
import com.solronia.jetpackmvvm.study.ui.adapter.SecondNode
import com.solronia.yitongjiaoyu.R

class CourseDetailListFragment : BaseFragment1<CourseDetailListViewModel, FragmentCoureseDetailListBinding>(){

    companion object {
        /**
         * The argument keys must match the ones read in initView, including the spelling
         * "lessionId".
         */
        fun newInstance(id: Int, lessonId: Int, commodity: Int) : CourseDetailListFragment{
            val fragment = CourseDetailListFragment()

            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putInt("lessionId", lessonId)
            bundle.putInt("commodity", commodity)
            fragment.arguments = bundle

            return fragment
        }
    }
    /**
     * Assigned in initView; because it is lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    private val viewModel: CourseDetailListViewModel by viewModels()

    //声明一个Adapter对象，用于显示列表数据
    private val adapter: CourseDetailAdapter by lazy {
        CourseDetailAdapter()
    }

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent to loadDetail.
     */
    private var id: Int = 0

    var lessionId: Int = 0

    var commodity = 0

    override fun createObserver() {
        //请求结果回调
        with(viewModel) {
            detail.observe(viewLifecycleOwner) { resultState ->
                parseState(resultState, {
                    // Only the first entry's testPaperStatus is checked, and it can only show the
                    // group; nothing here hides it again.
                    if (it.data.isNotEmpty()) {
                        if(it.data[0].testPaperStatus){
                            binding.group.visibility = View.VISIBLE
                        }
                    }
                    val items = buildDetailItems(it, lessionId)
                    if (items.isNotEmpty()){
                        loadsir.showSuccess()
                        adapter.setList(items)
                    }else{
                        // An empty item list shows the empty page and leaves the adapter's
                        // previous data in place.
                        loadsir.showEmpty()
                    }

                    var isFound = false
                    var targetPosition = 0
                    var title = ""
                    // Looks through the flat adapter data for a lesson whose id matches the
                    // requested lessionId. The scroll target is one past the match, so a match at
                    // index 3 scrolls to position 4.
                    for ((index,item) in adapter.data.withIndex()){
                        if(item is SecondNode){
                            if(item.id == lessionId){
                                title = item.title
                                isFound = true
                                targetPosition = index + 1
                                break
                            }
                        }
                    }
                    if(isFound){
                        binding.recyclerView.smoothScrollToPosition(targetPosition)
                        eventViewModel.downloadDone.value = VideoBus(lessionId, title)
                    }else if (items.isNotEmpty()){
                        val firstNode = items[0] as FirstNode
                        val secondNode = firstNode.children?.firstOrNull() as SecondNode?
                        if (secondNode != null) eventViewModel.downloadDone.value = VideoBus(secondNode.id, secondNode.title)
                    }
                }, {
                    loadsir.showError(it.errorMsg)
                })
            }
            video.observe(viewLifecycleOwner){
                parseState(it,{
                    // A successful video result starts a download from the id, url, title, cover
                    // and duration it carries.
                    downloadVideo(it.id, it.url, it.videoTitle, it.coverUrl, it.videoDurationTime)
                })
            }
        }
        //选中当前播放视频的下一节
        eventViewModel.imageResult.observeInFragment(this){
            var isFound = false
            // Read once before the loop, so publishing the next lesson inside the loop does not
            // change the id being searched for.
            val selectedVideoId = (eventViewModel.downloadDone.value as VideoBus?)?.id
            for (i in adapter.data.indices){
                val item = adapter.data[i]
                if (item is FirstNode){
                    if(item.children != null && item.children!!.isNotEmpty()){
                        for (j in item.children!!.indices){
                            val child = item.children!![j] as SecondNode
                            if(isFound){
                                val item1 = adapter.data[i] as FirstNode
                                val child2 = item1.children!![j] as SecondNode
                                child2.isSelected = true
                                eventViewModel.downloadDone.value = VideoBus(child.id, child.title)
                                adapter.notifyDataSetChanged()
                                return@observeInFragment
                            }else{
                                if(selectedVideoId!= null &&  child.id==selectedVideoId){
                                    val item2 = adapter.data[i] as FirstNode
                                    val child2 = item2.children!![j] as SecondNode
                                    child2.isSelected = false
                                    isFound = true
                                }
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
        // Writes the broadcast status onto the first lesson whose id matches. A lesson listed
        // directly in the flat data is matched there and breaks to the refresh at the end. A
        // lesson found among a chapter's children is refreshed at once and the loop returns.
        eventViewModel.courseStatus.observeInFragment(this){ bus ->
            val it = bus as DownloadBus
            val downloadList = adapter.data
            var i = 0
            val size = downloadList.size
            while (i < size) {
                if (downloadList[i] is SecondNode) {
                    val secondNode = downloadList[i] as SecondNode
                    if (secondNode.id == it.id) {
                        val item = adapter.data[i] as SecondNode
                        item.downloadStatus = it.status
                        break
                    }
                } else if (downloadList[i] is FirstNode) {
                    val firstNode = downloadList[i] as FirstNode
                    if (firstNode.children != null && firstNode.children!!.isNotEmpty()) {
                        for (j in firstNode.children!!.indices) {
                            val secondNode = firstNode.children!![j] as SecondNode
                            if (secondNode.id == it.id) {
                                val item = adapter.data[i] as FirstNode
                                val childItem = item.children!![j] as SecondNode
                                childItem.downloadStatus = it.status
                                adapter.notifyDataSetChanged()
                                return@observeInFragment
                            }
                        }
                    }
                }
                i++
            }
            adapter.notifyDataSetChanged()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registers this fragment for Aria's annotated download callbacks below; onDestroy removes
        // the registration.
        Aria.download(this).register()
        arguments?.let {
            id = it.getInt("id")
            lessionId = it.getInt("lessionId")
            // Defaults to 0 when the key is missing.
            commodity = it.getInt("commodity", 0)
        }
        //状态页配置
        loadsir = loadServiceInit(binding.recyclerView) { loadsir.showLoading();viewModel.loadDetail(id,commodity) }

        binding.recyclerView.init(LinearLayoutManager(context), adapter)
        //注册需要响应点击的子控件
        adapter.addChildClickViewIds(R.id.download)
        // Clicking a chapter toggles its expansion. Clicking a lesson publishes it as the current
        // video, clears the first selected child found in any chapter, then marks the clicked
        // lesson selected.
        adapter.setOnItemClickListener { adapter, view, position ->
            if(adapter.data[position] is FirstNode){
                val firstNode = adapter.data[position] as FirstNode
                if(firstNode.isExpanded){
                    this.adapter.collapse(position)
                }else{
                    this.adapter.expand(position)
                }
            }else if (adapter.data[position] is SecondNode){
                val secondNode = adapter.data[position] as SecondNode
                eventViewModel.downloadDone.value = VideoBus(secondNode.id, secondNode.title)
                // The search stops at the first selected child, so only one earlier selection is
                // cleared.
                var i = 0
                val size = this.adapter.data.size
                while (i < size) {
                    if(this.adapter.data[i] is FirstNode){
                        val firstNode = this.adapter.data[i] as FirstNode
                        if(firstNode.children != null && firstNode.children!!.isNotEmpty()){
                            for (j in firstNode.children!!.indices){
                                val child = firstNode.children!![j] as SecondNode
                                if(child.isSelected){
                                    val item = this.adapter.data[i] as FirstNode
                                    val childItem = item.children!![j] as SecondNode
                                    childItem.isSelected = false
                                    // Setting i to size, followed by break, also ends the outer
                                    // while after i++.
                                    i = size
                                    break
                                }
                            }
                        }
                    }
                    i++
                }
                // If the clicked lesson was the one just cleared, it is selected again here.
                val item = adapter.data[position] as SecondNode
                item.isSelected = true
                this.adapter.notifyDataSetChanged()
            }
        }
        //子项中的控件被单击，调用带有子 view id 作为参数的回调方法
        adapter.setOnItemChildClickListener({ adapter, view, position ->
            if(view.id == R.id.download){
                val secondNode = adapter.data[position] as SecondNode
                // Download is offered only when downloadStatus is 0. The callbacks below write 1
                // for started, 5 for waiting and 2 for complete.
                if(secondNode.downloadStatus == 0){
                    // On API level 29 and above, the confirmation dialog is shown directly. At 28
                    // or below, the request goes through PermissionUtils.requestStorage first.
                    if(Build.VERSION.SDK_INT>28){
                        showMessage("是否下载视频?", positiveButtonText = "下载", negativeButtonText = "取消", positiveAction = {
                            viewModel.loadVideo(secondNode.id, commodity)
                        })
                    }else{
                        PermissionUtils.requestStorage(this, secondNode)
                    }

                }
            }
        })
        binding.button.setOnClickListener {
            // Nothing happens when no VideoInfo has been posted. Otherwise, the practice page URL
            // is built from its courseId, cateId and id together with commodity.
            val videoInfo = eventViewModel.updateResult.value as VideoInfo?
            if (videoInfo != null){
                nav().navigateAction(
                    R.id.action_to_webViewFragment,
                    Bundle().apply {
                        putString(
                            "url",
                            "http://m.learning.example/#/coursePractice?course_id=${videoInfo.courseId}&id=${commodity}&cate_id=${videoInfo.cateId}&coursewareId=${videoInfo.id}&"
                        )
                        putString("title", "随堂练习")
                    })
            }

        }
    }

    override fun lazyLoadData() {
        // The same loading-then-request pair is used by the retry action in initView.
        loadsir.showLoading()
        viewModel.loadDetail(id, commodity)
    }

    @Download.onTaskStart
    fun onDownloadStart(task: DownloadTask?) {
        task?.let {
            // The task name's text before the first dot is taken as the id, so "123.mp4" gives
            // 123. A non-numeric prefix makes toInt throw NumberFormatException.
            val videoId = it.taskName.split(".")[0]
            val records = eventViewModel.getCoursesByStatus(videoId.toInt())
            if(records.isNotEmpty()){
                ToastUtils.showShort("开始下载:" + records[0].title)
                // The record's courseId is broadcast with status 1, which the courseStatus
                // observer applies to the matching lesson. The record is then saved with the same
                // status.
                eventViewModel.courseStatus.value = DownloadBus(records[0].courseId, 1)
                eventViewModel.updateDownload(records[0].apply { status = 1 })
            }

        }
    }

    @Download.onWait
    fun onDownloadWait(task: DownloadTask?) {
        task?.let {
            val videoId = it.taskName.split(".")[0]
            val records = eventViewModel.getCoursesByStatus(videoId.toInt())
            if(records.isNotEmpty()){
                // Waiting tasks are marked with status 5, both in the list and in the stored
                // record, with no toast.
                eventViewModel.courseStatus.value = DownloadBus(records[0].courseId, 5)
                eventViewModel.updateDownload(records[0].apply { status = 5 })
            }

        }
    }

    @Download.onTaskComplete
    fun onDownloadComplete(task: DownloadTask?) {
        task?.let {
            val videoId = it.taskName.split(".")[0]
            val records = eventViewModel.getCoursesByStatus(videoId.toInt())
            if(records.isNotEmpty()){
                val model = records[0]
                ToastUtils.showShort("下载成功:" + model.title)
                eventViewModel.courseStatus.value = DownloadBus(model.courseId, 2)
                // Completion stores status 2 and sets progress to 100.
                eventViewModel.updateDownload(model.apply { status = 2; progress = 100 })
            }
        }
    }

    /**
     * Shows the same confirmation as the direct path in the child click listener, loading the
     * video for the node's id with the current commodity.
     */
    fun showDownloadDialog(node: SecondNode) {
        showMessage("是否下载视频?", positiveButtonText = "下载", negativeButtonText = "取消", positiveAction = {
            viewModel.loadVideo(node.id, commodity)
        })
    }

    /**
     * Only a toast is shown; no download status is changed.
     */
    fun onStoragePermissionDenied() {
        ToastUtils.showShort("您拒绝了权限请求，无法下载视频!")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are passed to PermissionUtils after the framework has handled them.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults)
    }



    override fun onDestroy() {
        // Unregisters from Aria before super.onDestroy, matching the register call in initView.
        Aria.download(this).unRegister()
        super.onDestroy()
    }

}
