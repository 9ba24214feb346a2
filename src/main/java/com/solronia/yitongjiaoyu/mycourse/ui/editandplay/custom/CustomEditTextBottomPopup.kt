/*
 * A bottom popup that collects text for one of four actions: asking a question with up to three
 * photos, replying to a teacher, adding a note, or editing a note. It hands the text to a
 * ReplyPresent presenter. The secondary constructor used sets type and fills in the one matching
 * host view; onCreate then shapes the layout by type and wires the send button and the three image
 * slots. Pictures come back from the ASK host through setPicListen into showPic, which keeps
 * fileList and the three ImageViews in step, and pickPath's delete branch shifts them down. The
 * presenter's refresh and toast callbacks are forwarded to the host matching type.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.custom

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.AnswerContract
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.AnswerDetailContract
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.NoteContract
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.ReplyContract
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present.ReplyPresent
import com.lxj.xpopup.core.BottomPopupView
import java.io.File
import superdialog.SuperDialog

/**
 * 底部输入弹窗：提问、回复老师、添加/编辑笔记
 */
class CustomEditTextBottomPopup(context: Context) : BottomPopupView(context),
    ReplyContract.View {
    /**
     * Each secondary constructor assigns only the host view that matches its type and leaves the
     * other two uninitialized, so any code that reaches one of these must first check type.
     */
    private lateinit var viewNote: NoteContract.View
    private lateinit var viewDetail: AnswerDetailContract.View
    private lateinit var viewAnswer: AnswerContract.View
    /**
     * Only the secondary constructors assign this. pickPath and the delete branch cast it to
     * FragmentActivity, so those paths need the popup to be built with an activity context.
     */
    private lateinit var mContext: Context

    /**
     * Used for NOTE and NOTE_EDIT, with the type supplied by the caller. content prefills the box
     * for NOTE_EDIT, and id is the note id later passed to editNote.
     */
    constructor(
        context: Context,
        viewNote: NoteContract.View,
        id: String,
        classID: String,
        content: String,
        type: Type
    ) : this(context) {
        this.viewNote = viewNote
        this.type = type
        this.id = id
        this.classID=classID
        this.mContext = context
        this.content = content
    }

    /**
     * Used for REPLY. subjectID, teacherID and id are passed unchanged to replyQuestion when the
     * button is pressed.
     */
    constructor(context: Context, viewDetail: AnswerDetailContract.View, subjectID: String,teacherID:String,id: String) : this(context) {
        this.viewDetail = viewDetail
        this.subjectID = subjectID
        this.type = Type.REPLY
        this.mContext = context
        this.teacherID=teacherID
        this.id=id
    }

    /**
     * Used for ASK. This is the only constructor that sets viewAnswer, which the camera, gallery
     * and permission flow calls.
     */
    constructor(context: Context, viewAnswer: AnswerContract.View, subjectID: String, classID: String) : this(
        context
    ) {
        this.viewAnswer = viewAnswer
        this.subjectID = subjectID
        type = Type.ASK
        this.classID = classID
        this.mContext = context
    }

    companion object {
        const val TAKE_PHOTO = 0
        const val GALLERY = 1
        const val TAG = "CustomEditTextBottomPopup"
    }

    lateinit var title: EditText
    lateinit var editText: EditText
    private lateinit var button: Button
    private lateinit var imageView: ImageView
    private lateinit var imageView1: ImageView
    private lateinit var imageView2: ImageView
    /**
     * Each secondary constructor overwrites this default before the popup is shown, so onCreate
     * and the click handlers see the caller's type.
     */
    private var type = Type.ASK
    var subjectID = ""
    lateinit var present: ReplyContract.Presenter
    private var teacherID = ""
    private var id = ""
    private var content = ""
    var classID = ""

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    /**
     * Creates and attaches the presenter before any listener can fire, looks up the views in
     * custom_reply, and then adjusts them by type: ASK reveals the first image slot, and the other
     * types hide the title field.
     */
    override fun onCreate() {
        super.onCreate()
        present = ReplyPresent()
        present.attachView(this)
        imageView = findViewById(R.id.imageView)
        imageView1 = findViewById(R.id.imageView1)
        imageView2 = findViewById(R.id.imageView2)
        title = findViewById(R.id.title)
        editText = findViewById(R.id.editText)
        button = findViewById(R.id.button)
        when (type) {
            Type.ASK -> {
                // Only the first slot is revealed here. showPic makes each later slot visible once
                // the slot before it holds a picture.
                imageView.visibility = View.VISIBLE
            }
            Type.REPLY -> {
                title.visibility = View.GONE
            }
            Type.NOTE -> {
                title.visibility = View.GONE
                editText.hint = "填写您的笔记内容"
            }
            Type.NOTE_EDIT -> {
                title.visibility = View.GONE
                editText.setText(content)
                // Puts the cursor after the prefilled text. For example, content "abc" gives
                // selection 3.
                editText.setSelection(content.length)
            }
        }
        button.setOnClickListener {
            // The stored credentials are read on each click, so every request uses whatever is
            // saved at that moment.
            val userName = SharedpreferencesUtil.getUserName(mContext)
            val password = SharedpreferencesUtil.getPassword(mContext)
            when (type) {
                Type.ASK -> {
                    // The question is sent whether or not the upload succeeds. A true result sends
                    // the uploaded file names, and false sends an empty string; the title and body
                    // are not checked for emptiness in this branch.
                    present.subPic(fileList) {
                        if (it) {
                            // Joins the names without a leading comma. For example, files a.jpg
                            // and b.jpg give "a.jpg,b.jpg", and an empty fileList gives "".
                            var picNames = ""
                            for (file in fileList) {
                                if (picNames == "") {
                                    picNames = file.name
                                } else {
                                    picNames = picNames + "," + file.name
                                }
                            }
                            present.askQuestion(
                                userName,
                                classID,
                                subjectID,
                                title.text.toString(),
                                editText.text.toString(),
                                picNames
                            )
                        } else {
                            present.askQuestion(
                                userName,
                                classID,
                                subjectID,
                                title.text.toString(),
                                editText.text.toString(),
                                ""
                            )
                        }
                    }
                }
                Type.REPLY -> {
                    if (!TextUtils.isEmpty(editText.text.toString())) {
                        // The keyboard is hidden before the request, using the button's window
                        // token.
                        hideSoftInput(it)
                        present.replyQuestion(
                            userName,
                            subjectID,
                            teacherID,
                            id,
                            editText.text.toString()
                        )
                    } else {
                        // showToastBaseView also dismisses the popup, so submitting an empty reply
                        // closes it.
                        showToastBaseView("回复内容不能为空")
                    }
                }
                Type.NOTE -> {
                    if (!TextUtils.isEmpty(editText.text.toString())) {
                        present.note(editText.text.toString(), classID, userName, password)
                    } else {
                        showToastBaseView("笔记内容不能为空")
                    }
                }
                Type.NOTE_EDIT -> {
                    if (!TextUtils.isEmpty(editText.text.toString())) {
                        // id here is the note id given to the NOTE or NOTE_EDIT constructor.
                        present.editNote(
                            id,
                            editText.text.toString(),
                            classID,
                            userName,
                            password
                        )
                    } else {
                        showToastBaseView("笔记内容不能为空")
                    }
                }
            }
        }
        // currentPic records which slot was tapped. showPic and the delete branch read it later,
        // once the picture callback or menu choice arrives.
        imageView.setOnClickListener {
            currentPic = 0
            hideSoftInput(it)
            pickPath()
        }
        imageView1.setOnClickListener {
            currentPic = 1
            hideSoftInput(it)
            pickPath()
        }
        imageView2.setOnClickListener {
            currentPic = 2
            hideSoftInput(it)
            pickPath()
        }
    }

    /**
     * Chooses the menu by whether the tapped slot already holds a file, using fileList.size >
     * currentPic. A filled slot offers retake, re-pick or delete; an empty slot offers take or
     * pick. For example, with two files, tapping slot 1 gives 2 > 1, so the replace menu opens;
     * tapping slot 2 gives 2 > 2, which is false, so the add menu opens.
     */
    private fun pickPath() {
        if (fileList.size > currentPic) {
            val list = arrayOf("重新拍照", "重新从相册选择", "删除")
            val builder =
                SuperDialog.Builder(mContext as FragmentActivity?)
                    .setTitle("请选择操作", 0xFF007AFF.toInt()).setCanceledOnTouchOutside(false)
            builder.setItems(
                list,
                ContextCompat.getColor(mContext, R.color.textcolor_blue),
                0xFFFFFFFF.toInt()
            ) { position ->
                when (position) {
                    0 -> {
                        openCamera()
                    }
                    1 -> {
                        openGallery()
                    }
                    2 -> {
                        // Delete removes the file at currentPic, reloads the later files one slot
                        // to the left, and puts the add_pic placeholder in the first empty slot.
                        // For example, with three files, deleting slot 0 moves the other two into
                        // imageView and imageView1, and imageView2 becomes the placeholder.
                        when (currentPic) {
                            0 -> {
                                when (fileList.size) {
                                    3 -> {
                                        fileList.removeAt(0)
                                        Glide.with(mContext as FragmentActivity).load(fileList[0]).centerCrop()
                                            .into(imageView)
                                        Glide.with(mContext as FragmentActivity).load(fileList[1]).centerCrop()
                                            .into(imageView1)
                                        Glide.with(mContext as FragmentActivity).load(R.drawable.add_pic).centerCrop()
                                            .into(imageView2)
                                    }
                                    2 -> {
                                        fileList.removeAt(0)
                                        // With two files, slot 2 was showing the placeholder.
                                        // After removal, slot 1 becomes the placeholder, so slot 2
                                        // is hidden to keep exactly one placeholder visible.
                                        imageView2.visibility = View.GONE
                                        Glide.with(mContext as FragmentActivity).load(fileList[0]).centerCrop()
                                            .into(imageView)
                                        Glide.with(mContext as FragmentActivity).load(R.drawable.add_pic).centerCrop()
                                            .into(imageView1)
                                    }
                                    1 -> {
                                        fileList.removeAt(0)
                                        // With one file, deleting it turns slot 0 back into the
                                        // placeholder and hides slot 1, which had been the
                                        // placeholder.
                                        imageView1.visibility = View.GONE
                                        Glide.with(mContext as FragmentActivity).load(R.drawable.add_pic).centerCrop()
                                            .into(imageView)
                                    }
                                }
                            }
                            1 -> {
                                when (fileList.size) {
                                    3 -> {
                                        fileList.removeAt(1)
                                        Glide.with(mContext as FragmentActivity).load(fileList[1]).centerCrop()
                                            .into(imageView1)
                                        Glide.with(mContext as FragmentActivity).load(R.drawable.add_pic).centerCrop()
                                            .into(imageView2)
                                    }
                                    2 -> {
                                        fileList.removeAt(1)
                                        imageView2.visibility = View.GONE
                                        Glide.with(mContext as FragmentActivity).load(R.drawable.add_pic).centerCrop()
                                            .into(imageView1)
                                    }
                                }
                            }
                            2 -> {
                                // Slot 2 only holds a file when there are three, so any other size
                                // leaves the lists unchanged.
                                if (fileList.size == 3) {
                                    fileList.removeAt(2)
                                    Glide.with(mContext as FragmentActivity).load(R.drawable.add_pic).centerCrop()
                                        .into(imageView2)
                                }
                            }
                        }
                    }
                }
            }.setNegativeButton(
                "取消", null
            ).setCancelable(true).build()
        } else {
            val list = arrayOf("拍照", "从相册选择")
            val builder =
                SuperDialog.Builder(mContext as FragmentActivity?)
                    .setTitle("请选择上传图片途径", 0xFF007AFF.toInt()).setCanceledOnTouchOutside(false)
            builder.setItems(
                list,
                ContextCompat.getColor(mContext, R.color.textcolor_blue),
                0xFFFFFFFF.toInt()
            ) { position ->
                when (position) {
                    0 -> {
                        openCamera()
                    }
                    1 -> {
                        openGallery()
                    }
                }
            }.setNegativeButton(
                "取消", null
            ).setCancelable(true).build()
        }
    }

    /**
     * Asks the ASK host whether camera permission is held, and requests it if not. The camera
     * starts only when permission is held or granted; a denial does nothing.
     */
    private fun openCamera() {
        viewAnswer.isHasPermission(Manifest.permission.CAMERA) {
            if (!it) {
                viewAnswer.getPermission(arrayOf(Manifest.permission.CAMERA)) {
                    if (it) startCamera()
                }
            } else {
                startCamera()
            }
        }
    }

    /**
     * The listener is registered before the camera starts so that the captured file is routed to
     * showPic. openGallery follows the same order.
     */
    private fun startCamera() {
        viewAnswer.setPicListen {
            showPic(it)
        }
        viewAnswer.startCamera()
    }

    /**
     * Ranges from 0 to 2, matching imageView, imageView1 and imageView2.
     */
    private var currentPic = 0

    private fun openGallery() {
        viewAnswer.setPicListen {
            showPic(it)
        }
        viewAnswer.openGallery()
    }

    /**
     * When the slot index equals fileList.size, the file is appended and the next slot shows the
     * placeholder and becomes visible. When the index is below the size, the file replaces the one
     * in that slot. For example, with size 1 and slot 1, the file is appended, imageView1 shows
     * it, and imageView2 turns into a visible placeholder. With size 2 and slot 2, the file is
     * appended with no further slot to reveal. Any other combination matches no branch, and the
     * file is ignored.
     */
    private fun showPic(file: File) {
        when (currentPic) {
            0 -> {
                when (fileList.size) {
                    0 -> {
                        fileList.add(file)
                        Glide.with(mContext).load(fileList[0])
                            .into(imageView)
                        Glide.with(mContext).load(R.drawable.add_pic).centerCrop()
                            .into(imageView1)
                        imageView1.visibility = View.VISIBLE
                    }
                    1 -> {
                        fileList[currentPic] = file
                        Glide.with(mContext).load(fileList[currentPic]).centerCrop()
                            .into(imageView)
                    }
                    2 -> {
                        fileList[currentPic] = file
                        Glide.with(mContext).load(fileList[currentPic]).centerCrop()
                            .into(imageView)
                    }
                    3 -> {
                        fileList[currentPic] = file
                        Glide.with(mContext).load(fileList[currentPic]).centerCrop()
                            .into(imageView)
                    }
                }
            }
            1 -> {
                when (fileList.size) {
                    1 -> {
                        fileList.add(file)
                        Glide.with(mContext).load(fileList[currentPic]).centerCrop()
                            .into(imageView1)
                        Glide.with(mContext).load(R.drawable.add_pic).centerCrop()
                            .into(imageView2)
                        imageView2.visibility = View.VISIBLE
                    }
                    2 -> {
                        fileList[currentPic] = file
                        Glide.with(mContext).load(fileList[currentPic]).centerCrop()
                            .into(imageView1)
                    }
                    3 -> {
                        fileList[currentPic] = file
                        Glide.with(mContext).load(fileList[currentPic]).centerCrop()
                            .into(imageView1)
                    }
                }
            }
            2 -> {
                when (fileList.size) {
                    2 -> {
                        fileList.add(file)
                        Glide.with(mContext).load(fileList[currentPic]).centerCrop()
                            .into(imageView2)
                    }
                    3 -> {
                        fileList[currentPic] = file
                        Glide.with(mContext).load(fileList[currentPic]).centerCrop()
                            .into(imageView2)
                    }
                }
            }
        }
    }

    /**
     * Holds the files in slot order, so the names sent with askQuestion follow the on-screen
     * order. It never exceeds three entries, because showPic only appends to slot 0, 1 or 2 when
     * the size equals that slot's index.
     */
    val fileList: MutableList<File> = mutableListOf()
    /**
     * Uses the window token of the view passed in, so it works for any tapped view inside this
     * popup.
     */
    private fun hideSoftInput(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The layout must contain the ids that onCreate looks up: imageView, imageView1, imageView2,
     * title, editText and button.
     */
    override fun getImplLayoutId() =
        R.layout.custom_reply

    /**
     * Presenter callback, forwarded to the host for the current type. NOTE and NOTE_EDIT share
     * viewNote.
     */
    override fun refresh() {
        when (type) {
            Type.ASK -> {
                viewAnswer.refresh()
            }
            Type.REPLY -> {
                viewDetail.refresh()
            }
            Type.NOTE, Type.NOTE_EDIT -> {
                viewNote.refresh()
            }
        }
    }

    /**
     * Dismisses the popup first and then lets the host show the message. Because of this, every
     * toast, whether from the presenter or from the empty-input checks, closes the popup.
     */
    override fun showToastBaseView(string: String) {
        dismiss()
        when (type) {
            Type.ASK -> {
                viewAnswer.showToastBaseView(string)
            }
            Type.REPLY -> {
                viewDetail.showToastBaseView(string)
            }
            Type.NOTE, Type.NOTE_EDIT -> {
                viewNote.showToastBaseView(string)
            }
        }
    }

    /**
     * Set by the constructor used. It decides the initial layout, which presenter call the button
     * makes, and which host receives refresh and toast callbacks.
     */
    enum class Type {
        ASK,
        REPLY,
        NOTE,
        NOTE_EDIT
    }
}
