/*
 * Lets the user pick an exam project and subject, then passes that choice on to the main screen.
 * On lazy load it asks for the project list, and the project observer either fills the FlowAdapter
 * with a successful list or shows the error message in a toast. Clicking an adapter item stores
 * the group id, subject id and title in this fragment, saves them through UserManager and requests
 * subjects. When the subject request succeeds, a ProjectBean is built from those stored fields,
 * written to DownloadRepository's selectedProject, and the fragment navigates to the main
 * fragment. The helpers live in the companion object and take the fragment as an explicit
 * argument.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.project

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectBean
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.Subject
import com.solronia.jetpackmvvm.study.databinding.FragmentChoiceProjectBinding
import com.solronia.jetpackmvvm.study.ui.adapter.FlowAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState
import usercache.UserManager

class ChoiceProjectFragment :
    BaseFragment1<ChoiceProjectViewModel, FragmentChoiceProjectBinding>() {
    private val viewModel: ChoiceProjectViewModel by viewModels()
    /**
     * Created on first use with an empty list; each successful project result replaces its
     * contents through setList.
     */
    private val adapter: FlowAdapter by lazy { createAdapter() }
    /**
     * groupId, subjectId and title hold the last clicked item and stay 0, 0 and "" until a click;
     * navigateToMain reads them when the subject result arrives.
     */
    private var groupId: Int = 0
    private var subjectId: Int = 0
    private var title: String = ""

    override fun createObserver() {
        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // fragment's view is destroyed.
        viewModel.projectData.observe(viewLifecycleOwner) { resultState ->
            handleProjectResult(this, resultState)
        }

        viewModel.subjectData.observe(viewLifecycleOwner) { resultState ->
            handleSubjectResult(this, resultState)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化工具栏
        binding.includeToolbar.toolbar.initClose("选择考试") {
            onNavigationClick(this)
        }

        // 初始化RecyclerView
        binding.recyclerView.init(
            LinearLayoutManager(context),
            adapter
        )

        // The lambda's parameters shadow the fields of the same name; onSubjectSelected is what
        // copies them into the fields.
        adapter.setFlowClickListener { groupId, subjectId, title ->
            onSubjectSelected(this, groupId, subjectId, title)
        }
    }

    override fun lazyLoadData() {
        // The project list is requested here, through mViewModel, rather than in initView.
        mViewModel.fetchProjects()
    }

    companion object {
        private fun ChoiceProjectFragment.createAdapter(): FlowAdapter {
            return FlowAdapter(arrayListOf())
        }

        /**
         * 处理项目数据获取结果
         */
        private fun handleProjectResult(
            fragment: ChoiceProjectFragment,
            resultState: ResultState<List<ProjectResponse>>
        ) = with(fragment) {
            // parseState chooses onSuccess or onError from the state; on success the adapter's
            // whole list is replaced.
            parseState(
                resultState,
                onSuccess = { projectList -> applyProjects(this, projectList) },
                onError = { exception -> showProjectError(exception) }
            )
        }

        private fun applyProjects(fragment: ChoiceProjectFragment, projectList: List<ProjectResponse>) {
            fragment.adapter.setList(projectList)
        }

        private fun showProjectError(exception: AppException) {
            ToastUtils.showShort(exception.errorMsg)
        }

        /**
         * 处理科目数据获取结果
         */
        private fun handleSubjectResult(
            fragment: ChoiceProjectFragment,
            resultState: ResultState<List<Subject>>
        ) = with(fragment) {
            parseState(
                resultState,
                onSuccess = { dataList -> navigateToMain(this, dataList) },
                onError = { exception -> showSubjectError(exception) }
            )
        }

        /**
         * 导航到主页面
         */
        private fun navigateToMain(
            fragment: ChoiceProjectFragment,
            dataList: List<Subject>
        ) {
            // The bean comes from the fields set at click time, not from dataList, and
            // selectedProject is assigned before the navigation call.
            DownloadRepository.instance
                .selectedProject.value = ProjectBean(
                fragment.title,
                fragment.groupId,
                fragment.subjectId
            )
            fragment.nav().navigateAction(R.id.action_choiceProjectFragment_to_mainfragment)
        }

        private fun showSubjectError(exception: AppException) {
            ToastUtils.showShort(exception.errorMsg)
        }

        /**
         * 处理导航栏点击事件
         */
        private fun onNavigationClick(fragment: ChoiceProjectFragment) {
            // Without a logged-in user, closing leads to the login screen instead of popping back.
            if (!UserManager.isLogin()) {
                fragment.nav().navigateAction(R.id.action_to_loginFragment)
            } else {
                fragment.nav().navigateUp()
            }
        }

        /**
         * 处理科目选择事件
         */
        private fun onSubjectSelected(
            fragment: ChoiceProjectFragment,
            groupId: Int,
            subjectId: Int,
            title: String
        ) {

            // The fields are written before fetchSubjects starts, so navigateToMain, which runs on
            // a successful subjectData result, sees this selection.
            fragment.groupId = groupId
            fragment.subjectId = subjectId
            fragment.title = title

            // The choice is saved right away, so it is stored even if the later subject request
            // fails.
            UserManager.saveProject(ProjectBean(title, groupId, subjectId))
            // Rebinds every row after the click.
            fragment.adapter.notifyDataSetChanged()

            // 请求科目数据
            fragment.mViewModel.fetchSubjects(groupId, subjectId)
        }
    }
}
