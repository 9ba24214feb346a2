/*
 * Lists the downloads Aria reports as complete, and lets the user play one, delete one, or delete
 * a checked batch. onResume, lazyLoadData and the retry action pass Aria's complete tasks to
 * updateDownloadList. The downloadList observer fills the adapter, taskKeys and allIds. A row or
 * button click stores currentBean and calls fetchStatus, and the status observer then either opens
 * the player or removes the expired entry. Every removal drops the adapter row and its taskKeys
 * entry together, because each taskKeys index stands for an adapter position.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.download

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.Aria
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
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.data.model.newbean.CoursewareId
import com.solronia.jetpackmvvm.study.data.model.newbean.DownloadBean
import com.solronia.jetpackmvvm.study.databinding.FragmentDownBinding
import com.solronia.jetpackmvvm.study.ui.adapter.DownAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.study.app.ext.showConfirm

class DownFragment : BaseFragment1<DownViewModel, FragmentDownBinding>() {
    companion object {
        fun newInstance(): DownFragment {
            return DownFragment()
        }
    }

    /**
     * Row ids as strings, in adapter order; indexOf gives the position passed to adapter.removeAt,
     * so it must shrink in step with the adapter.
     */
    private val taskKeys = mutableSetOf<String>()

    private val adapter by lazy { DownAdapter(arrayListOf()) }
    private val viewModel: DownViewModel by viewModels()

    /**
     * Assigned in initView; the downloadList observer calls it, so initView must run before the
     * first list emission.
     */
    private lateinit var loadsir: LoadService<*>


    /**
     * The row last clicked, assigned in both click listeners just before fetchStatus; the status
     * observer reads it to know which entry the answer is for.
     */
    private lateinit var  currentBean:DownloadBean
    /**
     * A var because select-all-off and batch delete replace it with a new set, which is then
     * handed to adapter.setCheckedKeys.
     */
    private var selectedIds = mutableSetOf<Int>()
    /**
     * Every id seen in the list emissions; select-all copies all of them into selectedIds.
     */
    private var allIds = mutableSetOf<Int>()
    override fun createObserver() {
        viewModel.downloadList.observe(viewLifecycleOwner, Observer {
            // An empty list only switches to the empty page; the adapter keeps whatever rows it
            // had.
            if(it.isNotEmpty()){
                loadsir.showSuccess()
                adapter.setList(it)
                binding.edit.visibility=View.GONE
                var num=it.size
                // taskKeys is rebuilt from each emission, in the order of the rows; ids are added
                // to the allIds set, so a repeated emission adds no duplicates there.
                taskKeys.clear()
                for (i in 0 until num){
                    taskKeys.add(it[i].id.toString())
                    allIds.add(it[i].id)
                }

            }else{
                loadsir.showEmpty()
            }
        })
        viewModel.status.observeInFragment(this) {
            dismissLoading()
            // On success, response.status true means the video can be played; false means it has
            // expired and its entry is removed.
            parseState(it, { response ->
                if (response.status) {
                    // Looks up the stored records for the clicked id; the first record's filePath
                    // becomes the player's "path", and if there is no record nothing happens.
                    val courseForUrl=eventViewModel.getCoursesByStatus(currentBean.id)
                    if (courseForUrl.isNotEmpty()){
                        val record=courseForUrl[0]
                        nav().navigateAction(R.id.action_myDownloadFragment_to_fullPlayerFragment,Bundle().apply {
                            putString("path",record.filePath)
                            putString("title",currentBean.title)
                        })
                    }
                } else {
                    ToastUtils.showShort("视频已过期，无法播放!")
                    // A taskId of 0 means there is no Aria task to cancel, so only the stored
                    // record and the row are removed.
                    if (currentBean.taskId==0L){
                        eventViewModel.deleteCourseById(currentBean.id)
                        val position = taskKeys.indexOf(
                            currentBean.id.toString()
                        )
                        if (position != -1) {
                            adapter.removeAt(position)
                            taskKeys.remove(currentBean.id.toString())
                        }
                    }else{
                        Aria.download(this)
                            .load(currentBean.taskId)     //读取下载地址
                            .cancel(true);   //尽可能的移除任务
                        eventViewModel.deleteCourseById(currentBean.id)
                        val position = taskKeys.indexOf(
                            currentBean.id.toString()
                        )
                        if (position != -1) {
                            adapter.removeAt(position)
                            taskKeys.remove(currentBean.id.toString())
                        }
                    }
                }
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registers this fragment with Aria before any Aria calls; onDestroy unregisters it.
        Aria.download(this).register()
        // Retry shows loading and asks for the complete task list again.
        loadsir = loadServiceInit(binding.recyclerView) {
            //点击重试时触发的操作
            loadsir.showLoading()
            viewModel.updateDownloadList(Aria.download(this).allCompleteTask)
        }
        //初始化recyclerView
        binding.recyclerView.init(LinearLayoutManager(context), adapter)
        // Only views registered here trigger setOnItemChildClickListener.
        adapter.addChildClickViewIds(R.id.button, R.id.checkbox,R.id.delete)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position]
            currentBean=bean as DownloadBean
            when (view.id) {
                R.id.button -> {
                    showLoading("请稍等。。。")
                    viewModel.fetchStatus(CoursewareId(bean.id))
                }
                R.id.checkbox -> {
                    // isChecked is read after the click has toggled the box, so it holds the new
                    // state.
                    val checkBox=view as CheckBox
                    val checked=checkBox.isChecked
                    if(checked){
                        selectedIds.add(bean.id)
                    }else if(selectedIds.contains(bean.id)){
                        selectedIds.remove(bean.id)
                    }
                }
                R.id.delete->{
                    // Deletion runs only in the positive callback and repeats the steps of the
                    // expired case, keyed by bean rather than currentBean.
                    showConfirm("是否删除视频?", actionText = "确定", cancelText = "取消", onPositive = {dialog->
                        if (bean.taskId==0L){
                            eventViewModel.deleteCourseById(bean.id)
                            val position = taskKeys.indexOf(
                                bean.id.toString()
                            )
                            if (position != -1) {
                                adapter.removeAt(position)
                                taskKeys.remove(bean.id.toString())
                            }
                        }else{
                            Aria.download(this)
                                .load(bean.taskId)     //读取下载地址
                                .cancel(true);   //尽可能的移除任务
                            eventViewModel.deleteCourseById(bean.id)
                            val position = taskKeys.indexOf(
                                bean.id.toString()
                            )
                            if (position != -1) {
                                adapter.removeAt(position)
                                taskKeys.remove(bean.id.toString())
                            }
                        }
                    })

                }
            }
        }
        // A row click does the same as its play button.
        adapter.setOnItemClickListener{adapter,view,position ->
            val bean=adapter.data[position]
            currentBean=bean as DownloadBean
            showLoading(message = "请稍等。。。")
            viewModel.fetchStatus(CoursewareId(bean.id))
        }
        binding.edit.setOnClickListener {
            // The button's label is the edit state itself, so these strings must match the ones
            // assigned below.
            if(binding.edit.text=="编辑"){
                binding.edit.text="取消"
                binding.bottomLayout.visibility=View.VISIBLE
                adapter.setEditMode(true)
            }else{
                binding.edit.text="编辑"
                binding.bottomLayout.visibility=View.GONE
                adapter.setEditMode(false)
            }
        }
       // Checked adds every known id; unchecked swaps in an empty set. Either way the adapter is
       // given the current set.
       binding.checkbox.setOnCheckedChangeListener{_,b->
           if(b){
               selectedIds.addAll(allIds)
           }else{
                selectedIds= mutableSetOf()
           }
           adapter.setCheckedKeys(selectedIds)
       }
        binding.delete.setOnClickListener {
            if(selectedIds.isEmpty()){
                ToastUtils.showShort("没有选择哦")
            }else{
                // Each selected id has its Aria task cancelled when it has one, its stored record
                // deleted and its row and key removed; the selection is then cleared.
                for(i in selectedIds){
                    // The row is looked up in the adapter only to get its taskId; if no row
                    // matches, the stored record is still deleted.
                    val selectedBean = adapter.data.filterIsInstance<DownloadBean>().firstOrNull { it.id == i }
                    if (selectedBean != null && selectedBean.taskId != 0L) {
                        Aria.download(this)
                            .load(selectedBean.taskId)
                            .cancel(true)
                    }
                    eventViewModel.deleteCourseById(i)
                    val position = taskKeys.indexOf(i.toString())
                    if (position != -1) {
                        adapter.removeAt(position)
                        taskKeys.remove(i.toString())
                    }
                }
                // A fresh empty set is given to the adapter, and the full refresh redraws the
                // checkboxes.
                selectedIds = mutableSetOf()
                adapter.setCheckedKeys(selectedIds)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    /**
     * Reloads each time the fragment resumes, so downloads that finished elsewhere appear.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateDownloadList(Aria.download(this).allCompleteTask)
    }
    /**
     * Does the same reload as onResume, from the base class's lazy-load hook.
     */
    override fun lazyLoadData() {
        viewModel.updateDownloadList(Aria.download(this).allCompleteTask)
    }
}
