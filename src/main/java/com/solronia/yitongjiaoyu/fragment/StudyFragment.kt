package com.solronia.yitongjiaoyu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.google.android.material.tabs.TabLayoutMediator
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.databinding.FragmentStudyBinding
import com.solronia.yitongjiaoyu.ui.live.Viewpager2Adapter
import com.solronia.yitongjiaoyu.ui.study.MyCourseFragment
import com.solronia.yitongjiaoyu.ui.study.OfflineCacheFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [StudyFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class StudyFragment : NewBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentStudyBinding? = null
    private val binding get() = _binding!!
    /**
     * Tab titles are matched by position to the fragments added in onCreateView, so both lists
     * must keep the same order and length.
     */
    private val tabString = arrayOf("我的课程", "离线缓存")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStudyBinding.inflate(inflater, container, false)
        setTransparent(binding)
        val list=ArrayList<Fragment>()
        list.add(MyCourseFragment.newInstance("", ""))
        list.add(OfflineCacheFragment.newInstance("", ""))
        // With no attached activity the adapter is null and the pager shows nothing.
        binding.viewpager.adapter = activity?.let { Viewpager2Adapter(it, list) }
        TabLayoutMediator(
            binding.tabLayout, binding.viewpager
        ) { tab, position -> tab.text = tabString[position] }
            .attach()
        return  binding.root
    }
    /**
     * Switches to the tab at index after a 500 ms delay and clears the global download flag first.
     */
    fun setItem(index:Int){
        GlobalPlayerConfig.IS_DOWNLOAD =false
        // The delay lets the pager be laid out before the switch; binding is read again when the
        // runnable fires, and the switch is skipped if the view was destroyed in the meantime.
        binding.viewpager.postDelayed({
        _binding?.viewpager?.setCurrentItem(index, true)
        }, 500)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment StudyFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            StudyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not retained by the fragment.
        _binding = null
    }
}
