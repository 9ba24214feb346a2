/*
 * Shows the unfinished Aria download tasks as a list and keeps each row in step with Aria's task
 * callbacks. DownloadViewModel is given Aria's not-complete tasks from initData and every onResume
 * and publishes DownloadBean rows. loadData puts those rows in the adapter and rebuilds
 * downloadedKeys in the same order, so an id's index in that set is its row position. The
 * @Download methods turn a task name into such an id, find the row and update its status, progress
 * or size, or drop the row on completion. Row buttons resume, stop or delete a task, and edit mode
 * adds check boxes, select-all and batch delete.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.download

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.media3.cast.R
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.data.model.newbean.DownloadBean
import com.solronia.jetpackmvvm.study.databinding.FragmentDownloadBinding
import com.solronia.jetpackmvvm.study.ui.adapter.DownloadAdapter
import com.solronia.jetpackmvvm.study.app.ext.showConfirm
import java.util.LinkedHashSet

class DownloadFragment : BaseFragment1<DownloadViewModel, FragmentDownloadBinding>() {

    //页面管理类
    private lateinit var loadsir: LoadService<Any>

    //下载列表适配器
    private val adapter by lazy { DownloadAdapter(arrayListOf()) }

    /**
     * Fragment-scoped DownloadViewModel; its downloadBeans LiveData is the only source of rows for
     * the adapter.
     */
    private val viewModel: DownloadViewModel by viewModels()

    /**
     * Row ids as strings, kept in adapter order; every removal from the adapter also removes the
     * key here so that indexOf keeps matching the adapter position.
     */
    private val downloadedKeys = LinkedHashSet<String>()
    /**
     * Ids of checked rows; a var because unticking select-all swaps in a new set, which is then
     * handed to the adapter.
     */
    private var selectAllKeys = mutableSetOf<Int>()
    /**
     * Ids from every loadData call; select-all copies them into the selection.
     */
    private var allKeys = LinkedHashSet<Int>()

    /**
     * Bound to viewLifecycleOwner, so updates stop while the view is destroyed even though the
     * fragment lives on.
     */
    override fun createObserver() {
        viewModel.downloadBeans.observe(viewLifecycleOwner, Observer {
            loadData(it)
        })
    }

    /**
     * 显示当前下载列表
     */
    private fun loadData(list: MutableList<DownloadBean>){
        // An empty list only switches to the empty page and returns, leaving adapter rows and
        // downloadedKeys untouched.
        if (list.isEmpty()) {
            loadsir.showEmpty()
            return
        }
        loadsir.showSuccess()
        adapter.setList(list)
        // downloadedKeys is rebuilt from each reload, in the order of the rows.
        downloadedKeys.clear()
        for (i in list.indices) {
            downloadedKeys.add(list[i].id.toString())

            allKeys.add(list[i].id)
        }
    }

    /**
     * Aria is registered first so the annotated callbacks below can reach adapter and
     * downloadedKeys; the retry action reloads the same not-complete task list as initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //注册Aria
        Aria.download(this).register()

        // 状态页管理类,点击重试时触发的操作
        loadsir = loadServiceInit(binding.recyclerView) {
            //显示加载中
            loadsir.showLoading()
            //查询下载任务
            viewModel.loadDownloads(Aria.download(this).allNotCompleteTask)
        }

        binding.recyclerView.init(LinearLayoutManager(context), adapter)
        adapter.apply {
            //注册子View点击事件
            addChildClickViewIds(R.id.button, androidx.appcompat.R.id.checkbox, com.solronia.yitongjiaoyu.R.id.delete)
            // The bean is taken from adapter.data at the clicked position, so it reflects any
            // status the Aria callbacks have written into it.
            setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.data[position] as DownloadBean
                when (view.id) {
                    R.id.button -> {
                        when(bean.status){
                            -1, 0, 2, 3 -> {
                                // A negative taskId means there is no Aria task to load, so only a
                                // toast is shown and nothing starts.
                                if (bean.taskId < 0) {
                                    ToastUtils.showShort("重新下载")
                                } else {
                                    ToastUtils.showShort("恢复下载")
                                    Aria.download(this@apply)
                                        .load(bean.taskId)
                                        .resume()
                                }
                            }
                            // Status 4 is the only case that stops the task; every other listed
                            // status resumes it when a task id exists.
                            4 -> {
                                Aria.download(this@apply)
                                    .load(bean.taskId)
                                    .stop()
                            }
                            // Same handling as the first group of statuses, kept as a separate
                            // branch.
                            5, 6 -> {
                                if (bean.taskId < 0) {
                                    ToastUtils.showShort("重新下载")
                                } else {
                                    ToastUtils.showShort("恢复下载")
                                    Aria.download(this@apply)
                                        .load(bean.taskId)
                                        .resume()
                                }
                            }
                        }

                    }
                    androidx.appcompat.R.id.checkbox -> {//选中或取消选中
                        // Ticking adds the row id to selectAllKeys and unticking removes it;
                        // unticking an id that is not present does nothing.
                        if ((view as CheckBox).isChecked) {
                            selectAllKeys.add(bean.id)
                        } else if (selectAllKeys.contains(bean.id)) {
                            selectAllKeys.remove(bean.id)
                        }
                    }
                    com.solronia.yitongjiaoyu.R.id.delete -> {
                        // Only the positive action deletes; cancelling the dialog leaves task,
                        // record and row unchanged.
                        this@DownloadFragment.showConfirm("是否删除视频?", actionText = "确定", cancelText = "取消", onPositive = {
                            //取消下载任务并删除文件
                            Aria.download(this@apply)
                                .load(bean.taskId)
                                .cancel(true)
                            //删除下载数据库
                            eventViewModel.deleteCourseById(bean.id)
                            //删除这条数据
                            val index = downloadedKeys.indexOf(bean.id.toString())
                            if (index != -1){
                                // The position comes from downloadedKeys rather than the click
                                // position, because earlier removals may have shifted rows since
                                // the listener fired.
                                adapter.removeAt(index)
                                downloadedKeys.remove(bean.id.toString())
                            }
                        })
                    }
                }
            }
        }

        binding.edit.setOnClickListener {
            //展开编辑
            if (binding.edit.text == "编辑") {
                binding.edit.text = "取消"
                binding.bottomLayout.visibility = View.VISIBLE
                adapter.setEditMode(true)
            } else {
                binding.edit.text = "编辑"
                binding.bottomLayout.visibility = View.GONE
                adapter.setEditMode(false)
            }
        }

        binding.selectAll.setOnCheckedChangeListener { _, isChecked ->
            //选择全部
            if (isChecked) {
                // Adds every id in allKeys to the existing selection and passes the same set to
                // the adapter.
                selectAllKeys.addAll(allKeys)
            } else {
                // A fresh empty set replaces the old one instead of clearing it; the adapter
                // receives the new set on the next line.
                selectAllKeys = LinkedHashSet()
            }
            adapter.setCheckedKeys(selectAllKeys)
        }

        binding.deleteAll.setOnClickListener {
            //删除全部
            if (selectAllKeys.isEmpty()) {
                ToastUtils.showShort("没有选择哦")
                return@setOnClickListener
            }

            // Each selected row's Aria task is cancelled, its row and key are removed, and its
            // stored record is deleted.
            for ( i in selectAllKeys){
                // Rows are looked up by id on each pass because removeAt shifts positions as the
                // loop goes on.
                val bean = adapter.data.filterIsInstance<DownloadBean>().firstOrNull { it.id == i }
                if (bean != null) {
                    Aria.download(this).load(bean.taskId).cancel(true)
                    val index = downloadedKeys.indexOf(i.toString())
                    if (index != -1) {
                        adapter.removeAt(index)
                        downloadedKeys.remove(i.toString())
                    }
                }
                // The stored record is deleted for every selected id, even when no matching row
                // was found in the adapter.
                eventViewModel.deleteCourseById(i)
            }
            // Rebinds all rows after the batch so check boxes and positions are redrawn.
            adapter.notifyDataSetChanged()

        }
    }

    /**
     * 注册Aria对任务的监听
     */
    @Download.onPre
    fun onTaskPre(task: DownloadTask?) {
        task ?: return
        // Every callback derives the row key from the task name up to its first dot, for example
        // "42.mp4" gives "42"; a name with no dot is used whole, and an unknown key leaves the
        // list alone.
        val key = task.taskName.split(".")[0]
        // Callbacks can arrive before the first load or after the list empties; with no rows there
        // is nothing to update.
        if (adapter.data.isEmpty())
            return
        val index = downloadedKeys.indexOf(key)
        if (index != -1) {
            (adapter.data[index] as DownloadBean).status = task.state
            adapter.notifyDataSetChanged()
        }
    }

    @Download.onWait
    fun onTaskWait(task: DownloadTask?) {
        task ?: return

        // Same lookup as onTaskPre; only the status is copied.
        val key = task.taskName.split(".")[0]
        if (adapter.data.isEmpty())
            return
        val index = downloadedKeys.indexOf(key)
        if (index != -1) {
            (adapter.data[index] as DownloadBean).status = task.state
            adapter.notifyDataSetChanged()
        }
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask?) {
        task ?: return

        // Besides the status, the percent is copied into the row's process so the progress bar
        // advances on each running tick.
        val key = task.taskName.split(".")[0]
        if (adapter.data.isEmpty())
            return
        val index = downloadedKeys.indexOf(key)
        if (index != -1) {
            (adapter.data[index] as DownloadBean).process = task.percent
            (adapter.data[index] as DownloadBean).status = task.state
            adapter.notifyDataSetChanged()
        }
    }

    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask?) {
        task ?: return

        // The cancelled state is written into the row; removing the row is done by the delete
        // actions, not here.
        val key = task.taskName.split(".")[0]
        if (adapter.data.isEmpty())
            return
        val index = downloadedKeys.indexOf(key)
        if (index != -1) {
            (adapter.data[index] as DownloadBean).status = task.state
            adapter.notifyDataSetChanged()
        }
    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask?) {
        task ?: return

        // The stored course is updated to status 2 and progress 100 before the empty check, so it
        // is saved even when no rows are shown; key.toInt() requires a numeric name prefix, e.g.
        // "42".
        val key = task.taskName.split(".")[0]
        eventViewModel.getCoursesByStatus(key.toInt()).firstOrNull()?.let { eventViewModel.updateDownload(it.apply { status = 2; progress = 100 }) }
        if (adapter.data.isEmpty())
            return
        val index = downloadedKeys.indexOf(key)
        if (index != -1) {
            // A completed task leaves this list, so its row and key are removed together to keep
            // positions aligned.
            adapter.removeAt(index)
            downloadedKeys.remove(key)
        }
    }

    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask?) {
        task ?: return

        // Failure only updates the status; the row stays so the button can resume the task.
        val key = task.taskName.split(".")[0]
        if (adapter.data.isEmpty())
            return
        val index = downloadedKeys.indexOf(key)
        if (index != -1) {
            (adapter.data[index] as DownloadBean).status = task.state
            adapter.notifyDataSetChanged()
        }
    }

    @Download.onTaskResume
    fun onTaskResume(task: DownloadTask?) {
        task ?: return

        // Same status-only update as the other state callbacks.
        val key = task.taskName.split(".")[0]
        if (adapter.data.isEmpty())
            return
        val index = downloadedKeys.indexOf(key)
        if (index != -1) {
            (adapter.data[index] as DownloadBean).status = task.state
            adapter.notifyDataSetChanged()
        }
    }


    @Download.onTaskStart
    fun onTaskStart(task: DownloadTask?) {
        task ?: return

        // Besides the status, the start callback copies the file size in its converted form into
        // the row.
        val key = task.taskName.split(".")[0]
        if (adapter.data.isEmpty())
            return

        val index = downloadedKeys.indexOf(key)
        if (index != -1) {
            (adapter.data[index] as DownloadBean).status = task.state
            (adapter.data[index] as DownloadBean).size = task.convertFileSize
            adapter.notifyDataSetChanged()
        }
    }


    @Download.onTaskStop
    fun onTaskStop(task: DownloadTask?) {
        task ?: return

        // After a stop the row shows the new state, and its button then offers resume.
        val key = task.taskName.split(".")[0]
        if (adapter.data.isEmpty())
            return
        val index = downloadedKeys.indexOf(key)
        if (index != -1) {
            (adapter.data[index] as DownloadBean).status = task.state
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        //反注册Aria
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    override fun initData() {
        //查询任务
        viewModel.loadDownloads(Aria.download(this).allNotCompleteTask)
    }


    /**
     * 页面显示时，重新查询任务，
     * 有删除等操作
     */
    override fun onResume() {
        super.onResume()
        //查询任务
        viewModel.loadDownloads(Aria.download(this).allNotCompleteTask)
    }

    companion object {
        /**
         * Plain factory; the fragment takes no arguments.
         */
        fun newInstance() =  DownloadFragment()
    }

}
