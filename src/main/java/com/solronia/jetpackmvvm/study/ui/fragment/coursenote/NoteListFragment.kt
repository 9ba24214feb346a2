/*
 * Shows a list of course notes and lets each row be edited, deleted or opened in its course. Row
 * taps open dialogs that send update or delete requests through NoteListViewModel. The fragment
 * observes each request's result and changes the affected row itself, so the list is never
 * reloaded. The row index and the edited values are stored in fields before each request, because
 * the success handlers read them later.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursenote

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseNoteResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.NoteUpdate
import com.solronia.jetpackmvvm.study.databinding.FragmentNoteListBinding
import com.solronia.jetpackmvvm.study.ui.adapter.CourseNoteAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.ext.showMessage

class NoteListFragment : BaseFragment1<NoteListViewModel, FragmentNoteListBinding>() {

    //当前操作的笔记的座标
    var position: Int = 0
    val viewMode: NoteListViewModel by viewModels()

    //笔记列表
    private val adapter: CourseNoteAdapter by lazy { CourseNoteAdapter(arrayListOf()) }
    /**
     * Text and visibility label sent in the last update, kept so onUpdateSuccess can patch the row
     * without using the returned list.
     */
    private var noteContent: String = ""
    private var noteVisibility: String = ""

    override fun createObserver() {
        // Both observers are bound to the view lifecycle, so results arriving after the view is
        // destroyed are not delivered.
        viewMode.updateResult.observe(viewLifecycleOwner, Observer(::onUpdateState))

        viewMode.deleteResult.observe(viewLifecycleOwner, Observer(::onDeleteState))
    }

    private fun onUpdateState(result: ResultState<List<CourseNoteResponse>>) {
        parseState(result, ::onUpdateSuccess, ::showUpdateError)
    }

    private fun onDeleteState(result: ResultState<Any>) {
        parseState(result, ::onDeleteSuccess, ::showDeleteError)
    }

    private fun showDeleteError(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }

    /**
     * Removes the row at the stored index; this relies on requestDelete having set position first.
     */
    private fun onDeleteSuccess(it: Any) {
        ToastUtils.showShort("删除成功")
        adapter.removeAt(position)
    }

    /**
     * 网络请求成功处理
     */
    private fun onUpdateSuccess(it: List<CourseNoteResponse>) {
        ToastUtils.showShort("修改成功")
        adapter.data[position].title = this.noteContent
        adapter.data[position].type = this.noteVisibility
        adapter.notifyItemChanged(position)
    }

    private fun showUpdateError(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }


    /**
     * Replaces the whole list after setting itemType to 1 on every note, so all rows use the same
     * item type in the adapter.
     */
    fun showNotes(res: List<CourseNoteResponse>) {
        res.forEach {
            it.itemType = 1
        }
        adapter.setList(res)
    }

    override fun initView(bundle: Bundle?) {
        binding.recyclerView.init(LinearLayoutManager(context), adapter)
        // Only these three child views report clicks, and each one matches a branch in
        // onItemChildClick.
        adapter.addChildClickViewIds(R.id.edit, R.id.delete, R.id.from)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            onItemChildClick(baseQuickAdapter, view, position)
        }
    }

    //笔记列表的点击事件
    private fun onItemChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        var courseNoteData = baseQuickAdapter.data[position] as CourseNoteResponse
        when (view.id) {
            R.id.edit -> {
                //编辑笔记
                val note: View =
                    layoutInflater.inflate(R.layout.item_note_course, null)
                val contentEditText: EditText = note.findViewById(R.id.edit)
                val switch1: Switch = note.findViewById(R.id.switch1)
                contentEditText.setText(courseNoteData.title)
                // The switch starts on only when the note's type equals the public-note label
                // exactly; any other value leaves it off.
                switch1.isChecked =
                 courseNoteData.type == "公开笔记"
                showMessage(
                    title = "修改笔记",
                    positiveButtonText = "提交",
                    negativeButtonText = "取消",
                    positiveAction = { dialog -> updateNote(contentEditText, position, switch1, courseNoteData, dialog) },
                    view = note
                )
            }

            R.id.delete -> {
                //删除笔记
                showMessage(
                    "确认删除改笔记吗？",
                    "温馨提示",
                    "删除",
                    "取消",
                    { dialog -> requestDelete(position, courseNoteData, dialog) })
            }

            R.id.from -> {
                //跳转
                val courseId: Int = courseNoteData.courseId
                val id: Int = courseNoteData.coursewareId
                val com: Int = courseNoteData.commodityId
                // The duration is parsed as a float and then truncated, so a value of 125.7
                // becomes 125.
                val time: Long = courseNoteData.videoDuration2.toFloat().toLong()
                nav().navigateAction(
                    R.id.action_noteFragment_to_courseDetailFragment,
                    Bundle().apply {
                        putInt("id", courseId)
                        putInt("lessionid", id)
                        putInt("commodity", com)
                        putLong("time",time)
                    }
                )
            }
        }
    }

    private fun updateNote(
        contentEditText: EditText,
        position: Int,
        switch1: Switch,
        courseNoteData:  CourseNoteResponse,
        dialog: AlertDialog
    ) {
        // Blank input only shows a toast: no request is sent and position and the cached values
        // keep their previous contents.
        if (contentEditText.text.toString().length == 0) {
            ToastUtils.showShort("内容为空！")
        } else {
            this.position = position
            this.noteContent = contentEditText.text.toString()
            // The cached label and the request flag are both taken from the switch: checked gives
            // the public label and 1, unchecked gives the non-public label and 2.
            this.noteVisibility = if(switch1.isChecked){"公开笔记"}else{"非公开笔记"}
            viewMode.setNote(
                NoteUpdate(
                    contentEditText.text.toString(),
                    if (switch1.isChecked) 1 else 2,
                    courseNoteData.id
                )
            )
        }
    }

    //删除
    private fun requestDelete(
        position: Int,
        courseNoteData:  CourseNoteResponse,
        dialog: AlertDialog
    ) {

        this.position = position
        // The note id is sent as a string wrapped in CourseList; the row is removed only when
        // deleteResult reports success.
        viewMode.deleteNote(CourseList(courseNoteData.id.toString()))

    }

}
