/*
 * Builds a two-tab course screen: a pager holds two MyCourseListFragment pages for the same course
 * id, with tab titles from titles and a toolbar close button that navigates up. initView reads the
 * id from arguments and hands the shared fragments list to the pager and indicator, while initData
 * fills that list.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.courselist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.initMagicIndicator
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.databinding.FragmentCourseListBinding

class CourseListFragment: BaseFragment1<CourseListViewModel, FragmentCourseListBinding>() {

    private val viewModel:CourseListViewModel by viewModels()
    var fragments= ArrayList<Fragment>()
    /**
     * Titles pair with pages by position, so index 0 and 1 match the second argument given to
     * newInstance.
     */
    var titles = listOf("当期课程", "赠送课程")
    var courseId:Int = 0

    override fun initData() {
        // Clearing first keeps the list at exactly two pages if initData runs again.
        fragments.clear()
        fragments.add(MyCourseListFragment.newInstance(courseId,0))
        fragments.add(MyCourseListFragment.newInstance(courseId,1))
        // The limit equals the page count (2), so neither page is dropped while off screen.
        binding.includeViewpager.viewPager.offscreenPageLimit = fragments.size
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            // If the "id" key is missing, getInt gives 0, the same as the field default.
            courseId = bundle.getInt("id")
        }
        binding.includeViewpager.includeViewpagerToolbar.initClose("") {
            nav().navigateUp()
        }
        binding.includeViewpager.viewPager.initViewPager(this, fragments)
        binding.includeViewpager.magicIndicator.initMagicIndicator(binding.includeViewpager.viewPager, titles, R.color.white, true)


    }

    override fun lazyLoadData() {

    }
}
