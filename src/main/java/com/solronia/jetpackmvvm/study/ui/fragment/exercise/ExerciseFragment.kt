/*
 * Shows a live-stream screen with one tab per entry returned by a spec request. initView sends the
 * request, built from the current user and project, and hands the shared fragments list to the
 * ViewPager. createObserver then handles each result: on success addTabs refills titles and
 * fragments in place, and on failure a toast shows the error. After either outcome the indicator
 * is bound to the current titles.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.initMagicIndicator
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.app.ext.setToolbarTitle
import com.solronia.jetpackmvvm.study.data.model.newbean.LiveSpec
import com.solronia.jetpackmvvm.study.data.model.newbean.SpecClass
import com.solronia.jetpackmvvm.study.databinding.FragmentExerciseBinding
import usercache.UserManager

class ExerciseFragment : BaseFragment1<ExerciseViewModel, FragmentExerciseBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so the request and the observer use the same
     * instance.
     */
    private val allViewModel: AllViewModel by viewModels()

    /**
     * The same list object is passed to initViewPager and later filled in place by addTabs, so it
     * must not be reassigned.
     */
    var fragments = arrayListOf<AllFragment>()
    var titles = arrayListOf<String>()

    override fun createObserver() {
        // Runs on every emission; the indicator is rebuilt with whatever titles exist, even after
        // an error.
        allViewModel.liveSpecRequest.observe(viewLifecycleOwner) { liveSpecList ->
            parseState(
                liveSpecList,
                {
                    addTabs(it)

                },
                { showError(it) }
            )
            //绑定tabLayout
            binding.magicIndicator.initMagicIndicator(
                binding.viewPager, titles,
                isAdjustMode = true
            )

            // 设置 ViewPager 2 的缓存页数量
            binding.viewPager.offscreenPageLimit = 2
        }
    }

    /**
     * Replaces any earlier tabs, so a second delivery of the same LiveSpec does not duplicate them;
     * an empty tabList adds nothing.
     */
    private fun addTabs(it: LiveSpec) {
        if (it.tabList.isNotEmpty()) {
            titles.clear()
            fragments.clear()
            it.tabList.forEachIndexed { index, tab ->
                if (index == 0) {
                    titles.add(tab.title)
                    fragments.add(
                        AllFragment.newInstance(tab.id)
                    )
                } else {
                    titles.add(tab.title)
                    fragments.add(
                            AllFragment.newInstance(tab.id)
                    )
                }
            }
        }
    }

    private fun showError(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }


    override fun initView(savedInstanceState: Bundle?) {
        val spec= SpecClass(UserManager.getUserInfo()?.branch.toString(), UserManager.getProject().groupId.toString(), "0")
        // Must run after createObserver has registered the observer.
        allViewModel.requestLive(spec)
        binding.toolbar.toolbar.setToolbarTitle("直播")
        // fragments is still empty here; it is filled when the request succeeds.
        binding.viewPager.initViewPager(
            this@ExerciseFragment,
            fragments = fragments,
            false
        )
    }


}
