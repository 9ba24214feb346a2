/*
 * Shows notes as tabs, one per loaded category, each backed by a NoteListFragment in a view pager
 * with a magic indicator above it. A LoadService wraps the pager to switch between loading, empty,
 * error and success views. initView must run before lazyLoadData or onRetry, since both use the
 * lateinit loadsir set there. The titles and fragments lists go to the pager and indicator once in
 * initView and are refilled in place on each load, so those views pick up new tabs only through
 * the notify calls.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursenote

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solronia.yitongjiaoyu.R
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showError
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.app.ext.initMagicIndicator
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.data.model.newbean.NoteList
import com.solronia.jetpackmvvm.study.databinding.FragmentNoteBinding
import com.solronia.jetpackmvvm.state.ResultState

class NoteFragment: BaseFragment1<NoteViewModel, FragmentNoteBinding>() {

    private lateinit var loadsir: LoadService<*>

    val viewModel: NoteViewModel by viewModels()

    private val fragments: ArrayList<Fragment> = ArrayList()

    private val titles: ArrayList<String> = ArrayList()

    /**
     * parseState sends a ResultState to onNotesLoaded on success or to onNotesError on failure.
     */
    fun handleNoteResult(result: ResultState<List<NoteList>>) = parseState(result,
        this::onNotesLoaded,
        this::onNotesError)

    private fun onNotesLoaded(notes: List<NoteList>) {
        if (notes.isEmpty()) {
            loadsir.showEmpty()
        } else {
            // Clearing first keeps a reload from adding duplicate tabs; the lists must be emptied
            // rather than replaced because the pager and indicator hold these same instances.
            titles.clear()
            fragments.clear()
            notes.forEach {
                titles += it.cateName
                NoteListFragment().apply {
                    // showNotes runs right after construction, before the fragment is attached.
                    showNotes(it.data)
                    fragments += this
                }
            }
            binding.includeViewpager.run {
                // Keeps every page alive: with three categories, all three pages stay loaded.
                viewPager.offscreenPageLimit = notes.size
                magicIndicator.navigator.notifyDataSetChanged()
                viewPager.adapter?.notifyDataSetChanged()
            }
            loadsir.showSuccess()
        }
    }

    private fun onNotesError(error: AppException) =
        loadsir.showError(error.errorMsg)

    fun onToolbarNavigateUp(toolbar: Toolbar) =
        nav().navigateUp()

    fun onRetry() = run {
        loadsir.showLoading()
        viewModel.loadNote()
    }

    /**
     * Tying the observer to viewLifecycleOwner removes it when the view is destroyed.
     */
    override fun createObserver()  =
        viewModel.notes.observe(viewLifecycleOwner) { result ->
            handleNoteResult(result)
        }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeViewpager.run {
            includeViewpagerToolbar.initClose("") { onToolbarNavigateUp(it) }

            // The retry callback shows loading again and reloads.
            loadsir = loadServiceInit(viewPager) { onRetry() }

            viewPager.initViewPager(this@NoteFragment, fragments)

            magicIndicator.initMagicIndicator(viewPager, titles, R.color.white, false)
        }
    }

    /**
     * The first load starts here rather than in initView.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        viewModel.loadNote()
    }

}
