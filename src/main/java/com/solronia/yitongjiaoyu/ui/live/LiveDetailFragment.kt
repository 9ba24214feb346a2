package com.solronia.yitongjiaoyu.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.solronia.yitongjiaoyu.databinding.FragmentLiveDetailBinding

private const val START_TIME = "start"
private const val END_TIME = "end"
private const val TITLE = "title"
private const val TEACHER = "teacher"
private const val TEACHER_INFO = "teacherInfo"

/**
 * A simple [Fragment] subclass.
 * Use the [LiveDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LiveDetailFragment : Fragment() {
    /**
     * All five values come from the arguments bundle and stay null when the fragment is created
     * without newInstance.
     */
    private var start: String? = null
    private var end: String? = null
    private var title: String? = null
    private var teacher: String? = null
    private var teacherInfo: String? = null
    private var _binding: FragmentLiveDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            start = it.getString(START_TIME)
            end = it.getString(END_TIME)
            title = it.getString(TITLE)
            teacher = it.getString(TEACHER)
            teacherInfo = it.getString(TEACHER_INFO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentLiveDetailBinding.inflate(inflater, container, false)
        // A null value is shown as the text "null" after the label.
        binding.startTime.text = "开始时间：$start"
        binding.endTime.text = "结束时间：$end"
        binding.title.text = title
        binding.teacher.text = teacher
        binding.teacherInfo.text = teacherInfo
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // old view tree.
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param start 开始时间.
         * @param end 结束时间.
         * @return A new instance of fragment LiveDetailFragment.
         */
        @JvmStatic
        fun newInstance(start: String, end: String, title: String, teacher: String, info: String) =
            LiveDetailFragment().apply {
                // Arguments are kept in a bundle so the values survive the fragment being
                // recreated by the system.
                arguments = Bundle().apply {
                    putString(START_TIME, start)
                    putString(END_TIME, end)
                    putString(TITLE, title)
                    putString(TEACHER, teacher)
                    putString(TEACHER_INFO, info)
                }
            }
    }
}
