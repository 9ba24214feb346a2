/*
 * Shows the notes for the video currently playing in the parent course-detail screen, and lets the
 * user add, edit, delete or jump to a note. A video event of type 0 sets videoId and requests that
 * video's notes. The resulting ResultState drives either the adapter or the LoadService status
 * page (loading, empty, error). Add, edit and delete each send a request through the view model;
 * each success toasts and re-fetches the whole list rather than patching the adapter. commodityId
 * and courseId come from the arguments, videoId from the event bus, and every request and note
 * built here uses these fields.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.setOnRefresh
import com.solronia.jetpackmvvm.study.app.ext.showMessage
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showError
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseNoteResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.Note
import com.solronia.jetpackmvvm.study.data.model.newbean.NoteUpdate
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoBus
import com.solronia.jetpackmvvm.study.databinding.FragmentCourseNoteBinding
import com.solronia.jetpackmvvm.study.ui.adapter.CourseNoteAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState

class CourseNoteFragment : BaseFragment1<CourseNoteViewModel, FragmentCourseNoteBinding>() {
    /**
     * Read from the arguments in initView; Bundle.getInt yields 0 when a key is absent.
     */
    private var commodityId: Int = 0
    private var courseId: Int = 0
    /**
     * Stays 0 until a type-0 VideoBus arrives, so retry or refresh before then requests notes for
     * id 0.
     */
    private var videoId: Int = 0
    /**
     * Scoped to this fragment through viewModels(); every request and observed result in this
     * class goes through this instance.
     */
    private val viewModel: CourseNoteViewModel by viewModels()
    /**
     * Assigned in initView and used by every result handler to switch between loading, empty,
     * error and content pages.
     */
    lateinit var loadsir: LoadService<*>

    // 使用 lazy 初始化 adapter
    private val adapter: CourseNoteAdapter by lazy { createAdapter() }

    override fun createObserver() {
        // Each observer routes a ResultState through parseState to a success or error callback
        // defined below.
        viewModel.noteData.observe(viewLifecycleOwner) {
            handleNoteData(it)
        }
        viewModel.saveNoteResult.observe(viewLifecycleOwner) {
            handleSaveNoteResult(it)
        }
        viewModel.updateNoteResult.observe(viewLifecycleOwner) {
            handleUpdateNoteResult(it)
        }
        viewModel.deleteNoteResult.observe(viewLifecycleOwner){
            handleDeleteNoteResult(it)
        }
        eventViewModel.downloadDone.observeInFragment(this) {
            // The shared event carries VideoBus values; the cast throws if anything else is posted
            // to it.
            handleVideoBus(it as VideoBus)
        }
    }

    companion object {
        private const val COMMODITY_KEY = "commodity"
        private const val COURSE_KEY = "course"

        /**
         * Packs both ids into the arguments so they survive recreation; initView reads them back
         * under the same keys.
         */
        fun newInstance(commodityId: Int, courseId: Int): CourseNoteFragment {
            return CourseNoteFragment().apply {
                arguments = Bundle().apply {
                    putInt(COMMODITY_KEY, commodityId)
                    putInt(COURSE_KEY, courseId)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            commodityId = it.getInt(COMMODITY_KEY)
            courseId = it.getInt(COURSE_KEY)
        }
        //状态页配置
        loadsir = loadServiceInit(binding.swipeRefresh) {
            // The retry action of the error page repeats the note request for the current videoId.
            onRetry()
        }
        //初始化下拉刷新
        binding.swipeRefresh.setOnRefresh(::onRefresh)
        //初始化 recyclerView
        binding.recyclerView.init(LinearLayoutManager(context), adapter)
        // Opens the add-note dialog.
        binding.note.setOnClickListener(::onAddNoteClick)

        // 定义需要处理点击的子视图 ID
        val childViewIds = intArrayOf(
            R.id.edit, R.id.delete, R.id.from
        )
        // The adapter only reports child clicks for views registered here, so the listener below
        // sees just these three ids.
        adapter.addChildClickViewIds(*childViewIds)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    /**
     * 创建 adapter
     */
    private fun createAdapter(): CourseNoteAdapter {
        // 初始数据为空列表
        return CourseNoteAdapter(arrayListOf())
    }

    /**
     * 重试
     */
    private fun onRetry() {
        // Retry and pull-to-refresh do the same thing: show the loading page and re-request the
        // current video's notes.
        loadsir.showLoading()
        viewModel.getNote(videoId)
    }

    /**
     * 刷新
     */
    private fun onRefresh() {
        loadsir.showLoading()
        viewModel.getNote(videoId)
    }

    /**
     * 添加笔记
     */
    private fun onAddNoteClick(view: View) {
        // Expects to be hosted as a child of CourseDetailFragment; the cast throws under any other
        // parent.
        val fragmentCourseDetail = parentFragment as CourseDetailFragment
        // The playback position is captured when the button is pressed, before the dialog opens,
        // so the note is stamped with that moment rather than the moment of confirmation.
        val currentSeconds: String = fragmentCourseDetail.pauseAndGetPosition().toString()
        // 显示添加笔记的对话框
        showMessage(
            title = "笔记",
            positiveAction = { dialog ->
                saveNewNote(currentSeconds, dialog)
            },
            view = layoutInflater.inflate(R.layout.item_note_course, null)
        )
    }

    /**
     * 保存新笔记
     */
    private fun saveNewNote(currentSeconds: String, dialog: AlertDialog?) {
        // 获取对话框中的 EditText 和 Switch 视图
        val editText = dialog?.findViewById<EditText>(R.id.edit)
        // Both views come from the inflated item_note_course layout, which the dialog hosts.
        val switchView = dialog?.findViewById<Switch>(R.id.switch1)

        // 检查输入内容是否为空
        if (editText?.text.toString().isEmpty()) {
            // Empty input is rejected with a toast and nothing is sent.
            ToastUtils.showShort("内容为空！")
        } else {
            // Ties the note to the two argument ids and the current video id.
            val note = Note(
                commodityId = commodityId,
                courseId = courseId,
                courseWareId = videoId,
                content = editText?.text.toString(),
                checked = if (switchView != null && switchView.isChecked) 1 else 2,
                currentTime = currentSeconds
            )
            viewModel.setNote(note)
        }
    }

    /**
     * 处理笔记数据
     */
    private fun handleNoteData(resultState: ResultState<List<CourseNoteResponse>>) {
        // Stops the pull-to-refresh spinner whatever the outcome.
        binding.swipeRefresh.isRefreshing = false
        parseState(
            resultState,
            onSuccess = ::showNoteList,
            onError = ::showLoadError
        )
    }

    /**
     * 展示笔记列表
     */
    private fun showNoteList(response: List<CourseNoteResponse>) {
        // An empty response shows the empty page instead of the list.
        if (response.isEmpty()) {
            loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
            // Replaces the adapter contents with a mutable copy of the response.
            adapter.setList(response.toMutableList())
        }
    }

    /**
     * 加载失败
     */
    private fun showLoadError(error: AppException) {
        loadsir.showError(error.errorMsg)
    }

    /**
     * 处理保存笔记结果
     */
    private fun handleSaveNoteResult(resultState: ResultState<List<CourseNoteResponse>>) {
        parseState(
            resultState,
            onSuccess = ::onSaveNoteSuccess,
            onError = ::onSaveNoteError
        )
    }

    /**
     * 保存笔记成功
     */
    private fun onSaveNoteSuccess(response: List<CourseNoteResponse>) {
        // After a save succeeds, the list is reloaded from the server rather than appending
        // locally, so server-assigned fields are shown.
        ToastUtils.showShort("添加成功")
        // 显示加载动画
        loadsir.showLoading()
        // 重新加载笔记列表
        viewModel.getNote(videoId)
    }

    /**
     * 保存笔记失败
     */
    private fun onSaveNoteError(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }

    /**
     * 处理更新笔记结果
     */
    private fun handleUpdateNoteResult(resultState: ResultState<List<CourseNoteResponse>>) {
        parseState(
            resultState,
            onSuccess = ::onUpdateNoteSuccess,
            onError = ::onUpdateNoteError
        )
    }

    /**
     * 更新笔记成功
     */
    private fun onUpdateNoteSuccess(response: List<CourseNoteResponse>) {
        // Same reload path as a save success.
        ToastUtils.showShort("修改成功")
        // 显示加载动画
        loadsir.showLoading()
        // 重新加载笔记列表
        viewModel.getNote(videoId)
    }

    /**
     * 更新笔记失败
     */
    private fun onUpdateNoteError(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }

    /**
     * 处理删除笔记结果
     */
    private fun handleDeleteNoteResult(resultState: ResultState<Any>) {
        parseState(
            resultState,
            onSuccess = ::onDeleteNoteSuccess,
            onError = ::onDeleteNoteError
        )
    }

    /**
     * 删除笔记成功
     */
    private fun onDeleteNoteSuccess(response: Any) {
        // Same reload path as a save success, with an untyped result.
        ToastUtils.showShort("删除成功")
        // 显示加载动画
        loadsir.showLoading()
        // 重新加载笔记列表
        viewModel.getNote(videoId)
    }

    /**
     * 删除笔记失败
     */
    private fun onDeleteNoteError(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }

    /**
     * 处理视频事件
     */
    private fun handleVideoBus(videoBus: VideoBus) {
        // Only type 0 switches the video, for example VideoBus(id = 42, type 0) sets videoId to 42
        // and loads its notes. Type-1 events, which this fragment posts itself when jumping to a
        // note, are ignored here, so seeking does not reload the list.
        if (videoBus.type == 0) {
            videoId = videoBus.id
            loadsir.showLoading()
            viewModel.getNote(videoId)
        }
    }

    /**
     * 处理笔记列表项的子项点击事件
     */
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter is shared as BaseQuickAdapter<*, *>, so the item is cast back to its
        // response type.
        val noteResponse = adapter.data[position] as CourseNoteResponse
        when (view.id) {
            // 处理编辑笔记按钮点击事件
            R.id.edit -> {
                // isType == 1 marks the user's own notes; only those may be edited.
                if (noteResponse.isType == 1) {
                    // 获取上下文
                    context?.let { ctx ->
                        // 加载布局文件
                        val view = layoutInflater.inflate(R.layout.item_note_course, null)
                        // 绑定布局元素
                        val editText = view.findViewById<EditText>(R.id.edit)
                        // A fresh layout is inflated per edit so the dialog starts from this
                        // note's values.
                        val switchView = view.findViewById<Switch>(R.id.switch1)

                        // 设置初始数据
                        editText.setText(noteResponse.title)
                        // The switch is shown as on when the note's type string equals "公开笔记".
                        switchView.isChecked = noteResponse.type == "公开笔记"

                        // 创建 MaterialAlertDialogBuilder 实例
                        MaterialAlertDialogBuilder(ctx)
                            .setTitle("修改笔记")
                            .setView(view)
                            .setPositiveButton("确定") { dialog, which ->
                                // 保存编辑后的笔记
                                saveEditedNote(editText, switchView, noteResponse, dialog, which)
                            }
                            .setNegativeButton("取消", null)
                            .show()
                    }
                } else {
                    // Other users' notes are refused with a toast.
                    ToastUtils.showShort("无法修改其他人的笔记")
                }
            }
            // 处理跳转播放按钮点击事件
            R.id.from -> {
                val vodVideoBus = eventViewModel.downloadDone
                if (vodVideoBus.value != null) {
                    // Posts only when the event already holds a value; the type-1 VideoBus carries
                    // the note's videoDuration2.
                    vodVideoBus.setValue(VideoBus(id, noteResponse.videoDuration2, 1))
                }
            }
            // 处理删除笔记按钮点击事件
            R.id.delete -> {
                // The same ownership check as editing guards deletion.
                if (noteResponse.isType == 1) {
                    // Deletion runs only after the user confirms; the note id is sent as a string
                    // wrapped in CourseList.
                    showMessage(
                        message = "确定删除吗？",
                        title = "温馨提示",
                        positiveButtonText = "删除",
                        negativeButtonText = "取消",
                        positiveAction = {
                            viewModel.deleteNote(CourseList(noteResponse.id.toString()))
                        }
                    )
                } else {
                    ToastUtils.showShort("无法删除其他人的笔记")
                }
            }
        }
    }

    /**
     * 保存编辑后的笔记
     */
    private fun saveEditedNote(
        editText: EditText,
        switchView: Switch,
        noteResponse: CourseNoteResponse,
        dialog: DialogInterface,
        which: Int
    ) {
        // 检查输入内容是否为空
        if (editText.text.toString().isEmpty()) {
            // Same empty-input rule as adding.
            ToastUtils.showShort("内容为空！")
        } else {
            // 处理保存笔记的逻辑
            val noteUpdate = NoteUpdate(
                content = editText.text.toString(),
                checked = if (switchView.isChecked) 1 else 2,
                id = noteResponse.id
            )
            // Passes a NoteUpdate to the same-named setNote method; only content, the switch flag
            // (1 checked, 2 not) and the note id are sent.
            viewModel.setNote(noteUpdate)
        }
    }
}
