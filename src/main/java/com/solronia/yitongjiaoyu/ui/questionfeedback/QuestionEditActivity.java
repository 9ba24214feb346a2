/*
 * Composes a question and sends it to the server. The points offered change with each tap, and
 * pictures picked from the gallery are copied into the cache folder and shown in three slots.
 * Sending first checks the title and body, then either posts the question at once or uploads the
 * pictures and posts once their names come back. Both replies arrive in getCommonResult, told
 * apart by tag, and the progress dialog stays open across the upload and the post.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks a question in the subject chosen on QuestionAnswerActivity (extras "subjectid" and
 * "myscore", the user's points): a title, the question, up to three pictures from the gallery
 * and the points offered for it (steps of 5, at most myscore). The pictures are uploaded first
 * and their names sent with the question.
 */
public class QuestionEditActivity extends BaseActivity implements HttpUtils.ICommonResult {
    TextView tollbar_title;
    EditText question_titlle_et;
    EditText question_content_et;
    TextView question_myscore_tv;
    TextView question_usescore_tv;
    ImageView question_photo_iv;
    Button ask_question_btn;
    ImageView question_photo_iv2;
    ImageView question_photo_iv3;

    /**
     * Prefix of the request tags: TAG + "1" marks the picture upload and TAG + "2" the question
     * post, so getCommonResult can ignore replies for other screens and tell the two apart.
     */
    private final String TAG = QuestionEditActivity.class.getName();
    private String subjectid;
    /**
     * Points the user holds, from the "myscore" extra, 0 when absent; the offer can't be raised
     * above it.
     */
    private int myscore;
    private int usescore;
    /** The picked pictures, copied into the cache folder, in the order of the three slots. */
    private final List<File> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_edit);
        ButterKnife.bind(this);
        tollbar_title.setText("我要提问");
        subjectid = getIntent().getStringExtra("subjectid");
        myscore = getIntent().getIntExtra("myscore", 0);
        question_myscore_tv.setText("我的积分：" + myscore);
        question_usescore_tv.setText("悬赏积分：" + usescore);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
            case R.id.back_iv:
                finish();
                break;
            case R.id.question_usescore_tv:
                // Adds 5 and wraps to 0 once the next step would pass myscore: with myscore 12,
                // taps give 5, 10, then 0; with myscore below 5 it stays at 0.
                usescore = usescore + 5 > myscore ? 0 : usescore + 5;
                question_usescore_tv.setText("悬赏积分：" + usescore);
                break;
            case R.id.question_photo_iv:
            case R.id.question_photo_iv2:
            case R.id.question_photo_iv3:
                // All three slots start the same picker; the result always fills the next free
                // slot, whichever view was tapped.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                break;
            case R.id.ask_question_btn:
                if (TextUtils.isEmpty(question_titlle_et.getText().toString().trim())
                        || TextUtils.isEmpty(question_content_et.getText().toString().trim())) {
                    showToast("请填写问题的标题和内容");
                    return;
                }
                hideSoftWare();
                showProDialog();
                // Registers this screen as the receiver of the coming replies before either
                // request goes out.
                HttpUtils.setICommonResult(this);
                if (pictures.isEmpty()) {
                    ask("");
                } else {
                    // The post waits for the upload's reply, which supplies the picture names.
                    HttpUtils.subPic(TAG + "1", pictures, "QuestionEditActivity");
                }
                break;
        }
    }

    private void ask(String picname) {
        HttpUtils.askquestion(TAG + "2", SharedpreferencesUtil.getUserName(this), subjectid,
                question_titlle_et.getText().toString().trim(), question_content_et.getText().toString().trim(),
                String.valueOf(usescore), picname, "", "");
    }

    /** A picture picked from the gallery fills the next free slot; the slot after it is shown. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick, a reply without a URI, and any pick once three pictures are
        // held.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || pictures.size() >= 3) {
            return;
        }
        Uri uri = data.getData();
        // The count in the name keeps files apart even within one millisecond; e.g. the second
        // picture is question_<time>_1.jpg.
        File file = new File(getCacheDir(), "question_" + System.currentTimeMillis() + "_" + pictures.size() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            showToast("图片读取失败");
            return;
        }
        pictures.add(file);
        ImageView[] slots = {question_photo_iv, question_photo_iv2, question_photo_iv3};
        // The new picture goes in slot size - 1 and the next slot is revealed: after the first
        // pick, slot 0 shows it and slot 1 appears; after the third, no slot is left.
        slots[pictures.size() - 1].setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        if (pictures.size() < 3) {
            slots[pictures.size()].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult result) {
        if (!requestTag.startsWith(TAG)) {
            return;
        }
        // Upload reply: on code "1" the data is a JSON array of names joined with commas, e.g.
        // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and the post is sent; returning here keeps the
        // progress dialog open for it.
        if (requestTag.equals(TAG + "1")) {
            if (result != null && "1".equals(result.getCode())) {
                ask(TextUtils.join(",", JSONArray.parseArray(result.getData(), String.class)));
                return;
            }
            showToast("图片上传失败");
        } else if (result != null && "1".equals(result.getCode())) {
            showToast("提问成功");
            finish();
        } else {
            // A missing reply shows a fixed failure message, otherwise the server's message.
            showToast(result == null ? "提交失败" : result.getMessage());
        }
        dismissProDialog();
    }
}
