/*
 * Shows and edits the signed-in user's profile: it loads the user record, lays its fields into a
 * nine-slot string list, and lets the user change slots through dialogs before saving them back.
 * One shared list feeds both the activity and the inner adapter, so edits made in row dialogs are
 * what the save button sends. Avatar changes run in order: camera or gallery, then a square UCrop
 * crop, then local downsampling and upload. A successful upload writes the server path into the
 * list's last slot, and the next save carries it. Each HTTP request is tagged with a string built
 * from TAG, and its callback reacts only to that tag.
 */
package com.solronia.yitongjiaoyu.ui.setting

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.bean.UserInfoBean
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.Constants
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityPersonalInfoBinding
import com.solronia.yitongjiaoyu.databinding.ItemPersonalBinding
import com.solronia.yitongjiaoyu.ui.live.CustomPopup
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import com.lxj.xpopup.XPopup
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Used as the request code for loading the user, and as the prefix of the update and upload codes,
 * so each callback can pick out its own answer.
 */
private val TAG: String = PersonalInfoActivity::class.java.simpleName

class PersonalInfoActivity : NewBaseActivity() {

    private lateinit var binding: ActivityPersonalInfoBinding

    private lateinit var myAdapter: MyAdapter

    /**
     * Where the camera writes the full photo; read again when the capture result arrives, as the
     * crop source.
     */
    private var imageUri: Uri? = null

    /**
     * Reassigned at each avatar step: first the camera target, then the crop destination, which
     * the upload later compresses in place and sends.
     */
    private var tempFile: File? = null

    /**
     * Index layout: 0 name, 1 birthday, 2 sex, 3 mobile, 4 email, 5 QQ, 6 and 7 the two address
     * parts, 8 face path. It is only cleared and refilled, never reassigned, because the adapter
     * holds this same instance.
     */
    private var list = arrayListOf<String>()

    /**
     * Gives camera files a second-resolution timestamp name, such as 20240101_120000.jpg.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)

    /**
     * Cropped file name, kept so the upload callback can build the server path.
     */
    private var picname = ""
    // HttpUtils holds its callback softly: the screen keeps it until the answer comes
    private var commonResult: HttpUtils.ICommonResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentBar()
        iniView()

        // With no stored password, no request is made and the list stays empty, so save does
        // nothing and rows stay unbound.
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))) {
            showToLoginTipDialog()
            return
        }
        showLoading()
        commonResult = HttpUtils.ICommonResult { code, result ->
            if (TAG == code) {
                dismissLoading()
                if (result != null) {
                    val code = result.getCode()
                    val data = result.getData()
                    if ("1" == code) {
                        val userinfoBean =
                            JSONObject.parseArray<UserInfoBean>(data, UserInfoBean::class.java)[0]
                        val face = userinfoBean.face
                        val headPath = if (TextUtils.isEmpty(face)) {
                            Constants.URL_BASE_HEAD_B + "/uploads/userIcons/touxiang.jpg"
                        } else {
                            // Drops the first two characters of the stored path before prefixing
                            // the base URL, so "../uploads/userIcons/a.jpg" becomes base +
                            // "/uploads/userIcons/a.jpg".
                            Constants.URL_BASE_HEAD_B + face.substring(2, face.length)
                        }
                        Glide.with(this).load(headPath)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(binding.avatar)
                        // Order matters: the add calls below must fill the indices the adapter,
                        // save and upload code read.
                        list.clear()
                        // 姓名
                        list.add(userinfoBean.reusername)
                        //生日
                        list.add(userinfoBean.birthday)
                        //性别
                        list.add(userinfoBean.sex)
                        //手机号
                        list.add(userinfoBean.mobile)
                        // 邮箱
                        list.add(userinfoBean.email)
                        // qq
                        list.add(userinfoBean.qq)
                        // 地址
                        val split = userinfoBean.address
                            .split("||")
                        // Address is stored as two parts joined by "||". "A||B" fills slots 6 and
                        // 7 with "A" and "B"; with no separator, both slots get the whole address.
                        if (split.isEmpty()) {
                            list.add("")
                            list.add("")
                        } else {
                            list.add(split[0])
                            list.add(split.last())
                        }
                        //头像
                        list.add(userinfoBean.face)
                        // A full refresh is needed because all rows were bound while the list was
                        // empty.
                        myAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        HttpUtils.setICommonResult(commonResult)
        HttpUtils.getUserInfo(TAG, SharedpreferencesUtil.getUserName(this))
    }

    private fun iniView() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.save.setOnClickListener {
            // Before the load succeeds the list has no entries, so indexing below would fail.
            if (list.isEmpty()) return@setOnClickListener
            showLoading()
            commonResult = HttpUtils.ICommonResult { code, result ->
                if (TAG + "updateUserInfo" == code) {
                    dismissLoading()
                    if (result != null) {
                        if ("1" == result.getCode()) {
                            showMessage("更新成功")
                            // Only a non-empty face path is turned into a full URL by the same
                            // two-character strip used on load and stored locally.
                            if (!TextUtils.isEmpty(list[8])) SharedpreferencesUtil.saveUserPhoto(
                                this,
                                Constants.URL_BASE_HEAD_B + list[8].substring(2, list[8].length)
                            )
                            SharedpreferencesUtil.saveSurname(this, list[0])
                            // Other screens listening locally for this action can refresh the name
                            // and photo after the activity closes.
                            val localIntent = Intent("com.userinfo.subfaceimg.success")
                            LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent)
                            finish()
                        } else {
                            showMessage("更新失败")
                        }
                    }
                }
            }
            HttpUtils.setICommonResult(commonResult)
            // Sends slot 8 as it stands: either the face path from load, or the upload path if an
            // avatar upload succeeded. The address slots are rejoined with "||" to match the split
            // on load.
            HttpUtils.updateUserInfo(
                TAG + "updateUserInfo",
                SharedpreferencesUtil.getUserName(this),
                list[0],
                list[8],
                list[1],
                list[2],
                list[3],
                list[5],
                list[4],
                list[6] + "||" + list[7],
            )
        }
        // A placeholder avatar shown until the loaded photo replaces it.
        Glide.with(this).load(R.drawable.wode_touxiang)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.avatar)
        binding.avatar.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("选择图片来源")
                .setPositiveButton("相册") { _, _ -> run { openGallery() } }
                .setNegativeButton("拍照") { _, _ ->
                    run {
                        openCamera()
                    }
                }
                .setCancelable(true)
                .create()
                .show()
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this.context)
            // The adapter gets the activity's own list, not a copy, so dialog edits write straight
            // into what save sends.
            myAdapter = MyAdapter(this.context, list)
            adapter = myAdapter
        }
    }

    /**
     *  打开相册
     */
    private fun openGallery() {
        // The picked image comes back under 3202 in onActivityResult.
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 3202
        )
    }

    /**
     * 检查相机权限，有权限时开始拍照
     */
    private fun openCamera() {
        // When permission is missing, only the request is made; the camera does not start in that
        // call.
        if (!isHasPermission(Manifest.permission.CAMERA)) {
            getPermission(this, arrayOf(Manifest.permission.CAMERA))
        } else {
            startCamera()
        }
    }

    /**
     *  开始拍照
     */
    private fun startCamera() {
        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val format = simpleDateFormat.format(Date())
        tempFile = File(externalCacheDir, "$format.jpg")
        imageUri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(
                this, this.packageName + ".mfileprovider",
                tempFile!!
            )
        } else {
            Uri.fromFile(tempFile)
        }
        // 将拍照结果保存至tempFile对应的Uri中
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        // The photo comes back under 3201 in onActivityResult. The returned intent is not read,
        // because the image is already at imageUri.
        startActivityForResult(openCameraIntent, 3201)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        // Cancelled or failed results fall through, so nothing changes.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    3201 -> { // 拍照获取图片
                        // tempFile now becomes the crop output, while imageUri still points at the
                        // captured photo that serves as the crop source.
                        tempFile = File(externalCacheDir, "${format.format(Date())}.jpg")
                        imageUri?.let {
                            UCrop.of(it, Uri.fromFile(tempFile))
                                .withAspectRatio(1f, 1f)
                                .start(this) // 启动跳转界面
                        }
                    }

                    3202 -> { // 选择相片获取图片
                        // Without a picked Uri there is nothing to crop.
                        val uri = data?.data ?: return@onActivityResult
                        tempFile = File(externalCacheDir, "${format.format(Date())}.jpg")
                        UCrop.of(uri, Uri.fromFile(tempFile)) //源图片的Uri，目标图片保存到的Uri
                            .withAspectRatio(1f, 1f) // 剪切框的宽高比
                            .start(this) // 启动跳转界面
                    }

                    // 69 is the request code UCrop's start uses, so the cropped square is now in
                    // tempFile.
                    69 -> { //裁剪照片
                        Glide.with(binding.avatar)
                            .load(tempFile)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(binding.avatar)
                        // The name is read before the upload because upLoadPic compresses this
                        // same file and uploads it under that name.
                        picname = tempFile!!.name
                        upLoadPic()
                    }
                }
            }
        }
    }

    private fun upLoadPic() {
        // Only the upload callback dismisses this.
        showLoading()
        // 图片不一定保存成功，所以做了空判断处理
        tempFile?.let {
            //进行相片压缩  有可能压缩失败 导致本地相片损坏
            val newOpts = BitmapFactory.Options()
            //只解析图片边沿，获取宽高
            newOpts.inJustDecodeBounds = true
            // The first pass reads only the dimensions into newOpts; no bitmap is built.
            BitmapFactory.decodeFile(it.absolutePath, newOpts)//此时返回bm为空
            val w = newOpts.outWidth
            val h = newOpts.outHeight
            //根据指定的大小计算出压缩值
            val hh = 1050// 设置高度
            val ww = 690// 设置宽度
            // Takes the larger integer ratio of the image to 690×1050, at least 1. A 3000×4000
            // image gives h/hh = 3 and w/ww = 4, so be = 4 and the decode is about a quarter size
            // per side.
            var be = if (h / hh > w / ww) {
                if (h / hh > 1) h / hh else 1
            } else {
                if (w / ww > 1) w / ww else 1
            }
            newOpts.inJustDecodeBounds = false
            newOpts.inSampleSize = be
            // The second pass decodes the real pixels at that sample size.
            val decodeFile = BitmapFactory.decodeFile(it.absolutePath, newOpts)
            var out: FileOutputStream? = null
            try {
                // The file is overwritten in place with the JPEG at quality 80, so the original
                // crop output is replaced.
                out = FileOutputStream(it)
                decodeFile.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                // A compress or write failure stops here, before any upload is sent.
                return
            } finally {
                try {
                    out!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // This local list shadows the field, hence the qualified this@ access in the callback.
            val list = arrayListOf<File>()
            list.add(tempFile!!)
            commonResult = HttpUtils.ICommonResult { code, result ->
                if (TAG + "subPic" == code) {
                    dismissLoading()
                    if (result != null) {
                        if ("1" == result.getCode()) {
                            // Records the server path in slot 8 without saving it; the user must
                            // still press save to store it in the profile.
                            this@PersonalInfoActivity.list[8] = "../uploads/userIcons/$picname"
                        } else {
                            showMessage("头像更新失败")
                        }
                    }
                }
            }
            HttpUtils.setICommonResult(commonResult)
            // Reuses the same tempFile that was just compressed.
            HttpUtils.subPic(TAG + "subPic", list, "UserInfoActivity")
        }
    }

    inner class MyAdapter(val context: Context, val list: MutableList<String>) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ItemPersonalBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemPersonalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The list is empty until the load succeeds, and rows stay unbound until then.
            if (list.isEmpty()) return
            holder.binding.apply {
                // titleArray has eight entries, one per row, and getItemCount matches; slot 8
                // (face) has no row.
                title.text = titleArray[position]
                content.text = list[position]
                content.setOnClickListener {
                    when (position) {
                        // Free-text rows: name, mobile, email, QQ and detail address are edited in
                        // a popup seeded with the current value.
                        0, 3, 4, 5, 7 -> {
                            XPopup.Builder(context).autoOpenSoftInput(true)
                                .asCustom(
                                    CustomPopup(
                                        it.context, title = titleArray[position],
                                        hint = "请填写${titleArray[position]}",
                                        content = list[position]
                                    ) { string ->
                                        list[position] = string
                                        // Only the edited row is rebound; the new value is already
                                        // in the shared list.
                                        notifyItemChanged(position)
                                    })
                                .show()
                        }

                        // The picker opens on today's date, not on the stored birthday.
                        1 -> { // 日期
                            val c = Calendar.getInstance()
                            DatePickerDialog(
                                context, { _, year, monthOfYear, dayOfMonth ->
                                    list[position] = "$year-${monthOfYear + 1}-$dayOfMonth"
                                    notifyItemChanged(position)
                                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                                c.get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }

                        2 -> {  // 性别
                            // The current value preselects 男 at index 0 or 女 at index 1; any other
                            // value preselects nothing (-1).
                            AlertDialog.Builder(context)
                                .setSingleChoiceItems(
                                    arrayOf("男", "女"),
                                    when (list[position]) {
                                        "男" -> 0
                                        "女" -> 1
                                        else -> -1
                                    }
                                ) { dialog, i ->
                                    list[position] = when (i) {
                                        0 -> "男"
                                        else -> "女"
                                    }
                                    dialog.dismiss()
                                    notifyItemChanged(position)
                                }
                                .create().show()
                        }

                        6 -> {  //地址
                            //第一步，创建城市选择器
                            val picker = JDCityPicker() //第一步，创建配置信息
                            val cityConfig = JDCityConfig.Builder() //第二步，设置配置信息（默认可以不用设置，取默认值）
                                .build()
                            cityConfig.showType = JDCityConfig.ShowType.PRO_CITY_DIS
                            //第三步，初始化
                            picker.init(context) //第四步，设置配置信息
                            picker.setConfig(cityConfig)
                            //第五步，设置回调
                            picker.setOnCityItemClickListener(object : OnCityItemClickListener() {
                                //第六步，选择城市后回调该方法
                                override fun onSelected(
                                    province: ProvinceBean,
                                    city: CityBean,
                                    district: DistrictBean
                                ) {
                                    // Province, city and district are joined with no separator,
                                    // and only slot 6 is overwritten; the detail address in slot 7
                                    // is kept.
                                    list[position] = province.name + city.name + district.name
                                    notifyItemChanged(position)
                                }

                                override fun onCancel() {}
                            })
                            //第七步，显示选择器
                            picker.showCityPicker()
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // Fixed at eight rows whatever the list holds, so the face slot at index 8 is never
            // shown.
            return 8
        }
    }

    /**
     * Row titles, in the same order as list indices 0 to 7.
     */
    private val titleArray = arrayListOf(
        "姓名", "生日", "性别", "手机号", "邮箱", "QQ号", "地址", "详细地址"
    )
}
