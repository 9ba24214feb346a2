/*
 * Shows and edits the signed-in user's profile and password, and changes the avatar picture.
 * onCreate locks the form and asks HttpUtils for the profile, and getCommonResult fills the fields
 * from the reply. A request tag built from TAG tells each reply apart: the bare tag loads the
 * profile, "1" saves the profile, "2" uploads the picture and "3" changes the password. The avatar
 * passes through the camera or gallery, then the system crop screen, then `tempFile`. Only when a
 * profile save succeeds and `isPhotoNeedChange` is set is the picture shrunk and uploaded, and the
 * screen then finishes.
 */
package com.solronia.yitongjiaoyu.ui.setting;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.UserInfoBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.widge.CitySelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import superdialog.SuperDialog;

public class UserInfoActivity extends BaseActivity implements HttpUtils.ICommonResult {

    /**
     * Base for every request tag; replies whose tag does not contain it are ignored in
     * getCommonResult.
     */
    private String TAG = UserInfoActivity.class.getSimpleName();
    /**
     * Builds timestamp names for camera files, so two shots in the same second get the same name.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);

    @BindView(R.id.toolbar_title)
    TextView tollbar_title;

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.reusername_et)
    EditText reusername_et;

    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.qq_et)
    EditText qq_et;
    @BindView(R.id.email_et)
    EditText email_et;

    @BindView(R.id.birthday_et)
    EditText birthday_et;
    @BindView(R.id.photo_img)
    ImageView photo_img;
    @BindView(R.id.sex_et)
    EditText sex_et;


    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.detail_address_et)
    EditText detail_address_et;

    @BindView(R.id.edit_btn)
    Button edit_btn;
    @BindView(R.id.update_btn)
    Button update_btn;
    @BindView(R.id.old_psw)
    EditText old_psw;
    @BindView(R.id.new_psw)
    EditText new_psw;
    @BindView(R.id.sure_new_psw)
    EditText sure_new_psw;
    @BindView(R.id.update_psw_btn)
    Button update_psw_btn;

    @BindView(R.id.rb_update_userinfo)
    Button rb_update_userinfo;
    @BindView(R.id.rb_update_password)
    Button rb_update_password;

    //修改密码框
    @BindView(R.id.passrod_al)
    View passrod_al;
    //用户资料框
    @BindView(R.id.userinfo_al)
    View userinfo_al;

    /**
     * Parsed profile from the load reply; stays null until a successful load.
     */
    private UserInfoBean userInfoBean = null;
    //图片实际地址
    private String face="";
    /**
     * Uri the camera writes to; it is kept so the 3201 result can hand it to the crop screen.
     */
    private Uri imageUri;
    /**
     * One file shared by capture, crop output, preview and upload; each camera or gallery pick
     * creates a new one.
     */
    private File tempFile=null;
    /**
     * Name of the cropped file; it becomes the last part of the server path sent as the face
     * field.
     */
    private String picname="";
    /**
     * Set only after a crop returns; a successful profile save then goes on to upload the picture
     * instead of finishing.
     */
    private boolean isPhotoNeedChange=false;
    @BindView(R.id.photo_img_ll)
    View photo_img_ll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Dark status-bar icons and the title-bar colour from CommonConfig are applied before the
        // views are bound.
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        ButterKnife.bind(this);
        tollbar_title.setText("个人信息");

        // The form starts read-only; the edit button unlocks it.
        reusername_et.setEnabled(false);
        phone_et.setEnabled(false);
        qq_et.setEnabled(false);
        email_et.setEnabled(false);
        //useinfo
        birthday_et.setEnabled(false);
        // Not focusable, so a tap runs its click handler (date picker, gender list, city picker)
        // and does not open the keyboard.
        birthday_et.setFocusable(false);
        photo_img.setEnabled(false);
        sex_et.setEnabled(false);
        sex_et.setFocusable(false);
        address_et.setEnabled(false);
        address_et.setFocusable(false);
        detail_address_et.setEnabled(false);

        // The progress dialog opened here is closed by the dismissProDialog at the end of
        // getCommonResult.
        showProDialog();
        // With no stored password the profile is not fetched and a login prompt is shown instead.
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))){
            showToLoginTipDialog();
        }else {
            // Registers this screen as the HttpUtils result receiver before the request, so the
            // reply arrives in getCommonResult under the bare TAG.
            HttpUtils.setICommonResult(this);
            HttpUtils.getUserInfo(TAG, SharedpreferencesUtil.getUserName(this));
        }

    }


    /**
     * One ButterKnife click handler for every tappable view; it hides the keyboard first, then
     * switches on the view id.
     */
    @OnClick({R.id.back_iv, R.id.back_tv,
            R.id.rb_update_userinfo, R.id.rb_update_password,
            R.id.edit_btn, R.id.update_btn, R.id.update_psw_btn,
            R.id.photo_img,
            R.id.address_et, R.id.birthday_et,R.id.sex_et
    })
    public void OnClick(View v) {
        hideSoftWare();
        switch (v.getId()) {
            case R.id.sex_et:
                // Item positions 0 and 1 map to the two labels; cancelling leaves the field as it
                // was.
                final String[] items={"男","女"};
                new SuperDialog.Builder(UserInfoActivity.this)
                        .setMessage("请选择性别")
                        .setItems(items, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which) {
                                if (which==0){
                                    sex_et.setText("男");
                                }else if (which==1){
                                    sex_et.setText("女");
                                }
                            }
                        })
                        .setNegativeButton("取消选择", null)
                        .build();

                break;
            case R.id.back_iv:
            case R.id.back_tv:
                finish();
                break;
            case R.id.address_et:
                // CitySelector hands back the chosen place as one string, which is written into
                // the address field as is.
                new CitySelector(this, new CitySelector.ResultHandler() {
                    @Override
                    public void handle(String city) {
                        address_et.setText(city);
                    }
                }).show();
                break;
            case R.id.birthday_et:
                // The picker opens on today's date.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // 月份从0开始
                        String birthdayStr = i+"-"+(i1+1)+"-"+i2;
                        // Day and month are not zero-padded, so single-digit months and days stay
                        // one character long.
                        birthday_et.setText(birthdayStr);
                    }
                },calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            // Shows the profile panel and hides the password panel; the two tab buttons swap their
            // highlighted and plain styles.
            case R.id.rb_update_userinfo:
                passrod_al.setVisibility(View.GONE);
                userinfo_al.setVisibility(View.VISIBLE);
                rb_update_userinfo.setTextColor(Color.WHITE);
                rb_update_userinfo.setBackgroundResource(R.drawable.rect_bg_select_left);
                rb_update_password.setTextColor(getResources().getColor(R.color.textcolor_blue));
                rb_update_password.setBackgroundResource(R.drawable.rect_bg_right);
                break;
            // Shows the password panel, the reverse of the case above.
            case R.id.rb_update_password:
                passrod_al.setVisibility(View.VISIBLE);
                userinfo_al.setVisibility(View.GONE);
                rb_update_userinfo.setTextColor(getResources().getColor(R.color.textcolor_blue));
                rb_update_userinfo.setBackgroundResource(R.drawable.rect_bg_left);
                rb_update_password.setTextColor(Color.WHITE);
                rb_update_password.setBackgroundResource(R.drawable.rect_bg_select_right);
                break;
            case R.id.edit_btn:
                // The enabled state of the nickname field marks the mode: disabled means view
                // mode, so this tap unlocks the form and the update button.
                if (!reusername_et.isEnabled()) {
                    reusername_et.setEnabled(true);
                    phone_et.setEnabled(true);
                    qq_et.setEnabled(true);
                    email_et.setEnabled(true);
                    //useinfo
                    birthday_et.setEnabled(true);
                    photo_img.setEnabled(true);
                    sex_et.setEnabled(true);
                    detail_address_et.setEnabled(true);
                    address_et.setEnabled(true);

                    photo_img_ll.setBackgroundResource(R.drawable.edittext_shape2);
                    birthday_et.setBackgroundResource(R.drawable.edittext_shape2);
                    sex_et.setBackgroundResource(R.drawable.edittext_shape2);
                    detail_address_et.setBackgroundResource(R.drawable.edittext_shape2);
                    address_et.setBackgroundResource(R.drawable.edittext_shape2);

                    reusername_et.setBackgroundResource(R.drawable.edittext_shape2);
                    phone_et.setBackgroundResource(R.drawable.edittext_shape2);
                    qq_et.setBackgroundResource(R.drawable.edittext_shape2);
                    email_et.setBackgroundResource(R.drawable.edittext_shape2);
                    update_btn.setBackgroundResource(R.drawable.ripple_bg_blue);
                    update_btn.setEnabled(true);
                }else{
                    // In edit mode a confirm dialog is built whose positive choice runs the
                    // update_btn case through callOnClick.
                    new SuperDialog.Builder(UserInfoActivity.this)
                            .setMessage("是否提交更新？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("更新", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    update_btn.callOnClick();
                                }
                            })
                            .build();
                    if (userInfoBean!=null){
                        String address="";
                        if (!TextUtils.isEmpty(address_et.getText().toString())){
                            address=address_et.getText().toString().replace(" - ","||");
                        }
                        String detail_address_str="";
                        if (!TextUtils.isEmpty(detail_address_et.getText().toString())){
                            detail_address_str=detail_address_et.getText().toString();
                        }


                    }
                    // The form locks again and the update button is greyed out at once, without
                    // waiting for the answer to the dialog.
                    reusername_et.setEnabled(false);
                    phone_et.setEnabled(false);
                    qq_et.setEnabled(false);
                    email_et.setEnabled(false);
                    //useinfo
                    birthday_et.setEnabled(false);
                    sex_et.setEnabled(false);
                    detail_address_et.setEnabled(false);
                    address_et.setEnabled(false);
                    photo_img.setEnabled(false);

                    photo_img_ll.setBackgroundDrawable(null);
                    birthday_et.setBackgroundDrawable(null);
                    sex_et.setBackgroundDrawable(null);
                    detail_address_et.setBackgroundDrawable(null);
                    address_et.setBackgroundDrawable(null);

                    reusername_et.setBackgroundDrawable(null);
                    phone_et.setBackgroundDrawable(null);
                    qq_et.setBackgroundDrawable(null);
                    email_et.setBackgroundDrawable(null);
                    update_btn.setBackgroundResource(R.drawable.ripple_bg_drawable_gray_corner);
                    update_btn.setEnabled(false);
                }
                break;
            case R.id.update_btn:
                // Every empty field is sent as an empty string. The reply comes back under
                // TAG+"1".
                showProDialog();
                HttpUtils.setICommonResult(this);
                String reusername="";
                if (!TextUtils.isEmpty(reusername_et.getText().toString())){
                    reusername=reusername_et.getText().toString();
                }
                String birthday="";
                if (!TextUtils.isEmpty(birthday_et.getText().toString())){
                    birthday=birthday_et.getText().toString();
                }
                String sex_sel="";
                if (!TextUtils.isEmpty(sex_et.getText().toString())){
                    sex_sel=sex_et.getText().toString();
                }
                String mobile="";
                if (!TextUtils.isEmpty(phone_et.getText().toString())){
                    mobile=phone_et.getText().toString();
                }
                String qq="";
                if (!TextUtils.isEmpty(qq_et.getText().toString())){
                    qq=qq_et.getText().toString();
                }

                String Email="";
                if (!TextUtils.isEmpty(email_et.getText().toString())){
                    Email=email_et.getText().toString();
                }

                // 图片更新 如未更新则传原来的图片
                if (isPhotoNeedChange){
                    face="../uploads/userIcons/"+picname;
                }
                // The picker's " - " separator becomes "||"; an empty address falls back to a
                // fixed province and city pair.
                String address="";
                if (!TextUtils.isEmpty(address_et.getText().toString())){
                    address=address_et.getText().toString().replace(" - ","||");
                }else{
                    address="北京||东城";
                }
                String detail_address="";
                // The detail is appended as a third "||" part. For example, "A - B" plus "C" gives
                // "A||B||C", and an empty detail gives "A||B|| ".
                if (!TextUtils.isEmpty(detail_address_et.getText().toString())){
                    detail_address=detail_address_et.getText().toString();
                    detail_address=address+"||"+detail_address;
                }else{
                    detail_address=address+"|| ";
                }
                HttpUtils.updateUserInfo(TAG+"1",SharedpreferencesUtil.getUserName(this),
                        reusername,
                        face,
                        birthday,
                        sex_sel,
                        mobile,qq,Email,detail_address);
                break;
            case R.id.photo_img:
                // Choice 0 opens the camera and choice 1 opens the gallery; tapping outside does
                // not close this dialog.
                String[] items_file = { "拍照", "从相册选择"};
                new SuperDialog.Builder(UserInfoActivity.this)
                        .setTitle("请选择上传图片途径", 0xff007aff)
                        .setCanceledOnTouchOutside(false)
                        .setItems(items_file, getResources().getColor(R.color.textcolor_blue), Color.WHITE, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which) {
                                if(which == 0){
                                    openCamera();//打开相机
                                }else if(which == 1){
                                    openGallery();//打开相册
                                }
                            }
                        }).setNegativeButton("取消", null)
                        .setCancelable(true)
                        .build();

                break;
            case R.id.update_psw_btn:
                // The checks run in order and the first failure shows a toast and stops. Old
                // password present, new one present and 6 to 20 characters long, confirmation
                // present and equal to it.
                if (TextUtils.isEmpty(old_psw.getText().toString())) {
                    showToast("请输入旧密码");
                } else if (TextUtils.isEmpty(new_psw.getText().toString())) {
                    showToast("请输入新密码");
                }else if (!(new_psw.getText().toString().length() <=20 && new_psw.getText().toString().length() >= 6)) {
                    showToast("密码长度需6至20位");
                } else if (TextUtils.isEmpty(sure_new_psw.getText().toString())) {
                    showToast("确认新密码不能为空");
                } else if (!sure_new_psw.getText().toString().equals(new_psw.getText().toString())) {
                    showToast("两次输入密码不一致");
                } else if (!(sure_new_psw.getText().toString().length() <=20 && sure_new_psw.getText().toString().length() >= 6)) {
                    showToast("密码长度需6至20位");
                } else {
                    // Sent under TAG+"3"; on success getCommonResult closes the screen.
                    HttpUtils.setICommonResult(this);
                    HttpUtils.updateUserPsw(TAG + "3",
                            SharedpreferencesUtil.getUserName(this),
                            old_psw.getText().toString(),
                            new_psw.getText().toString());
                }
                break;

        }
    }

    /**
     * Without camera permission this only asks for it through getPermission and does not start the
     * camera.
     */
    private void openCamera(){
        if(!isHasPermission(Manifest.permission.CAMERA)){
            String[] permission = new String[] {Manifest.permission.CAMERA};
            getPermission(this,permission);
        }else{
            startCamera();
        }
    }
    /**
     * 开启相机
     */
    public void startCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName=simpleDateFormat.format(new Date());
        tempFile = new File(getExternalCacheDir(),fileName+".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getApplicationContext(),
                    getApplicationContext().getPackageName()+".mfileprovider", tempFile);
        } else {
            imageUri = Uri.fromFile(tempFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request 3201; on success onActivityResult sends imageUri to the crop screen.
        startActivityForResult(intent, 3201);
    }
    /**
     * 开启相册
     */
    private void openGallery(){
        // Request 3202; the picked image's Uri comes back in the result intent.
        Intent intent1 = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent1, 3202);
    }

    private void galleryAddPic(String mCurrentPhotoPath) {
        // Wraps the file path in a media-scanner intent, but sends it through
        // LocalBroadcastManager, so only receivers registered in this process get it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        LocalBroadcastManager.getInstance(this).sendBroadcast(mediaScanIntent);

    }
    /**
     * Only RESULT_OK (-1) is handled, so a cancelled camera, gallery or crop leaves the current
     * picture and flags as they were.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        if (resultCode == -1) {
            switch (requestCode) {
                case 3201:
                    // The camera has written to tempFile through imageUri; the crop then writes
                    // back to that same file.
                    startPhotoZoom(imageUri);
                    break;
                case 3202:
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    // A fresh timestamped tempFile is made as the crop target, so the picked
                    // gallery file itself is not overwritten.
                    Uri uri = data.getData();
                    //使用头像存放文件名称
                    String fileName=simpleDateFormat1.format(new Date())+".jpg";
                    tempFile = new File(getExternalCacheDir(),fileName);
                    startPhotoZoom(uri);
                    break;
                case 3203://裁剪
                    // The crop has written to tempFile; its name is kept for the face path and the
                    // image is previewed. The upload waits for a successful profile save.
                    picname=tempFile.getName();
                    Bitmap bitmap = BitmapFactory.decodeFile(tempFile.toString());
                    photo_img.setImageBitmap(bitmap);
                    isPhotoNeedChange=true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs only after the profile save succeeds. It shrinks tempFile in place, then uploads it
     * under TAG+"2".
     */
    private void upLoadPic(){
        try {
            if (tempFile == null)return;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the width and height without loading pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(tempFile.getAbsolutePath(), options);
            int comimageHeight=1050;
            int comimageWidth=690;
            // The larger of the two integer ratios against 690x1050 is the sample size, and
            // anything up to 1 means no shrinking. For example, 1380x3200 gives ratios 2 and 3, so
            // the image is decoded at 1/3 size.
            int imageH = options.outHeight/comimageHeight;
            int imageW = options.outWidth/comimageWidth;
            int inSampleSize =1;//默认不压缩
            if(imageH > imageW){
                if(imageH>1){
                    inSampleSize = imageH;
                }
            }else{
                if(imageW>1){
                    inSampleSize = imageW;
                }
            }
            //使用新的inSampleSize重新解析图片
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath(), options);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(tempFile);
                // Re-encodes as JPEG at quality 80 over the same file; a failed write returns
                // before any upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // HttpUtils.subPic takes a list; here it holds only the one avatar file.
            ArrayList<File> filelist=new ArrayList<>();
            filelist.add(tempFile);
            HttpUtils.setICommonResult(this);
            HttpUtils.subPic(TAG+"2",filelist,"UserInfoActivity");
        } catch (Throwable $ex) {
            throw $ex;
        }
    }
    /**
     * 剪切图片
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // Asks the system crop screen for a 1:1 crop scaled to 300x300, written as JPEG to
        // tempFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        Uri photoUri = Uri.fromFile(tempFile);

        // From API 24 on, the read and write grants let the crop app use the source Uri and the
        // output Uri.
        if(Build.VERSION.SDK_INT >= 24){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300); // outputX outputY 是裁剪图片宽高
        // The crop result is read from tempFile under request 3203, not from data returned in the
        // intent.
        intent.putExtra("return-data", false); //不直接返回图片
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 3203);
    }



    //返回值区
    @Override
    public void getCommonResult(String requestTag, CommonResult commonResults) {
        // Replies are told apart by exact tag match below; this first check drops replies whose
        // tag does not contain TAG.
        if (!requestTag.contains(TAG))return;
        if (commonResults!=null){
            String status= commonResults.getCode();
            String revdata=commonResults.getData();
            String msg=commonResults.getMessage();
                if (requestTag.equals(TAG))
                {
                    // The profile is shown only when the reply's machine id equals this device's
                    // IMEI; otherwise the exit dialog is shown.
                    if (!TextUtils.isEmpty(commonResults.getMacid())&&commonResults.getMacid().equals(CommonUtils.getImei(this))){
                        // The data comes as a JSON array with one element, so stripping every
                        // square bracket leaves a single object for fastjson.
                        if (status.equals("1")){
                            String datastr=revdata;
                            //去除[]
                            datastr=datastr.replace("[","").replace("]","");
                            userInfoBean= JSONObject.parseObject(datastr, UserInfoBean.class);
                            // `face` keeps the raw relative path for later saves. For display, the
                            // first three characters are cut and URL_BASE_HEAD is put in front, so
                            // "../uploads/x.jpg" becomes URL_BASE_HEAD + "uploads/x.jpg".
                            face=userInfoBean.face;
                            if (!TextUtils.isEmpty(userInfoBean.face)) {
                                userInfoBean.face = Constants.URL_BASE_HEAD + userInfoBean.face.substring(3, userInfoBean.face.length());
                            } else {
                                // With no face on the server, the stored picture URL is used, and
                                // if that is empty too, a fixed default picture under
                                // URL_BASE_HEAD.
                                if (!TextUtils.isEmpty(SharedpreferencesUtil.getHeadImageUrl(this))) {
                                    userInfoBean.face = SharedpreferencesUtil.getHeadImageUrl(this);
                                } else {
                                    userInfoBean.face = Constants.URL_BASE_HEAD + "uploads/userIcons/touxiang.jpg";
                                }
                            }
                            reusername_et.setText(userInfoBean.reusername);
                            //useinfo
                            birthday_et.setText(userInfoBean.birthday);
                            sex_et.setText(userInfoBean.sex);
                            phone_et.setText(userInfoBean.mobile);
                            qq_et.setText(userInfoBean.qq);
                            email_et.setText(userInfoBean.email);
                            // A user name that passes checkPhoneNum shows characters 0 to 2, four
                            // asterisks, then characters 7 to 10, so "12345678901" shows as
                            // "123****8901".
                            if (CommonUtils.checkPhoneNum(SharedpreferencesUtil.getUserName(this))){
                                String username_str=SharedpreferencesUtil.getUserName(this).substring(0,3)+"****"+ SharedpreferencesUtil.getUserName(this).substring(7,11);
                                username.setText(username_str);
                            }else{
                                username.setText(SharedpreferencesUtil.getUserName(this));
                            }
                            // The full picture URL is saved to preferences and loaded into the
                            // avatar view with Glide.
                            SharedpreferencesUtil.saveUserPhoto(this,userInfoBean.face);
                            Glide.with(this).load(userInfoBean.face).into(photo_img);
                            if (!TextUtils.isEmpty(userInfoBean.address)) {
                                //地址格式：省||市||详细地址
                                String address[] = userInfoBean.address.replace(" ", "").replace("||", "_").split("_");
                                if (address.length > 1) {

                                    address_et.setText(address[0] + " - " + address[1]);

                                }
                                if (address.length > 2) {
                                    detail_address_et.setText(address[2]);
                                }
                            }
                        }else{
                            showToast("获取数据失败");
                        }
                    }else{
                        try {
                            showHaveExitDialog(false);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }else if(requestTag.equals(TAG+"1")) {//更新基本信息
                    // Profile saved. With a new photo the progress dialog stays open through the
                    // upload; otherwise the screen closes.
                    if (status.equals("1")){
                        if(isPhotoNeedChange){
                            showToast("更新成功，上传图片...");
                            upLoadPic();
                        }else{
                            showToast("更新成功");
                            dismissProDialog();
                            finish();
                        }
                    }else{
                        showToast("更新失败");
                        dismissProDialog();
                    }

                }else if(requestTag.equals(TAG+"2")) {//上传图片
                    // On a successful upload, `face` still holds "../uploads/userIcons/<picname>"
                    // from the save, so it is turned into a full URL the same way as on load.
                    if (commonResults.code.equals("1")) {
                        showToast("提交成功");
                        if (face.contains("../")){
                            face=Constants.URL_BASE_HEAD+face.substring(3,face.length());
                        }
                        SharedpreferencesUtil.saveUserPhoto(this,face);
                        dismissProDialog();
                        // Local broadcast sent so that screens listening for it can refresh the
                        // avatar before this one closes.
                        Intent nameIntent = new Intent("com.userinfo.subfaceimg.success");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(nameIntent);
                        //刷新个人图片界面
                        finish();
                    } else {
                        showToast("上传图片失败");
                        dismissProDialog();
                    }
                }else if(requestTag.equals(TAG+"3")){//修改密码
                    // A successful password change closes the screen; a failure keeps the form
                    // filled so it can be retried.
                    if (commonResults.code.equals("1")) {
                        showToast("修改成功");
                        finish();
                    } else {
                        showToast("提交失败");
                    }
                }

        }
        // Runs for every reply that passes the tag check, including those whose branches have
        // already closed the dialog.
        dismissProDialog();
    }


}
