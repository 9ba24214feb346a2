/*
 * A question-submission screen where the user picks one of six categories, types a question and
 * attaches up to three pictures from the camera or gallery. Pictures live in fileList in slot
 * order, and imageView, imageView1 and imageView2 show slots 0 to 2; the first empty slot shows
 * the add_pic image as an add button. Tapping a slot records it in currentPic, pickPath opens a
 * dialog, the camera or gallery result returns through onActivityResult, and showPic stores the
 * file in that slot. Submitting uploads the pictures one at a time, each reply starting the next,
 * then update() posts the question with the names of the uploaded files.
 */
package com.solronia.yitongjiaoyu.ui.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.FindRealPath
import com.solronia.yitongjiaoyu.baselibrary.util.ImageUtils
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.FragmentMyQuestionBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Used as the request tag for picture uploads; with "MyQuestion" appended it tags the question
 * post, so each callback can ignore replies meant for the other request.
 */
private val TAG = MyQuestionFragment::class.java.simpleName

class MyQuestionFragment : NewBaseFragment() {

    private var _binding: FragmentMyQuestionBinding? = null
    /**
     * Valid only between onCreateView and onDestroy, when _binding is set; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Slot (0, 1 or 2) of the image last tapped; pickPath, the delete branch and showPic read it
     * later to decide which fileList entry to replace, remove or add.
     */
    private var currentPic = 0
    /**
     * Position in fileList of the next picture to upload; upLoadPic advances it before sending, so
     * while a reply is pending it equals the number of pictures sent so far.
     */
    private var index = 0
    // Number of pictures from the front of fileList that were uploaded before update() runs
    private var uploadCount = 0
    /**
     * Output file of the most recent camera request, set in startCamera and read when request code
     * 0 returns.
     */
    private var tempFile: File? = null
    // HttpUtils holds its callback softly: the screen keeps it until the answer comes
    private var commonResult: HttpUtils.ICommonResult? = null
    /**
     * Values 1 to 6 match radio buttons textView to textView5; the default 1 matches textView,
     * which onCreateView checks first.
     */
    private var styleID = 1
    /**
     * Gives second-resolution names for camera photos, in the form yyyyMMdd_HHmmss.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)

    /**
     * Holds 0 to 3 pictures with no gaps: a slot is only appended to when its index equals the
     * current size, and deletion shifts later pictures forward.
     */
    private val fileList: MutableList<File> = ArrayList<File>()

    companion object {
        @JvmStatic fun newInstance(): MyQuestionFragment {
            val fragment = MyQuestionFragment()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyQuestionBinding.inflate(inflater, container, false)
        // Checked before the listener is attached, so the listener does not run here; styleID
        // already holds the matching 1.
        binding.textView.isChecked = true
        // Ids not matched below leave styleID unchanged.
        binding.group.setOnCheckedChangeListener { radioGroup, id ->
            when(id){
                R.id.textView -> {
                    styleID = 1
                }
                R.id.textView1 -> {
                    styleID = 2
                }
                R.id.textView2 -> {
                    styleID = 3
                }
                R.id.textView3 -> {
                    styleID = 4
                }
                R.id.textView4 -> {
                    styleID = 5
                }
                R.id.textView5 -> {
                    styleID = 6
                }
            }
        }
        // Each image sets currentPic before pickPath, because the dialog choice and the later
        // activity result both act on that slot.
        binding.imageView.setOnClickListener{
            currentPic = 0
            hideSoftInput(it)
            pickPath()
        }
        binding.imageView1.setOnClickListener{
            currentPic = 1
            hideSoftInput(it)
            pickPath()
        }
        binding.imageView2.setOnClickListener{
            currentPic = 2
            hideSoftInput(it)
            pickPath()
        }
        // With no pictures the question is posted at once; otherwise index restarts at 0 so a
        // second press uploads from the first picture again, and the upload chain ends in
        // update().
        binding.button.setOnClickListener{
            if (fileList.size==0){
                update()
            }else{
                index = 0
                upLoadPic()
            }
        }
        return binding.root
    }

    /**
     * Joins the names of the first uploadCount files with commas, e.g. uploadCount 2 over a.jpg,
     * b.jpg, c.jpg gives "a.jpg,b.jpg". The phone field is then checked, then the question field;
     * a blank one hides the loading view and shows a prompt instead of posting.
     */
    private fun update(){
        var fileIds = ""
        for (f in fileList.take(uploadCount)){
            if (fileIds==""){
                fileIds = f.name
            }else{
                fileIds = fileIds+","+f.name
            }
        }
        // The phone field only has to be non-blank; its text is not part of the post.
        if (!binding.editTextPhone.text.toString().isBlank()){
            if (!binding.editText.text.toString().isBlank()){
                val name = SharedpreferencesUtil.getUserName(context)
                // Posts the user name, question text, styleID as a string and the joined file
                // names. A reply with code "1" finishes the host activity; any other code or a
                // null result shows a failure message and keeps the screen open.
                HttpUtils.postMyQuestion(TAG+"MyQuestion",name,binding.editText.text.toString(),styleID.toString(),fileIds){s, result ->
                    if ((TAG+"MyQuestion")==s){
                        dismissLoading()
                        if (result != null) {
                            if ("1"==result.code){
                                showMessage("提交成功")
                                activity?.let {
                                    it.finish()
                                }
                            }else{
                                showMessage("提交失败")
                            }
                        }else{
                            showMessage("提交失败")
                        }
                    }
                }
            }else{
                dismissLoading()
                showMessage("问题还没填写哦~")
            }
        }else{
            dismissLoading()
            showMessage("需要填写手机号，方便我们及时联系您")
        }
    }

    /**
     * Sends exactly one file per call. Trace with three pictures: send 0 (index 1), success, 3 !=
     * 1 so send 1 (index 2), success, send 2 (index 3), success, size equals index, so uploadCount
     * becomes 3 and update() runs. If the second upload fails, index is 2, uploadCount becomes 1
     * and only the first name is posted.
     */
    private fun upLoadPic(){
        val list = ArrayList<File>()
        list.add(fileList.get(index))
        index++
        commonResult = HttpUtils.ICommonResult { s, result -> //图片返回值
            if (TAG == s) {
                if (result != null) {
                    if ("1"==result.code){
                        if (fileList.size==index){
                            uploadCount = index
                            update()
                        }else{
                            upLoadPic()
                        }
                    }else{
                        uploadCount = index - 1
                        update()
                    }
                }
            }
        }
        // The callback is registered before subPic is called, so the reply to this upload reaches
        // the callback created in this call.
        HttpUtils.setICommonResult(commonResult)
        // Shown for every picture; it is hidden only in update(), in the post reply or on a
        // validation prompt.
        showLoading()
        HttpUtils.subPic(TAG, list, TAG)
    }

    private fun pickPath() {
        // A size larger than currentPic means the tapped slot already holds a picture, so retake,
        // reselect and delete are offered; otherwise the slot is the add button and only take or
        // choose is offered.
        if (fileList.size > currentPic){
            val items = arrayOf<String?>("重新拍照", "重新从相册选择", "删除")
            superdialog.SuperDialog.Builder(context as FragmentActivity)
                .setTitle("请选择操作", Color.rgb(0, 122, 255))
                .setCanceledOnTouchOutside(false)
                .setItems(
                    items,
                    ContextCompat.getColor(context as FragmentActivity, R.color.textcolor_blue),
                    Color.WHITE
                ) { which ->
                    when (which) {
                        0 -> openCamera()
                        1 -> openGallery()
                        2 -> {
                            // Remove the picture and shift the later ones forward
                            if (currentPic == 0){
                                val size = fileList.size
                                // With one picture the list becomes empty: imageView turns back
                                // into the add button and imageView1 is hidden.
                                if (size == 1){
                                    fileList.removeAt(0)
                                    binding.imageView1.visibility = View.GONE
                                    Glide.with(
                                        context
                                                as FragmentActivity
                                    )
                                        .load(R.drawable.add_pic)
                                        .centerCrop()
                                        .into(binding.imageView)
                                }else if (size == 2){
                                    // From two pictures, the second moves into slot 0, imageView1
                                    // becomes the add button and imageView2 is hidden.
                                    fileList.removeAt(0)
                                    binding.imageView2.visibility = View.GONE
                                    Glide.with(
                                        context
                                                as FragmentActivity
                                    )
                                        .load(fileList[0])
                                        .centerCrop()
                                        .into(binding.imageView)
                                    Glide.with(
                                        context
                                                as FragmentActivity
                                    )
                                        .load(R.drawable.add_pic)
                                        .centerCrop()
                                        .into(binding.imageView1)
                                }else if (size == 3){
                                    // From three pictures, every view stays visible: the remaining
                                    // two shift to slots 0 and 1 and imageView2 becomes the add
                                    // button.
                                    fileList.removeAt(0)
                                    Glide.with(
                                        context
                                                as FragmentActivity
                                    )
                                        .load(fileList[0])
                                        .centerCrop()
                                        .into(binding.imageView)
                                    Glide.with(
                                        context
                                                as FragmentActivity
                                    )
                                        .load(fileList[1])
                                        .centerCrop()
                                        .into(binding.imageView1)
                                    Glide.with(
                                        context
                                                as FragmentActivity
                                    )
                                        .load(R.drawable.add_pic)
                                        .centerCrop()
                                        .into(binding.imageView2)
                                }
                            }else if (currentPic == 1){
                                val size = fileList.size
                                // Deleting slot 1 is only possible with two or three pictures;
                                // with three, the third moves into slot 1.
                                if (size == 2){
                                    fileList.removeAt(1)
                                    binding.imageView2.visibility = View.GONE
                                    Glide.with(
                                        context
                                                as FragmentActivity
                                    )
                                        .load(R.drawable.add_pic)
                                        .centerCrop()
                                        .into(binding.imageView1)
                                }else if (size == 3){
                                    fileList.removeAt(1)
                                    Glide.with(
                                        context
                                                as FragmentActivity
                                    )
                                        .load(fileList[1])
                                        .centerCrop()
                                        .into(binding.imageView1)
                                    Glide.with(
                                        context
                                                as FragmentActivity
                                    )
                                        .load(R.drawable.add_pic)
                                        .centerCrop()
                                        .into(binding.imageView2)
                                }
                            }else if (currentPic == 2){
                                val size = fileList.size
                                // Slot 2 only holds a picture when all three are present, so it
                                // simply becomes the add button again.
                                if (size == 3){
                                    fileList.removeAt(2)
                                    Glide.with(
                                        context
                                                as FragmentActivity
                                    )
                                        .load(R.drawable.add_pic)
                                        .centerCrop()
                                        .into(binding.imageView2)
                                }
                            }
                        }
                    }
                }
                .setNegativeButton("取消", null)
                .setCancelable(true)
                .build()
        }else{
            // The tapped slot is the add button, so there is nothing to delete.
            val items = arrayOf<String?>("拍照", "从相册选择")
            superdialog.SuperDialog.Builder(context as FragmentActivity)
                .setTitle("请选择上传图片途径", Color.rgb(0, 122, 255))
                .setCanceledOnTouchOutside(false)
                .setItems(
                    items,
                    ContextCompat.getColor(context as FragmentActivity, R.color.textcolor_blue),
                    Color.WHITE
                ) { which ->
                    when (which) {
                        0 -> openCamera()
                        1 -> openGallery()
                    }
                }
                .setNegativeButton("取消", null)
                .setCancelable(true)
                .build()
        }
    }

    /**
     * When currentPic equals the list size the file is appended and the next slot is shown as the
     * add button. When it is smaller, the file replaces the picture in that slot. For slot 2 there
     * is no next slot, so appending only fills imageView2.
     */
    private fun showPic(file: File){
        if (currentPic == 0){
            val size = fileList.size
            if (size == 0){
                fileList.add(file)
                context?.let { Glide.with(it).load(file).into(binding.imageView) }
                context?.let { Glide.with(it).load(R.drawable.add_pic).centerCrop().into(binding.imageView1) }
                binding.imageView1.visibility = View.VISIBLE
            }else if (size == 1){
                fileList[currentPic] = file
                context?.let { Glide.with(it).load(file).centerCrop().into(binding.imageView) }
            }else if (size == 2){
                fileList[currentPic] = file
                context?.let { Glide.with(it).load(file).centerCrop().into(binding.imageView) }
            }else if (size == 3){
                fileList[currentPic] = file
                context?.let { Glide.with(it).load(file).centerCrop().into(binding.imageView) }
            }
        }else if (currentPic == 1){
            val size = fileList.size
            if (size == 1){
                fileList.add(file)
                context?.let { Glide.with(it).load(file).centerCrop().into(binding.imageView1) }
                context?.let { Glide.with(it).load(R.drawable.add_pic).centerCrop().into(binding.imageView2) }
                binding.imageView2.visibility = View.VISIBLE
            }else if (size == 2){
                fileList[currentPic] = file
                context?.let { Glide.with(it).load(file).centerCrop().into(binding.imageView1) }
            }else if (size == 3){
                fileList[currentPic] = file
                context?.let { Glide.with(it).load(file).centerCrop().into(binding.imageView1) }
            }
        }else if (currentPic == 2){
            val size = fileList.size
            if (size == 2){
                fileList.add(file)
                context?.let { Glide.with(it).load(file).centerCrop().into(binding.imageView2) }
            }else if (size == 3){
                fileList[currentPic] = file
                context?.let { Glide.with(it).load(file).centerCrop().into(binding.imageView2) }
            }
        }
    }

    /**
     * Request code 1 selects the gallery branch of onActivityResult.
     */
    private fun openGallery() {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 1
        )
    }

    /**
     * When the camera permission is missing, this call only asks for it and does not start the
     * camera; startCamera runs only if the permission is already held.
     */
    private fun openCamera() {
        if (!isHasPermission(Manifest.permission.CAMERA)) {
            getPermission(activity as Activity?, arrayOf<String>(Manifest.permission.CAMERA))
        } else {
            startCamera()
        }
    }

    /**
     * Writes the photo to a timestamped file in the external cache directory and launches the
     * camera with request code 0.
     */
    private fun startCamera() {
        //使用隐士intent调用相机
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imageName = simpleDateFormat.format(Date()) //时间型标识符
        tempFile = File(context?.getExternalCacheDir(), "$imageName.jpg")
        // From Android N on, the file is passed as a content Uri from FileProvider with authority
        // packageName + ".mfileprovider"; older versions get a plain file Uri. If context is null
        // on N or later, fileUri is null.
        val fileUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context?.applicationContext?.let {
                    FileProvider.getUriForFile(
                        it, context?.applicationContext!!.packageName + ".mfileprovider", tempFile!!
                    )
                }
            } else {
                Uri.fromFile(tempFile)
            }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        startActivityForResult(intent, 0)
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery leaves fileList and the views
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0 -> {
                    // The camera returns its image in tempFile, not in data, so the saved file
                    // path is passed to ImageUtils.picDegree.
                    if (null != tempFile) {
                        val imagePath: File = ImageUtils.picDegree(
                            context,
                            tempFile!!.absolutePath, true
                        )
                        showPic(imagePath)
                    }
                }
                1 -> {
                    if (null != data && null != data.data) {
                        val uri = data.data
                        val path: File?
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            val picturePath = FindRealPath.getPath(context, uri)
                            path = ImageUtils.picDegree(context, picturePath, false)
                        } else {
                            path = ImageUtils.getCopyImageFile(context, uri)
                        }
                        path?.let { showPic(it) }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // _binding is cleared here, in onDestroy; any binding access after this throws.
        _binding = null
    }
}
