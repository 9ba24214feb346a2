/*
 * Shows one question and its optional reply, read from the shared `eventViewModel` instead of
 * fragment arguments. When the question is null, no view is filled.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import android.os.Bundle
import android.view.View
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.databinding.FragmentCourseQuestionDetailBinding

class CourseQuestionDetailFragment : BaseFragment1<CourseQuestionDetailViewModel, FragmentCourseQuestionDetailBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.initClose("问题详情") {
                nav().navigateUp()
            }

        val courseQuestion = eventViewModel.courseQuestion

        courseQuestion?.let {
            binding.phone.text = it.username
            // For example, createTime "10:00" and source "App" display as "10:00 来自App".
            binding.fromButton.text = "${it.createTime} 来自${it.source}"
            binding.content.text = it.title
            it.children?.let { child ->
                binding.secondPhone.text = child.realName
                binding.secondFromButton.text = child.createTime
                binding.secondContent.text = child.title
            } ?: run {
                // This runs only when `children` is null, because the let branch returns non-null
                // Unit. In that case the whole reply card is hidden.
                binding.secondCard.visibility = View.GONE
            }
        }
    }
}
