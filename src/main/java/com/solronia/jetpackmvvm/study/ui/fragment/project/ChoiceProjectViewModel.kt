package com.solronia.jetpackmvvm.study.ui.fragment.project

import androidx.lifecycle.MutableLiveData
import cache.UserManager
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.NetworkRepository
import com.solronia.jetpackmvvm.study.data.model.newbean.BranchId
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectBean
import com.solronia.jetpackmvvm.study.data.model.newbean.Subject
import state.ResultState

class ChoiceProjectViewModel : BaseViewModel() {
    val projectData = MutableLiveData<ResultState<List<ProjectBean>>>()
    val subjectData = MutableLiveData<ResultState<List<Subject>>>()

    /**
     * The result is posted to projectData as a ResultState, so the fragment handles loading,
     * success and error in one place.
     */
    fun fetchProjects() {
        request({
            val info = UserManager.getUserInfo()
            // If the user info is null, the branch id becomes the text "null", and the request is
            // still sent with that text.
            val branchId =
                BranchId(info?.branch.toString())
            NetworkRepository.apiService()
                .projectList(
                    branchId
                )
        }, projectData)
    }

    fun fetchSubjects(groupId: Int, subjectId: Int) {
        request({
            // Ids are sent as strings because the Subject body holds text fields.
            val subject =
                Subject(groupId.toString(), subjectId.toString())
            NetworkRepository.apiService()
                .selectSubject(
                    subject
                )
        }, subjectData)
    }
}
