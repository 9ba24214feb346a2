/*
 * Shows one user's note for a class and lets them create or edit it in a bottom popup. The class
 * id and an isShow flag come from the arguments. Only when isShow is true is a NotePresent
 * created, and it answers getNote with either showNote or showEmpty. showNote fills the text
 * fields and switches to the edit button, while showEmpty shows the floating button for writing a
 * first note. The user name is read from shared preferences on the first request and reused by
 * later requests.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.FragmentNoteBinding
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.NoteBean
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.NoteContract
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.custom.CustomEditTextBottomPopup
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present.NotePresent
import com.lxj.xpopup.XPopup

class NoteFragment : BaseFragment(),
    NoteContract.View {

    /**
     * Backing binding, set in onCreateView and cleared in onDestroyView; binding throws if used
     * outside that window.
     */
    private var _binding: FragmentNoteBinding? = null
    private val binding get() = _binding!!

    private var isShow = false
    private lateinit var present: NoteContract.Presenter
    private var classID = ""
    /**
     * Id of the shown note, set by showNote and passed to the edit popup; it stays empty until a
     * note arrives.
     */
    private var id = ""
    private var mUserName = ""

    companion object {
        @JvmStatic
        fun newInstance(classID: String, isShow: Boolean) =
            NoteFragment().apply {
                arguments = Bundle().apply {
                    putString(CLASS_ID, classID)
                    putBoolean(IS_SHOW, isShow)
                }
            }
    }

    /**
     * Rebinds the edit button each time a note is shown. The click lambda reads id and the content
     * text only when clicked, so it gets the values showNote writes after this call.
     */
    override fun initView() {
        binding.floatingActionButton.visibility = View.GONE
        binding.edit.visibility = View.VISIBLE
        binding.edit.setOnClickListener {
            XPopup.Builder(it.context)
                .autoOpenSoftInput(true)
                .asCustom(
                    CustomEditTextBottomPopup(
                        it.context,
                        this,
                        id,
                        classID,
                        binding.content.text.toString(),
                        CustomEditTextBottomPopup.Type.NOTE_EDIT
                    )
                )
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            classID = it.getString(CLASS_ID).toString()
            isShow = it.getBoolean(IS_SHOW)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentNoteBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Without isShow no presenter is made, so the empty placeholder is shown and no note is
        // requested.
        if (isShow) {
            present = NotePresent()
            present.attachView(this)
            present.getNote(
                SharedpreferencesUtil.getUserName(context).also {
                    mUserName = it
                }, classID
            )
        } else {
            binding.floatingActionButton.visibility = View.GONE
            binding.empty.visibility = View.VISIBLE
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Guarded by isShow because present is only initialised in that mode.
        if (isShow)
            present.getNote(mUserName, classID)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun refresh() {
        present.getNote(mUserName, classID)
    }

    override fun showNote(note: NoteBean) {
        initView()
        // Only the first entry of the returned note list is displayed.
        id = note[0].id
        binding.userName.text = note[0].username
        binding.time.text = note[0].createdate
        binding.content.text = note[0].content
        binding.edit.text = "编辑"
    }

    override fun showEmpty() {
        binding.floatingActionButton.visibility = View.VISIBLE
        binding.edit.visibility = View.GONE
        // An empty id, empty content and Type.NOTE open the popup for a new note. The edit button
        // instead sends the current id, the text and Type.NOTE_EDIT.
        binding.floatingActionButton.setOnClickListener {
            XPopup.Builder(it.context)
                .autoOpenSoftInput(true)
                .asCustom(
                    CustomEditTextBottomPopup(
                        it.context,
                        this,
                        "",
                        classID,
                        "",
                        CustomEditTextBottomPopup.Type.NOTE
                    )
                )
                .show()
        }
    }

    override fun showToastBaseView(string: String) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        showProDialog()
    }

    override fun dismissLoading() {
        dismissProDialog()
    }
}
