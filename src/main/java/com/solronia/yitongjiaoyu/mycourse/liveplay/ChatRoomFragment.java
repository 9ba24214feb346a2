/*
 * Runs the live-class chat room: a WebSocket client joins a channel and receives chat, ban, unban,
 * status and head-count messages, and displayable ones go into a shared list shown by an inner
 * RecyclerView adapter with text, picture and ban-notice rows. Outgoing text is turned into JSON
 * with Gson and sent on the socket. Outgoing pictures come from the camera or gallery, are shown
 * at once from the local file, and are uploaded over HTTP; the address returned in getCommonResult
 * is then sent as an [image:...] message. A forbidden flag, set by server messages and backed by a
 * stored end time, gates both send paths. onCreateView must build the adapter before the socket
 * connects, because incoming messages notify it.
 */
package com.solronia.yitongjiaoyu.mycourse.liveplay;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.AliyunBaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.FindRealPath;
import com.solronia.yitongjiaoyu.baselibrary.util.ImageUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.liveplay.GlobalOnItemClickManagerUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import superdialog.SuperDialog;

public class ChatRoomFragment extends AliyunBaseFragment implements HttpUtils.ICommonResult {

    /**
     * Request code for the gallery pick; onActivityResult tells the two picture sources apart by
     * it.
     */
    private final static int GALLERY = 0;

    /**
     * Request code for the camera capture, whose output goes to tempFile.
     */
    private static final int TAKE_PHOTO = 1;

    /**
     * Also used as the HTTP upload tag; getCommonResult ignores results whose tag doesn't contain
     * it.
     */
    private static final String TAG = ChatRoomFragment.class.getSimpleName();

    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Single backing list for every row. The adapter holds this same reference, so a row appears
     * when it is added here and the adapter is notified. Socket callbacks post their adds with
     * runOnUiThread, so the shown code changes the list only on the main thread.
     */
    private List<ChatRoom> chatRoomList = new ArrayList<>();
    /**
     * Created in initChat and null until then, so the send paths check it before use.
     */
    WebSocketClient mSocketClient;
    private EditText editText;
    private ImageView imageView;
    private ImageView pic;
    private RelativeLayout emotion_layout;
    private Button send;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment chatEmotionFragment;
    private ChatAdapter chatAdapter;
    private Activity mActivity;
    /**
     * Static, so each newInstance call overwrites these for all instances; onCreateView reads them
     * back from the arguments bundle, which survives fragment recreation.
     */
    private static String id;
    private static String userName;
    private static String mUserId;
    private static String mSurName;

    boolean forbidden;// 是否禁言
    private CallBack callBack;// 更新人数回调
    /**
     * One reconnect prompt shared by the text, picture and upload paths. Both buttons reset it to
     * null, so the next failure builds a fresh dialog; while it exists, another failure only shows
     * it again.
     */
    AlertDialog alertDialog = null;

    private EmotionInputDetector mDetector;
    /**
     * Camera output file, set in startCamera and read when the capture result returns, so it must
     * live on after the camera activity starts.
     */
    private File tempFile;
    /**
     * Half the screen width and height, computed in onCreateView; showPic fits chat images inside
     * this box.
     */
    float width, height;
    /**
     * Names camera files from the current time to the second, so two shots in the same second
     * share a name.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);

    /**
     * Stores the values both in the static fields and in the arguments bundle. The name argument
     * fills both userName and mUserId, and mUserId is what onOpen sends as userId.
     */
    public static ChatRoomFragment newInstance(String uid, String name, String surName) {
        id = uid;
        userName = name;
        mUserId = name;
        mSurName = surName;
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", R.layout.fragement_chatroom);
        bundle.putString("uid", uid);
        bundle.putString("name", name);
        bundle.putString("surName", surName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for dialogs, toasts, preferences and runOnUiThread; the cast assumes the host
        // context is an Activity.
        mActivity= (Activity) context;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Arguments win over the static values; each getString falls back to the current static
        // value when its key is absent.
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString("uid", id);
            userName = args.getString("name", userName);
            mUserId = args.getString("name", mUserId);
            mSurName = args.getString("surName", mSurName);
        }
        // Inflated with the application context and no parent, so no container layout params are
        // applied.
        rootView = LayoutInflater.from(StudioUnitcornApplication.getInstance().getApplicationContext()).inflate(R.layout.fragement_chatroom, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        editText = (EditText) rootView.findViewById(R.id.edit_text);
        imageView = (ImageView) rootView.findViewById(R.id.emotion_button);
        pic = (ImageView) rootView.findViewById(R.id.pic);
        send = (Button) rootView.findViewById(R.id.emotion_send);
        emotion_layout = (RelativeLayout) rootView.findViewById(R.id.emotion_layout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

        // Example: a 1080 by 1920 screen gives width 540 and height 960.
        width = SharedpreferencesUtil.getScreenWidth(getContext())/2.0F;
        height = SharedpreferencesUtil.getScreenHeight(getContext())/2.0F;

        // Sends the typed text as a chat message, but only after checking that the socket is open
        // and the user is not banned.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                final ChatRoom chatRoom = new ChatRoom();
                // Trimmed, so input of only whitespace counts as empty and nothing is sent.
                String content = editText.getText().toString().trim();

                // A missing or closed socket shows the reconnect prompt and stops here; the text
                // is not queued for later.
                if (mSocketClient == null || !mSocketClient.isOpen()) {
                    if (alertDialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("聊天室已断开连接");
                        builder.setMessage("是否重新连接");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog = null;
                                // Reopens the same client, which joins the channel again through
                                // onOpen once connected.
                                mSocketClient.reconnect();// 重新连接
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog = null;
                                dialog.dismiss();
                            }
                        });
                        alertDialog = builder.create();
                    }
                    // The dialog may still be showing from an earlier failure, so show is only
                    // called when it is hidden.
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    return;
                }
                // The flag alone does not decide: the stored end time tells whether the ban has
                // run out.
                if (forbidden) {
                    String forbidTime = SharedpreferencesUtil.getForbidTime(mActivity);
                    // 与保存禁言时间时的格式一致
                    SimpleDateFormat forbidFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    try {
                        // Parsing the stored text gives the ban end in epoch milliseconds. A
                        // permanent ban was stored as epoch zero, which formats and parses back to
                        // zero in the same time zone.
                        Date date = forbidFormat.parse(forbidTime);
                        if (date == null) return;
                        if (date.getTime() == 0) {
                            Toast.makeText(mActivity, "您被永久禁言", Toast.LENGTH_SHORT).show();
                        } else {
                            Date currentDate = new Date();
                            // The ban has expired, so the flag is cleared and the message goes out
                            // as if the user had never been banned.
                            if (currentDate.getTime() > date.getTime()) {
                                forbidden = false;
                                if (!TextUtils.isEmpty(content)) {
                                    chatRoom.setType("msg");
                                    chatRoom.setMsg(content);
                                    String jsonFile = gson.toJson(chatRoom);// 转成json字符串
                                    mSocketClient.send(jsonFile);// 发送消息到服务器
                                    // Set after toJson, so only the local copy is marked as the
                                    // user's own and rendered with the 我 label; this value is not
                                    // part of the sent JSON.
                                    chatRoom.setUserType(0);// 设置用户类型为自己
                                    chatRoomList.add(chatRoom);
                                    chatAdapter.notifyDataSetChanged();
                                    recyclerView.smoothScrollToPosition(recyclerView.getBottom());
                                    editText.setText("");
                                }
                            } else {
                                // Example: 45,300 ms left shows 45 seconds; 150,000 ms shows 2
                                // minutes, since integer division drops the remainder.
                                long difference = date.getTime() - currentDate.getTime();
                                if (difference < 60 * 1000) {
                                    Toast.makeText(mActivity, "您被禁言,还有" + (int) (difference / 1000) + "秒", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mActivity, "您被禁言,还有" + (int) (difference / (60 * 1000)) + "分钟", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (ParseException e) {
                        // A stored time in another format lands here, and the message is dropped
                        // without a notice to the user.
                        e.printStackTrace();
                    }
                } else {
                    // Not banned: the same send-and-append steps as the expired-ban branch.
                    if (!TextUtils.isEmpty(content)) {
                        chatRoom.setType("msg");
                        chatRoom.setMsg(content);
                        String jsonFile = gson.toJson(chatRoom);// 转成json字符串
                        mSocketClient.send(jsonFile);// 发送消息到服务器
                        chatRoom.setUserType(0);// 设置用户类型为自己
                        chatRoomList.add(chatRoom);
                        chatAdapter.notifyDataSetChanged();
                        recyclerView.smoothScrollToPosition(recyclerView.getBottom());
                        editText.setText("");
                    }
                }
            }
        });

        // Picture button. It runs the same connection and ban checks as the send button, then
        // opens a chooser whose first item starts the camera and second opens the gallery.
        pic.setOnClickListener(view -> {
            final String[] items = new String[]{"拍照", "从相册选择"};
            if (mSocketClient == null || !mSocketClient.isOpen()) {
                if (alertDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("聊天室已断开连接");
                    builder.setMessage("是否重新连接");
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog = null;
                            mSocketClient.reconnect();// 重新连接
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog = null;
                            dialog.dismiss();
                        }
                    });
                    alertDialog = builder.create();
                }
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                return;
            }

            if (forbidden) {
                String forbidTime = SharedpreferencesUtil.getForbidTime(mActivity);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);// 日历->日期格式化
                try {
                    Date date = simpleDateFormat.parse(forbidTime);
                    if (date == null) return;
                    if (date.getTime() == 0) {
                        Toast.makeText(mActivity, "您被永久禁言", Toast.LENGTH_SHORT).show();
                    } else {
                        Date currentDate = new Date();
                        if (currentDate.getTime() > date.getTime()) {
                            // Expired ban: the flag is cleared and the chooser opens as in the
                            // unbanned branch.
                            forbidden = false;
                            // 显示图片途径选择框
                            new SuperDialog.Builder(getActivity())
                                    .setTitle("请选择上传图片途径", 0xFF007AFF)
                                    .setCanceledOnTouchOutside(false)
                                    .setItems(items, getResources().getColor(R.color.textcolor_blue), Color.WHITE, which -> {
                                        // Index 0 is the camera entry and 1 the gallery entry,
                                        // following the order of the items array.
                                        if (which == 0) {
                                            openCamera();
                                        } else if (which == 1) {
                                            openGallery();
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .setCancelable(true)
                                    .build();
                        } else {
                            long difference = date.getTime() - currentDate.getTime();
                            if (difference < 60 * 1000) {
                                Toast.makeText(mActivity, "您被禁言,还有" + (int) (difference / 1000) + "秒", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "您被禁言,还有" + (int) (difference / (60 * 1000)) + "分钟", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // 显示图片途径选择框
                new SuperDialog.Builder(getActivity())
                        .setTitle("请选择上传图片途径", 0xFF007AFF)
                        .setCanceledOnTouchOutside(false)
                        .setItems(items, getResources().getColor(R.color.textcolor_blue), Color.WHITE, which -> {
                            if (which == 0) {
                                openCamera();
                            } else if (which == 1) {
                                openGallery();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(true)
                        .build();
            }
        });

        // Order matters: the adapter must exist before initChat connects, because onMessage
        // notifies chatAdapter. An exception in any step is logged, and the view is still
        // returned, only partly set up.
        try {
            initChatList();
            initEmotion();
            initChat();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void openCamera() {
        // Without the camera permission the request is made and the camera is not started in this
        // call.
        if (isHasPermission(Manifest.permission.CAMERA)) {
            startCamera();
        } else getPermission(this, new String[]{Manifest.permission.CAMERA});
    }

    public void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//拍照
        // Nothing starts without an attached activity, since the photo file lives in the
        // activity's external cache dir.
        if (getActivity() == null) {
            return;
        }
        String filename = simpleDateFormat.format(new Date());
        tempFile = new File(getActivity().getExternalCacheDir(), filename + ".jpg");

        Uri uri;
        // From Android N a raw file URI can't be handed to another app, so a FileProvider URI is
        // used; its authority is the package name plus .mfileprovider and must match a declared
        // provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), getActivity().getApplicationContext().getPackageName() + ".mfileprovider", tempFile);// 特别要引用AndroidMenifest的权限
        } else {
            uri = Uri.fromFile(tempFile);
        }
        // The camera writes the full-size photo to this URI, so onActivityResult reads tempFile
        // instead of image data from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//拍照后保存在指定的File中
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * ACTION_PICK on the external images store; the chosen URI comes back in onActivityResult
     * under GALLERY.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks do nothing.
        if (resultCode == Activity.RESULT_OK) {
            File file;

            if (requestCode == GALLERY) {
                //打开相册的结果
                if (null != data && null != data.getData()) {
                    Uri selectedImage = data.getData();// 获取系统返回的照片的Uri
                    // Below Android Q the content URI is resolved to a file path and rotated by
                    // ImageUtils; from Q on, the image is copied from the URI instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        String path = FindRealPath.getPath(getContext(), selectedImage);
                        file = ImageUtils.picDegree(getContext(), path, false);// 图片旋转,保存到本地
                    } else {
                        file = ImageUtils.getCopyImageFile(getContext(), selectedImage);
                    }
                    // No usable file means no row and no upload.
                    if (file == null) {
                        return;
                    }
                    // The row is shown at once from the local file. Its [image: prefix makes the
                    // adapter treat it as a picture row, and userType 0 makes the adapter load the
                    // file instead of the text address.
                    ChatRoom message = new ChatRoom();
                    message.setType("msg");
                    message.setMsg("[image:baidu.com]");
                    message.setUserType(0);// 设置用户类型为自己
                    message.setFile(file);
                    chatRoomList.add(message);
                    // notifyItemInserted at size minus one matches the single add just made.
                    chatAdapter.notifyItemInserted(chatRoomList.size() - 1);
                    recyclerView.smoothScrollToPosition(recyclerView.getBottom());
                    List<File> files = new ArrayList<>();
                    files.add(file);
                    // Registers this fragment to receive the upload result, which arrives in
                    // getCommonResult with the TAG-based tag.
                    HttpUtils.setICommonResult(this);
                    HttpUtils.uploadPic(TAG, files);
                }
            } else if (requestCode == TAKE_PHOTO) {
                // tempFile is null when startCamera returned early. picDegree is called with true
                // here and with false for gallery pictures.
                if (tempFile != null) {
                    file = ImageUtils.picDegree(getContext(), tempFile.getAbsolutePath(), true);// 图片旋转
                    ChatRoom message = new ChatRoom();
                    message.setType("msg");
                    message.setMsg("[image:baidu.com]");
                    message.setUserType(0);// 设置用户类型为自己
                    message.setFile(file);
                    chatRoomList.add(message);
                    chatAdapter.notifyItemInserted(chatRoomList.size() - 1);
                    recyclerView.smoothScrollToPosition(recyclerView.getBottom());
                    List<File> files = new ArrayList<>();
                    files.add(file);
                    HttpUtils.setICommonResult(this);
                    HttpUtils.uploadPic(TAG, files);
                }
            }
        }
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        // Results for other requests, or without a body, are ignored; a tag only needs to contain
        // TAG to pass.
        if (!requestTag.contains(TAG) || commonResult == null) return;
        String bodyData = commonResult.getBody();
        if (TextUtils.isEmpty(bodyData)) return;
        ChatRoom chatRoom = new ChatRoom();
        final Gson gson = new Gson();
        chatRoom.setType("msg");
        // The response body is taken as the uploaded image address and wrapped in the form that
        // getItemViewType and onBindViewHolder parse; for example, body x/y.jpg becomes
        // [image:x/y.jpg].
        chatRoom.setMsg("[image:" + bodyData + "]");
        String jsonFile = gson.toJson(chatRoom);// 转成json字符串

        // If the socket is closed, the picture stays in the list locally but this message is not
        // sent; the reconnect prompt does not resend it.
        if (mSocketClient != null && mSocketClient.isOpen()) {
            mSocketClient.send(jsonFile);// 发送消息到服务器
        } else {
            if (alertDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("聊天室已断开连接,发送失败!");
                builder.setMessage("是否重新连接");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog = null;
                        mSocketClient.reconnect();// 重新连接
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog = null;
                        dialog.dismiss();
                    }
                });
                alertDialog = builder.create();
            }
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Loads a URL string or a File into an ImageView that may be reused. The running Glide target
     * is kept in the view's tag under R.id.img, so a rebind first clears the previous request and
     * an old load can't land in a reused view. A null source just clears the view and the tag.
     */
    private void urlonGlide(Object uri, ImageView imageView) {
        Object previous = imageView.getTag(R.id.img);
        if (previous instanceof Target) {
            Glide.with(mActivity).clear((Target<?>) previous);
        }
        imageView.setImageDrawable(null);
        if (uri == null) {
            imageView.setTag(R.id.img, null);
            return;
        }
        // A CustomTarget hands over the raw bitmap, so showPic can size it itself instead of Glide
        // fitting it to the view.
        CustomTarget<Bitmap> target = Glide.with(mActivity)
                .asBitmap()
                .load(uri)
                .into(new CustomTarget<Bitmap>() {
                    // Called when Glide clears this target, for example on the next rebind, so the
                    // view doesn't keep a released bitmap.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        showPic(bitmap, imageView);
                    }
                });
        imageView.setTag(R.id.img, target);
    }

    /**
     * Fits the bitmap in the width by height box from onCreateView, keeping the aspect ratio. With
     * width 540 and height 960: 200x300 fits but is narrower than 270, so it is scaled by 1.35 to
     * 270x405. 1000x500 is scaled by 0.54 to 540x270, and 400x2000 by 0.48 to 192x960. For
     * 2000x3000 the ratios are 0.27 and 0.32, and the smaller one, 0.27, gives 540x810.
     */
    private void showPic(Bitmap bitmap, ImageView imageView) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if (bitmapWidth <= width && bitmapHeight <= height) {// 宽高都未超出显示范围,过窄的图片放大到一半宽度
            // Only the width is tested here, and scaling is uniform, so the height grows by the
            // same factor.
            if (bitmapWidth < width / 2) {
                Matrix matrix = new Matrix();
                float scale = width / 2 / bitmapWidth;
                matrix.setScale(scale, scale);
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                imageView.setImageBitmap(bitmap1);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } else if (bitmapWidth > width && bitmapHeight <= height) {// 宽度超出,高度未超出,按宽度缩放
            Matrix matrix = new Matrix();
            float scale = width / bitmapWidth;
            matrix.setScale(scale, scale);
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            imageView.setImageBitmap(bitmap1);
        } else if (bitmapWidth <= width && bitmapHeight > height) {// 宽度未超出,高度超出,按高度缩放
            Matrix matrix = new Matrix();
            float scale = height / bitmapHeight;
            matrix.setScale(scale, scale);
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            imageView.setImageBitmap(bitmap1);
        } else {
            // Both sides exceed the box, so the smaller ratio is used and the result fits in both
            // directions.
            float scaleWidth = width / bitmapWidth;
            float scaleHeight = height / bitmapHeight;
            if (scaleWidth >= scaleHeight) {// 按高度缩放
                Matrix matrix = new Matrix();
                matrix.setScale(scaleHeight, scaleHeight);
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                imageView.setImageBitmap(bitmap1);
            } else {// 按宽度缩放
                Matrix matrix = new Matrix();
                matrix.setScale(scaleWidth, scaleWidth);
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                imageView.setImageBitmap(bitmap1);
            }
        }
    }

    /**
     * Builds the socket client and starts connecting. Java-WebSocket runs the callbacks below on
     * its own thread, which is why every list change is posted to the UI thread.
     */
    private void initChat() throws URISyntaxException {
        mSocketClient = new WebSocketClient(new URI(Constants.URL_CHAT_WS)) {

            //与服务器连接成功时调用
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.d("WebSocketClient", "打开通道" + handshakedata.getHttpStatus());
                // Join message, sent each time the connection opens, reconnects included: channel
                // is the id argument, userType is always -1, and the branch values come from
                // preferences.
                JSONObject json = new JSONObject();
                try {
                    json.put("type", "channel");
                    json.put("channel", id);
                    json.put("userType", -1);
                    json.put("userId", mUserId);
                    json.put("branchName",SharedpreferencesUtil.getBranchName(mActivity));
                    json.put("branchId",SharedpreferencesUtil.getBranchID(mActivity));

                    // A surname that is empty or a single space is not used. When it is used, it
                    // also replaces userName, so later forbid and unforbid messages are matched
                    // against the nickname actually announced.
                    if (!TextUtils.isEmpty(mSurName) && !" ".equals(mSurName)) {
                        json.put("nickName", mSurName);
                        userName = mSurName;
                    } else {
                        json.put("nickName", userName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonFile = json.toString();
                mSocketClient.send(jsonFile);// 连接成功时发送JSON格式数据到服务器
            }

            //接收到服务器消息时调用
            @Override
            public void onMessage(String message) {

                Log.d("WebSocketClient", "接收消息" + message);
                Gson gson = new Gson();// 获得GSON(JSON)工具对象
                // Gson maps the JSON onto ChatRoom; the switch below assumes a type field is
                // present.
                final ChatRoom messageInfo = gson.fromJson(message, ChatRoom.class);// 把接收到的字符串解析成对象
                // For forbid messages, time holds the ban length in milliseconds.
                long time = messageInfo.getTime();

                switch (messageInfo.getType()) {

                    case "msg":// 收到消息
                        // Added on the UI thread, since the adapter and the list are read there.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chatRoomList.add(messageInfo);
                                chatAdapter.notifyDataSetChanged();
                                recyclerView.smoothScrollToPosition(recyclerView.getBottom());
                            }
                        });
                        break;

                    case "forbid":// 收到禁言

                        // Only a ban naming this user by nickname sets the flag and the stored end
                        // time; every forbid message still gets a notice row.
                        if (userName.equals(messageInfo.getNickName())) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);// 日历->日期格式化
                            // At 999999999 or more the ban is permanent and is stored as epoch
                            // zero, which the send paths read as permanent. Otherwise the end is
                            // now plus time: 600000 ms stores a moment ten minutes ahead, cut to
                            // whole seconds by the format.
                            if (time >= 999999999) {// 999999999及以上为永久禁言
                                forbidden = true;
                                Date date = new Date(0);
                                SharedpreferencesUtil.saveForbidTime(mActivity, simpleDateFormat.format(date));
                            } else {// 限时禁言
                                forbidden = true;
                                Date date = new Date(System.currentTimeMillis() + time);// 禁言结束时刻
                                SharedpreferencesUtil.saveForbidTime(mActivity, simpleDateFormat.format(date));// 转换格式保存到共享参数下
                            }
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chatRoomList.add(messageInfo);
                                chatAdapter.notifyDataSetChanged();
                                recyclerView.smoothScrollToPosition(recyclerView.getBottom());
                            }
                        });
                        break;

                    case "unforbid":// 解除禁言

                        // Clears the flag only. The stored end time stays, but it is read only
                        // while the flag is set.
                        if (userName.equals(messageInfo.getNickName())) {
                            forbidden = false;
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chatRoomList.add(messageInfo);
                                chatAdapter.notifyDataSetChanged();
                                recyclerView.smoothScrollToPosition(recyclerView.getBottom());
                            }
                        });
                        break;

                    case "status":// 禁言信息
                        // The server's state overwrites the local flag without adding a row; the
                        // stored end time is not updated here.
                        forbidden = messageInfo.isForbidden();
                        break;

                    case "size":// 人数更新
                        // Passes the head count to the listener. updateNum must have been called
                        // before the first size message, since callBack is used here without a
                        // check.
                        callBack.getStudentNum(messageInfo.getSize());
                        break;
                }
            }


            //与服务器断开连接时调用
            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Only logged; no reconnect starts here, and the send paths offer one instead.
                Log.d("WebSocketClient", "通道关闭");
            }

            @Override
            public void onError(Exception ex) {
                Log.d("WebSocketClient", "error");
            }
        };
        // Java-WebSocket pings every 30 seconds and drops a connection that stops answering.
        mSocketClient.setConnectionLostTimeout(30);
        // connect returns at once; the handshake finishes on the client thread, and then onOpen
        // sends the join message.
        mSocketClient.connect();

    }

    /**
     * Renders chatRoomList with three kinds of row, chosen in getItemViewType: text, picture and
     * ban notice.
     */
    class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ChatRoom> chatRoomList;
        /**
         * Created on the thread that builds the adapter, the main thread when called from
         * onCreateView, and passed to every setSpanText call.
         */
        private Handler handler;

        public ChatAdapter(List<ChatRoom> chatRoomList) {
            this.chatRoomList = chatRoomList;
            handler = new Handler();
        }

        private void updateList(ChatRoom message) {
            chatRoomList.add(message);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Example: msg [image:a.png] is 14 chars whose first 7 are [image:, so it gives -1;
            // msg hello gives 0; forbid, unforbid or any other type gives 1.
            if (chatRoomList != null && chatRoomList.size() > 0) {
                String type1 = chatRoomList.get(position).getType();
                if ("msg".equals(type1)) {
                    String msg = chatRoomList.get(position).getMsg();
                    if (msg.length() >= 7) {
                        String substring = msg.substring(0, 7);
                        if ("[image:".equals(substring)) return -1;
                    }
                    return 0;// 文字消息
                } else return 1;
            }
            return super.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType values mirror getItemViewType: 0 is text, -1 is picture, and any other
            // value uses the ban notice layout.
            if (viewType == 0) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.chat_item, parent, false);
                return new MyViewHolder(view);
            } else if (viewType == -1) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.chat_pic_item, parent, false);
                return new PicViewHolder(view);
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.chat_forbid, parent, false);
                return new ForbidViewHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            ChatRoom messageInfo = chatRoomList.get(position);

            if (viewHolder instanceof MyViewHolder) {
                final MyViewHolder holder = (MyViewHolder) viewHolder;
                // userType picks the label: -1 shows the sender's nickname in grey, and 1, 3 and
                // 10 show fixed role labels on a badge. 0 marks the user's own messages, and any
                // other value shows a grey guest label.
                if (messageInfo.getUserType() == -1) {
                    holder.userName.setText(messageInfo.getNickName());
                    holder.userName.setBackgroundColor(Color.argb(0x00, 0, 0, 0));
                    holder.userName.setPadding(1, 1, 1, 1);
                    holder.userName.setTextColor(Color.GRAY);
                    // The msg gets a colon in front so it reads after the name label.
                    holder.textContent.setSpanText(handler, ":" + messageInfo.getMsg(), true);
                } else if (messageInfo.getUserType() == 1) {
                    holder.userName.setTextColor(Color.WHITE);
                    holder.userName.setBackgroundResource(R.drawable.bg_username);
                    holder.userName.setPadding(5, 1, 5, 1);
                    holder.userName.setText("老师");
                    holder.textContent.setSpanText(handler, ":" + messageInfo.getMsg(), true);
                } else if (messageInfo.getUserType() == 3) {
                    holder.userName.setTextColor(Color.WHITE);
                    holder.userName.setBackgroundResource(R.drawable.bg_username);
                    holder.userName.setPadding(5, 1, 5, 1);
                    holder.userName.setText("管理员");
                    holder.textContent.setSpanText(handler, ":" + messageInfo.getMsg(), true);
                }else if (messageInfo.getUserType() == 10) {
                    holder.userName.setTextColor(Color.WHITE);
                    holder.userName.setBackgroundResource(R.drawable.bg_username);
                    holder.userName.setPadding(5, 1, 5, 1);
                    holder.userName.setText("超管");
                    holder.textContent.setSpanText(handler, ":" + messageInfo.getMsg(), true);
                } else if (messageInfo.getUserType() == 0) {
                    holder.userName.setTextColor(Color.WHITE);
                    holder.userName.setBackgroundResource(R.drawable.bg_username);
                    holder.userName.setPadding(5, 1, 5, 1);
                    holder.userName.setText("我");
                    holder.textContent.setSpanText(handler, ":" + messageInfo.getMsg(), true);
                } else {
                    holder.userName.setText("游客");
                    holder.userName.setBackgroundColor(Color.argb(0x00, 0, 0, 0));
                    holder.userName.setPadding(1, 1, 1, 1);
                    holder.userName.setTextColor(Color.GRAY);
                    holder.textContent.setSpanText(handler, ":" + messageInfo.getMsg(), true);
                }

            } else if (viewHolder instanceof ForbidViewHolder) {// 禁言信息
                String type = messageInfo.getType();
                final ForbidViewHolder holder = (ForbidViewHolder) viewHolder;
                if ("forbid".equals(type)) {
                    // Rows naming this user get the second-person text; other rows name the
                    // nickname.
                    if (userName.equals(messageInfo.getNickName())) {
                        long time = messageInfo.getTime();
                        if (time >= 999999999) {
                            holder.forbid.setTextColor(android.graphics.Color.RED);
                            holder.forbid.setText("您被永久禁言");
                        } else {
                            // Minutes come from integer division: 90000 ms gives 1 minute and
                            // 600000 gives 10.
                            int miniter = (int) (time / 1000) / 60;
                            holder.forbid.setTextColor(android.graphics.Color.RED);
                            holder.forbid.setText("您被禁言" + miniter + "分钟");
                        }
                    } else {
                        long time = messageInfo.getTime();
                        if (time >= 999999999) {
                            holder.forbid.setTextColor(android.graphics.Color.RED);
                            holder.forbid.setText(messageInfo.getNickName() + "被永久禁言");
                        } else {
                            int miniter = (int) (time / 1000) / 60;
                            holder.forbid.setTextColor(android.graphics.Color.RED);
                            holder.forbid.setText(messageInfo.getNickName() + "被禁言" + miniter + "分钟");
                        }

                    }
                } else if ("unforbid".equals(type)) {
                    if (userName.equals(messageInfo.getNickName())) {
                        holder.forbid.setTextColor(android.graphics.Color.RED);
                        holder.forbid.setText("您被解除禁言");
                    } else {
                        holder.forbid.setText(messageInfo.getNickName() + "被解除禁言");
                    }
                }
            } else if (viewHolder instanceof PicViewHolder) {
                PicViewHolder holder = (PicViewHolder) viewHolder;
                String msg = messageInfo.getMsg();
                final String uri = msg.substring(7, msg.lastIndexOf("]"));

                if (messageInfo.getUserType() == -1) {

                    holder.userName.setText(messageInfo.getNickName());
                    holder.userName.setBackgroundColor(Color.argb(0x00, 0, 0, 0));
                    holder.userName.setPadding(1, 1, 1, 1);
                    holder.userName.setTextColor(Color.GRAY);
                    urlonGlide(uri, holder.imageView);

                } else if (messageInfo.getUserType() == 1) {
                    holder.userName.setTextColor(Color.WHITE);
                    holder.userName.setBackgroundResource(R.drawable.bg_username);
                    holder.userName.setPadding(5, 1, 5, 1);
                    holder.userName.setText("老师");
                    urlonGlide(uri, holder.imageView);

                } else if (messageInfo.getUserType() == 3) {
                    holder.userName.setTextColor(Color.WHITE);
                    holder.userName.setBackgroundResource(R.drawable.bg_username);
                    holder.userName.setPadding(5, 1, 5, 1);
                    holder.userName.setText("管理员");
                    urlonGlide(uri, holder.imageView);
                }else if (messageInfo.getUserType() == 10) {
                    holder.userName.setTextColor(Color.WHITE);
                    holder.userName.setBackgroundResource(R.drawable.bg_username);
                    holder.userName.setPadding(5, 1, 5, 1);
                    holder.userName.setText("超管");
                    urlonGlide(uri, holder.imageView);
                } else if (messageInfo.getUserType() == 0) {
                    holder.userName.setTextColor(Color.WHITE);
                    holder.userName.setBackgroundResource(R.drawable.bg_username);
                    holder.userName.setPadding(5, 1, 5, 1);
                    holder.userName.setText("我");

                    // Own rows show the local File kept by onActivityResult instead of the text
                    // address, because rows added locally carry a fixed address, not the uploaded
                    // one.
                    File file = messageInfo.getFile();
                    if (file != null) {
                        urlonGlide(file, holder.imageView);
                    } else {
                        urlonGlide(null, holder.imageView);
                    }

                } else {
                    holder.userName.setText("游客");
                    holder.userName.setBackgroundColor(Color.argb(0x00, 0, 0, 0));
                    holder.userName.setPadding(1, 1, 1, 1);
                    holder.userName.setTextColor(Color.GRAY);
                    urlonGlide(uri, holder.imageView);

                }

                // Opens a full-screen viewer with the same source the row uses, without a save
                // button. The imageView passed to hideKeyboard is the fragment's emoji button, not
                // the row's image.
                holder.imageView.setOnClickListener(view -> {
                    hideKeyboard(imageView);
                    if (messageInfo.getUserType() == 0) {
                        File file = messageInfo.getFile();
                        new XPopup.Builder(getContext())
                                .asImageViewer(holder.imageView, file, new ImageLoader())
                                .isShowSaveButton(false)
                                .show();
                    } else {
                        new XPopup.Builder(getContext())
                                .asImageViewer(holder.imageView, uri, new ImageLoader())
                                .isShowSaveButton(false)
                                .show();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return chatRoomList == null ? 0 : chatRoomList.size();
        }

        /**
         * Text row: a name label and a GifTextView that renders the message through setSpanText.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView userName;
            GifTextView textContent;

            public MyViewHolder(View view) {
                super(view);
                userName = (TextView) view.findViewById(R.id.username);
                textContent = (GifTextView) view.findViewById(R.id.gif_text_view);
            }
        }

        /**
         * Ban notice row with one text view.
         */
        public class ForbidViewHolder extends RecyclerView.ViewHolder {
            TextView forbid;

            public ForbidViewHolder(View itemView) {
                super(itemView);
                forbid = (TextView) itemView.findViewById(R.id.forbid);
            }
        }

        /**
         * Picture row: a name label and the image loaded through urlonGlide.
         */
        public class PicViewHolder extends RecyclerView.ViewHolder {
            TextView userName;
            ImageView imageView;

            public PicViewHolder(View itemView) {
                super(itemView);
                userName = (TextView) itemView.findViewById(R.id.username);
                imageView = (ImageView) itemView.findViewById(R.id.img);
            }
        }
    }

    /**
     * Binds the adapter to the shared list; it must run before initChat so onMessage never finds
     * chatAdapter null.
     */
    private void initChatList() {
        // 为RecyclerView设置适配器
        chatAdapter = new ChatAdapter(chatRoomList);
        // 创建一个线性布局管理器,这里是垂直布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chatAdapter);
    }

    /**
     * Sets up the emoji panel: one ChatEmotionFragment in the ViewPager, EmotionInputDetector
     * switching between the panel and the keyboard for editText, and the global click helper
     * attached to editText.
     */
    private void initEmotion() {
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);

        // getChildFragmentManager ties the emoji page's lifecycle to this fragment.
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        mDetector = EmotionInputDetector.with(mActivity)
                .setEmotionView(emotion_layout)
                .setViewPager(viewPager)
                .bindToContent(recyclerView)
                .bindToEditText(editText)// 输入栏
                .bindToEmotionButton(imageView)// 表情按钮
                .build();
        GlobalOnItemClickManagerUtils globalOnItemClickManagerUtils = GlobalOnItemClickManagerUtils.getInstance(mActivity);
        globalOnItemClickManagerUtils.attachToEditText(editText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes only an open socket; one that is already closed is left as it is.
        if (mSocketClient != null && mSocketClient.isOpen()) {
            mSocketClient.close();
        }
    }

    /**
     * For the host's back handling: returns the detector's result, or false before initEmotion has
     * built it.
     */
    public boolean backPressed() {
        if (mDetector != null) {
            return mDetector.interceptBackPress();
        }
        return false;
    }

    /**
     * Implemented by the host to receive the head count from size messages.
     */
    public interface CallBack {
        void getStudentNum(int num);
    }

    public void updateNum(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Supplies images to the XPopup viewer from either a File or an address string.
     */
    private static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // SIZE_ORIGINAL loads at full resolution instead of the view size.
            Glide.with(imageView)
                    .load(uri)
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // submit().get() blocks until Glide has the file in its cache; any failure is
                // logged and null is returned.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
