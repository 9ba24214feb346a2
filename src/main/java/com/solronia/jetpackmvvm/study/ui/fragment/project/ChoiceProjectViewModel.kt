/*
 * Holds the two LiveData results the project-selection fragment observes and starts the matching
 * API calls. fetchProjects hands the branch's project list request to request together with
 * projectData, and fetchSubjects does the same for selectSubject with subjectData.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.project

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.BranchId
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.Subject
import com.solronia.jetpackmvvm.state.ResultState
import usercache.UserManager

class ChoiceProjectViewModel : BaseViewModel() {
    val projectData = MutableLiveData<ResultState<List<ProjectResponse>>>()
    val subjectData = MutableLiveData<ResultState<List<Subject>>>()

    fun fetchProjects() {
        request({
            val info = UserManager.getUserInfo()
            // With no cached user info, info?.branch is null and toString gives the text "null",
            // which is then sent as the branch id.
            val branchId =
                BranchId(info?.branch.toString())
            ApiClient.apiService
                .projectList(
                    branchId
                )
        }, projectData)
    }

    fun fetchSubjects(groupId: Int, subjectId: Int) {
        request({
            // Both ids are sent as strings, for example groupId 3 and subjectId 12 become "3" and
            // "12".
            val subject =
                Subject(groupId.toString(), subjectId.toString())
            ApiClient.apiService
                .selectSubject(
                    subject
                )
        }, subjectData)
    }
}
