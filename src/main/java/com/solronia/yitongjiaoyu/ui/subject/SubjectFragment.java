/*
 * Shows one question from the shared list in QuestionBeanUtils.questionBean and records or reviews
 * the user's answer to it. Question types come from texttype: "2" and "5" are handled as single
 * choice, "3" as multiple choice and "4" as a free-text answer. A page is built in onCreateView,
 * or rebuilt through update(): initDatas reads the arguments, fixes the index and picks the panel;
 * initAnswer draws the option icons; setDatas fills the texts and images. The argument "from"
 * selects the mode: "2", "3" and "4" review the answer stored on the question, "fromdaan" reviews
 * AnswerBeanListData at the same index, and anything else echoes the live answer. The current
 * choice is kept in thisanswer, which OnClick updates, with the five ischooes flags tracking the
 * multiple-choice toggles.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.subject.bean.AnswerBeanListData;

import org.feezu.liuli.timeselector.Utils.TextUtil;

/**
 * 题目主fragment（单选/多选/简答）
 */
public class SubjectFragment extends BaseFragment {

    /**
     * Header label: setDatas sets it to a type label for types "2", "5" and "3", and hides it when
     * texttype is empty.
     */
    @BindView(R.id.subject_title_name)
    TextView subject_title_name;
    @BindView(R.id.subject_name)
    TextView subject_name;
    /**
     * Text of options A to E. Each is filled from choose1 to choose5 as HTML, and hidden when that
     * text is empty.
     */
    @BindView(R.id.xuanxiang1_tv)
    TextView xuanxiang1_tv;
    @BindView(R.id.xuanxiang2_tv)
    TextView xuanxiang2_tv;
    @BindView(R.id.xuanxiang3_tv)
    TextView xuanxiang3_tv;
    @BindView(R.id.xuanxiang4_tv)
    TextView xuanxiang4_tv;
    @BindView(R.id.xuanxiang5_tv)
    TextView xuanxiang5_tv;
    /**
     * Marker icons for options A to E. The selection state and the review marks are shown only by
     * swapping the background drawable of these views.
     */
    @BindView(R.id.xuanxiang1_iv)
    ImageView xuanxiang1_iv;
    @BindView(R.id.xuanxiang2_iv)
    ImageView xuanxiang2_iv;
    @BindView(R.id.xuanxiang3_iv)
    ImageView xuanxiang3_iv;
    @BindView(R.id.xuanxiang4_iv)
    ImageView xuanxiang4_iv;
    @BindView(R.id.xuanxiang5_iv)
    ImageView xuanxiang5_iv;
    /**
     * Free-text answer box for type "4". It is filled from the stored or live answer, and
     * getJiandaUserAnswer reads it back.
     */
    @BindView(R.id.answer_et)
    EditText answer_et;
    /**
     * Editable score field for type "4". It is filled with the question score in review modes or
     * with getscore otherwise, and getJiandaUserZPF reads it back.
     */
    @BindView(R.id.zpf_et)
    EditText zpf_et;
    @BindView(R.id.answer_tv)
    TextView answer_tv;
    @BindView(R.id.jiexi_tv)
    TextView jiexi_tv;
    @BindView(R.id.sta)
    ImageView sta;
    @BindView(R.id.jianda_rl)
    RelativeLayout jianda_rl;

    /**
     * Whole rows for options A to E. OnClick is bound to these rows, and initDatas turns off their
     * clickability in the review modes "2", "3" and "4".
     */
    @BindView(R.id.xuanxiang_1_ll)
    View xuanxiang_1_ll;
    @BindView(R.id.xuanxiang_2_ll)
    View xuanxiang_2_ll;
    @BindView(R.id.xuanxiang_3_ll)
    View xuanxiang_3_ll;
    @BindView(R.id.xuanxiang_4_ll)
    View xuanxiang_4_ll;
    @BindView(R.id.xuanxiang_5_ll)
    View xuanxiang_5_ll;

    @BindView(R.id.a)
    TextView optionLabelA;
    @BindView(R.id.b)
    TextView optionLabelB;
    @BindView(R.id.c)
    TextView optionLabelC;
    @BindView(R.id.d)
    TextView optionLabelD;
    @BindView(R.id.e)
    TextView optionLabelE;

    /**
     * Panel shown for types "2", "3" and "5". initDatas shows either this panel or jianda_rl,
     * never both.
     */
    @BindView(R.id.danxuan_duoxuan_rl)
    RelativeLayout danxuan_duoxuan_rl;
    /**
     * Section holding the standard answer and the analysis. It is visible after submission, and
     * jiexiShowOrHide can toggle it.
     */
    @BindView(R.id.jeixi_rl)
    RelativeLayout jeixi_rl;
    /**
     * Label and value for the user's stored answer. They are shown only in the review modes "2",
     * "3" and "4".
     */
    @BindView(R.id.user_daan_tv)
    TextView user_daan_tv;
    @BindView(R.id.user_answer_tv)
    TextView user_answer_tv;
    @BindView(R.id.daan_tv)
    TextView daan_tv_right;
    @BindView(R.id.btzgf_tv)
    TextView btzgf_tv;
    /**
     * Images for the question, each option and the analysis. Each is shown only when its JSONArray
     * holds exactly one path.
     */
    @BindView(R.id.qus_iv)
    ImageView qus_iv;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;

    /**
     * Letters of the current selection: one letter for single choice, letters sorted A to E for
     * multiple choice. For type "4" it carries the typed answer passed in the arguments. It is
     * never null after initDatas.
     */
    public String thisanswer = "";//当前用户选择的答案
    /**
     * Score passed in the arguments. For type "4" outside review modes it is shown in zpf_et.
     */
    public String getscore = "";//当前用户得到的分
    /**
     * Toggle state of options A to E for multiple choice. OnClick flips a flag and adds or removes
     * the matching letter in thisanswer, so a flag and its letter must change together.
     */
    private boolean ischooes1 = false, ischooes2 = false, ischooes3 = false, ischooes4 = false, ischooes5 = false;
    /**
     * Prefix joined in front of every relative image path before loading, for example URL +
     * items.get(0).
     */
    public static final String URL = "http://www.question-bank.example";
    /**
     * Position of this question in QuestionBeanUtils.questionBean.getQuestions(). It defaults to
     * 0, and initDatas caps it at the last position.
     */
    private int index;
    /**
     * Font size last applied to this page. The setters compare against it so that the views are
     * only resized when the size really changes.
     */
    private ChoiceActivity.FONT_SIZE currentFontSize = ChoiceActivity.FONT_SIZE.DEFAULT;

    /**
     * Both callbacks return false, which under Glide's RequestListener contract lets the normal
     * target update and error handling go ahead.
     */
    RequestListener mRequestListener = new RequestListener() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                boolean isFirstResource) {
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The stored preference is an ordinal into FONT_SIZE.values(). Re-reading it when the
            // page becomes visible applies a size that was changed while another page was on
            // screen.
            ChoiceActivity.FONT_SIZE fontSize = ChoiceActivity.FONT_SIZE.values()[SharedpreferencesUtil.getFontSize(StudioUnitcornApplication.getContext())];
            if (fontSize != currentFontSize) {
                currentFontSize = fontSize;
                setTextSize(fontSize);
            }
        }
    }

    /**
     * 用于同步字号
     */
    public void syncTextSize(ChoiceActivity.FONT_SIZE fontSize) {
        // Applies a size pushed by the host without reading the preference. An equal size is
        // ignored, so repeated calls are cheap.
        if (fontSize != currentFontSize) {
            currentFontSize = fontSize;
            setTextSize(fontSize);
        }
    }

    /**
     * Maps the enum to a raw pixel size: MIN is 50, DEFAULT and any other value are 60, MAX is 70.
     * COMPLEX_UNIT_PX means the size is not scaled for density or the user's font scale, so 60 is
     * 60 device pixels on every screen.
     */
    private void setTextSize(ChoiceActivity.FONT_SIZE fontSize) {
        int textSize;
        switch (fontSize) {
            case MIN:
                textSize = 50;
                break;
            case MAX:
                textSize = 70;
                break;
            case DEFAULT:
            default:
                textSize = 60;
                break;
        }
        float size = textSize * 1f;
        // Each view is null-checked because the visibility hint can arrive before the views are
        // bound; a size applied then is still picked up, since initDatas applies the preference
        // again.
        if (subject_title_name != null) subject_title_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (subject_name != null) subject_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (xuanxiang1_tv != null) xuanxiang1_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (xuanxiang2_tv != null) xuanxiang2_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (xuanxiang3_tv != null) xuanxiang3_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (xuanxiang4_tv != null) xuanxiang4_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (xuanxiang5_tv != null) xuanxiang5_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (answer_tv != null) answer_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (jiexi_tv != null) jiexi_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (optionLabelA != null) optionLabelA.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (optionLabelB != null) optionLabelB.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (optionLabelC != null) optionLabelC.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (optionLabelD != null) optionLabelD.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (optionLabelE != null) optionLabelE.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (user_daan_tv != null) user_daan_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (daan_tv_right != null) daan_tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (user_answer_tv != null) user_answer_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call comes first because initDatas and setDatas write to the bound views and
        // use rootView. initDatas must run before setDatas, because it sets index, which setDatas
        // uses to pick the question.
        super.onCreateView(inflater, container, savedInstanceState);
        initDatas(getArguments());
        setDatas();
        return rootView;
    }

    /**
     * 加载图片
     */
    public void loadPic(String imgPath, final ImageView showPic) {
        // The test_pic placeholder shows until the image arrives. skipMemoryCache(true) keeps
        // these images out of Glide's memory cache, so reopening a page loads them again from
        // Glide's other sources.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.test_pic).skipMemoryCache(true);
        // The request is tied to the application context, not to the fragment, so Glide does not
        // pause or clear it with this fragment's lifecycle.
        Glide.with(getActivity().getApplicationContext()).load(imgPath).apply(options).into(showPic);
    }

    public void setDatas() {
        QuestionsBean questionBean;
        // Any failure while finding the question, such as an index out of range or a null list,
        // ends the method quietly and leaves the views unchanged. A null entry or an empty list is
        // treated the same way.
        try {
            questionBean = new QuestionsBean();
            if (QuestionBeanUtils.questionBean.getQuestions() != null && QuestionBeanUtils.questionBean.getQuestions().size() > 0){
                questionBean = QuestionBeanUtils.questionBean.getQuestions().get(index);
                if (questionBean == null){
                    return;
                }
            } else {
                return;
            }
        } catch (Exception e) {
            return;
        }

        if (!TextUtils.isEmpty(questionBean.texttype)) {
            subject_title_name.setVisibility(View.VISIBLE);
            // Types "2" and "5" share one label. A non-empty type that matches neither branch,
            // such as "4", keeps the header visible with whatever text it already had.
            if (("2".equals(questionBean.texttype )) || "5".equals(questionBean.texttype)) {//单选
                subject_title_name.setText("单选题");
            } else if (("3".equals(questionBean.texttype))) {//多选
                subject_title_name.setText("多选题");
            }
        } else {
            subject_title_name.setVisibility(View.GONE);
        }

        // The question text and options A to D each pair a text view with an image view and go
        // through the same show-or-hide rule.
        setItemsData(questionBean.question, subject_name, qus_iv, questionBean.qus);
        setItemsData(questionBean.choose1, xuanxiang1_tv, img1, questionBean.img1);
        setItemsData(questionBean.choose2, xuanxiang2_tv, img2, questionBean.img2);
        setItemsData(questionBean.choose3, xuanxiang3_tv, img3, questionBean.img3);
        setItemsData(questionBean.choose4, xuanxiang4_tv, img4, questionBean.img4);

        //选项E可以为图片，所以先判断
        if (!TextUtils.isEmpty(questionBean.choose5)) {
            xuanxiang_5_ll.setVisibility(View.VISIBLE);
            xuanxiang5_tv.setVisibility(View.VISIBLE);
            xuanxiang5_tv.setText(Html.fromHtml(questionBean.choose5));
        } else {
            xuanxiang5_tv.setVisibility(View.GONE);
        }

        //选项E可以为空图片
        if (questionBean.img5 != null && questionBean.img5.size() == 1) {
            xuanxiang_5_ll.setVisibility(View.VISIBLE);
            img5.setVisibility(View.VISIBLE);
            loadPic(URL+questionBean.img5.get(0), img5);
        } else {
            img5.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(questionBean.choose5) && (questionBean.img5 == null || questionBean.img5.size() < 1)) {
            xuanxiang_5_ll.setVisibility(View.GONE);
        }

        // The standard answer has no image, so null is passed and only its text is set.
        setItemsData(questionBean.standanswer, answer_tv, null, null);
        setItemsData(questionBean.comment, jiexi_tv, sta, questionBean.com);
    }

    /**
     * 赋值选项数据
     */
    private void setItemsData(String itemString, TextView itemTv, ImageView itemImg, JSONArray items) {
        // Html.fromHtml turns the markup in the stored string into styled text. An empty or null
        // string hides the view instead of showing blank space.
        if (!TextUtils.isEmpty(itemString)) {
            itemTv.setVisibility(View.VISIBLE);
            itemTv.setText(Html.fromHtml(itemString));
        } else {
            itemTv.setVisibility(View.GONE);
        }
        // A null image view means the caller has no image slot. Otherwise the image shows only
        // when the array holds exactly one path, which is joined to URL.
        if (itemImg != null) {
            if (items != null && items.size() == 1) {
                itemImg.setVisibility(View.VISIBLE);
                loadPic(URL+items.get(0), itemImg);
            } else {
                itemImg.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.xuanxiang_1_ll, R.id.xuanxiang_2_ll,
            R.id.xuanxiang_3_ll, R.id.xuanxiang_4_ll,
            R.id.xuanxiang_5_ll
    })
    public void OnClick(final View view) {
        // The question type is read again from the shared list on each click. For single choice
        // every click picks one option, so each case sets that icon to button_xuanze, sets the
        // other four to button_weixuan and replaces thisanswer with one letter.
        if (QuestionBeanUtils.questionBean.getQuestions().get(index).texttype.equals("2") || QuestionBeanUtils.questionBean.getQuestions().get(index).texttype.equals("5")) {
            //单选
            switch (view.getId()) {
                case R.id.xuanxiang_1_ll:
                    xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuanze);
                    xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                    thisanswer = "A";
                    break;
                case R.id.xuanxiang_2_ll:
                    xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuanze);
                    xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                    thisanswer = "B";
                    break;
                case R.id.xuanxiang_3_ll:
                    xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuanze);
                    xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                    thisanswer = "C";
                    break;
                case R.id.xuanxiang_4_ll:
                    xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuanze);
                    thisanswer = "D";
                    break;
                case R.id.xuanxiang_5_ll:
                    xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                    xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuanze);
                    thisanswer = "E";
                    break;
            }
        } else if (QuestionBeanUtils.questionBean.getQuestions().get(index).texttype.equals("3")) {
            //多选
            switch (view.getId()) {
                // For multiple choice each click flips one option: the flag decides whether the
                // icon becomes button_xuanze and the letter is added, or the icon becomes
                // button_weixuan and the letter is removed. The contains checks stop a letter from
                // being doubled.
                case R.id.xuanxiang_1_ll:
                    if (!ischooes1) {
                        xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuanze);
                        ischooes1 = true;
                        if (!thisanswer.contains("A")) {
                            thisanswer = thisanswer + "A";
                        }
                    } else {
                        xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                        ischooes1 = false;
                        if (thisanswer.contains("A")) {
                            thisanswer = thisanswer.replace("A", "");
                        }
                    }
                    break;
                case R.id.xuanxiang_2_ll:
                    if (!ischooes2) {
                        xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuanze);
                        ischooes2 = true;
                        if (!thisanswer.contains("B")) {
                            thisanswer = thisanswer + "B";
                        }
                    } else {
                        xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                        ischooes2 = false;
                        if (thisanswer.contains("B")) {
                            thisanswer = thisanswer.replace("B", "");
                        }
                    }
                    break;
                case R.id.xuanxiang_3_ll:
                    if (!ischooes3) {
                        xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuanze);
                        ischooes3 = true;
                        if (!thisanswer.contains("C")) {
                            thisanswer = thisanswer + "C";
                        }
                    } else {
                        xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                        ischooes3 = false;
                        if (thisanswer.contains("C")) {
                            thisanswer = thisanswer.replace("C", "");
                        }
                    }
                    break;
                case R.id.xuanxiang_4_ll:
                    if (!ischooes4) {
                        xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuanze);
                        ischooes4 = true;
                        if (!thisanswer.contains("D")) {
                            thisanswer = thisanswer + "D";
                        }
                    } else {
                        xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                        ischooes4 = false;
                        if (thisanswer.contains("D")) {
                            thisanswer = thisanswer.replace("D", "");
                        }
                    }
                    break;
                case R.id.xuanxiang_5_ll:
                    if (!ischooes5) {
                        xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuanze);
                        ischooes5 = true;
                        if (!thisanswer.contains("E")) {
                            thisanswer = thisanswer + "E";
                        }
                    } else {
                        xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                        ischooes5 = false;
                        if (thisanswer.contains("E")) {
                            thisanswer = thisanswer.replace("E", "");
                        }
                    }
                    break;
            }
            //答案中“”、“BC”、“ABCDE”等排序
            String temp = "";
            if (thisanswer.contains("A"))
                temp = temp + "A";
            if (thisanswer.contains("B"))
                temp = temp + "B";
            if (thisanswer.contains("C"))
                temp = temp + "C";
            if (thisanswer.contains("D"))
                temp = temp + "D";
            if (thisanswer.contains("E"))
                temp = temp + "E";
            thisanswer = temp;
        }
    }

    /**
     * The caller's bundle is changed in place: the layout resource is stored under "layoutId" and
     * the same bundle becomes the fragment's arguments. With no "index" key, initDatas falls back
     * to position 0.
     */
    public static SubjectFragment newInstance(Bundle bundle){
        SubjectFragment subjectfragment = new SubjectFragment();
        bundle.putInt("layoutId",R.layout.fragment_subject);
        subjectfragment.setArguments(bundle);
        return subjectfragment;
    }
    /**
     * Same as the one-argument overload, but it also stores the question position under "index".
     */
    public static SubjectFragment newInstance(Bundle bundle, int par){
        SubjectFragment subjectfragment = new SubjectFragment();
        bundle.putInt("layoutId",R.layout.fragment_subject);
        bundle.putInt("index",par);
        subjectfragment.setArguments(bundle);
        return subjectfragment;
    }

    /**
     * Mode read from the arguments. initAnswer and initDatas compare it with "2", "3", "4" and
     * "fromdaan"; any other value is treated as live answering.
     */
    public String from = "";
    public void initDatas(Bundle arguments) {
        // "from", "thisanswer" and "getscore" are copied straight from the bundle. An empty or
        // missing thisanswer becomes "", which the contains and switch checks later rely on.
        from = arguments.getString("from");
        thisanswer = arguments.getString("thisanswer");
        getscore = arguments.getString("getscore");
        //是否由交卷进入，决定解析的显示与隐藏
        isFromJiaojuan = arguments.getBoolean("isFromJiaojuan");
        if(TextUtils.isEmpty(thisanswer))
            thisanswer = "";
        index = arguments.getInt("index",0);
        
        //位置边界检查
        if(QuestionBeanUtils.questionBean != null && QuestionBeanUtils.questionBean.getQuestions() != null && QuestionBeanUtils.questionBean.getQuestions().size() > 0) {
            int questionsSize = QuestionBeanUtils.questionBean.getQuestions().size();
            if(index >= questionsSize) {
                index = questionsSize - 1;
            }
            //类型判断只在有效索引下进行
            if (QuestionBeanUtils.questionBean.getQuestions().get(index).texttype.equals("2") || QuestionBeanUtils.questionBean.getQuestions().get(index).texttype.equals("3") || QuestionBeanUtils.questionBean.getQuestions().get(index).texttype.equals("5")) {
                // A type other than "2", "3", "4" or "5" leaves both panels as they were.
                jianda_rl.setVisibility(View.GONE);
                danxuan_duoxuan_rl.setVisibility(View.VISIBLE);
            } else if (QuestionBeanUtils.questionBean.getQuestions().get(index).texttype.equals("4")) {
                jianda_rl.setVisibility(View.VISIBLE);
                danxuan_duoxuan_rl.setVisibility(View.GONE);
            }
        }
        // initAnswer runs before the clickability is set, and it needs from, index and thisanswer
        // already read.
        initAnswer();
        // All five rows are made clickable again first, because a fragment reused through update
        // may have had them disabled in a review mode.
        xuanxiang_1_ll.setClickable(true);
        xuanxiang_2_ll.setClickable(true);
        xuanxiang_3_ll.setClickable(true);
        xuanxiang_4_ll.setClickable(true);
        xuanxiang_5_ll.setClickable(true);
        //交卷后显示解析
        if (isFromJiaojuan) {
            jeixi_rl.setVisibility(View.VISIBLE);
        } else {
            jeixi_rl.setVisibility(View.GONE);
        }
        // The review modes show the answer stored on the question and block new clicks. Because
        // from is compared with equals, these checks need it to be non-null.
        if(from.equals("2")||from.equals("3")||from.equals("4")){
            user_daan_tv.setVisibility(View.VISIBLE);
            user_answer_tv.setVisibility(View.VISIBLE);
            user_answer_tv.setText(QuestionBeanUtils.questionBean.getQuestions().get(index).answer);
            xuanxiang_1_ll.setClickable(false);
            xuanxiang_2_ll.setClickable(false);
            xuanxiang_3_ll.setClickable(false);
            xuanxiang_4_ll.setClickable(false);
            xuanxiang_5_ll.setClickable(false);
        }
        // Reads the stored font size each time the page is built, so a fresh page matches the
        // current preference even without a visibility callback.
        currentFontSize = ChoiceActivity.FONT_SIZE.values()[SharedpreferencesUtil.getFontSize(StudioUnitcornApplication.getContext())];
        setTextSize(currentFontSize);
    }

    private boolean isFromJiaojuan = false;

    public String getJiandaUserAnswer(){
        // Returns the typed text, or "" when the box is empty.
        if(TextUtils.isEmpty(answer_et.getText().toString()))
            return "";
        else
            return answer_et.getText().toString();
    }
    public String getJiandaUserZPF(){
        // Returns the entered score as text, or "" when the field is empty; no number check is
        // done here.
        if(TextUtils.isEmpty(zpf_et.getText().toString())) {
            return "";
        }else {
            return zpf_et.getText().toString();
        }
    }
    public void jiexiShowOrHide() {
        // isShown is false when this view or any of its ancestors is not visible, so in that case
        // the call sets the section visible rather than hiding it.
        if (jeixi_rl.isShown()) {
            jeixi_rl.setVisibility(View.GONE);
        } else {
            jeixi_rl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the option icons for the current mode. It does nothing if the shared question bean is
     * null, and it only sets the icons its branch touches, which is why update() calls clearAnswer
     * first.
     */
    private void initAnswer() {
        if(QuestionBeanUtils.questionBean!=null){
            //判断来源
            if(from.equals("2")||from.equals("3")||from.equals("4")){
                // The review modes compare the stored answer on the question with standanswer. For
                // single choice the chosen option gets button_xuandui when the two strings are
                // equal and button_cuoxuan when they are not; an empty answer leaves every icon as
                // it is.
                switch (QuestionBeanUtils.questionBean.getQuestions().get(index).texttype){
                    case "2"://单选
                    case "5"://单选
                        if(TextUtil.isEmpty(QuestionBeanUtils.questionBean.getQuestions().get(index).answer))
                            return;
                        if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.equals(QuestionBeanUtils.questionBean.getQuestions().get(index).answer)){
                            switch (QuestionBeanUtils.questionBean.getQuestions().get(index).answer){
                                case "A":
                                    xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                                    break;
                                case "B":
                                    xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                                    break;
                                case "C":
                                    xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                                    break;
                                case "D":
                                    xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                                    break;
                                case "E":
                                    xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuandui);
                                    break;
                            }
                        }else{
                            switch (QuestionBeanUtils.questionBean.getQuestions().get(index).answer){
                                case "A":
                                    xuanxiang1_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                                    break;
                                case "B":
                                    xuanxiang2_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                                    break;
                                case "C":
                                    xuanxiang3_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                                    break;
                                case "D":
                                    xuanxiang4_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                                    break;
                                case "E":
                                    xuanxiang5_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                                    break;
                            }
                        }
                        break;
                    case "4"://简答题提交，展示
                        if (!TextUtil.isEmpty(QuestionBeanUtils.questionBean.getQuestions().get(index).answer)) {
                            answer_et.setText(QuestionBeanUtils.questionBean.getQuestions().get(index).answer);
                        }
                        // The question score goes into both the editable field and the label in
                        // this mode.
                        zpf_et.setText(QuestionBeanUtils.questionBean.getQuestions().get(index).score);
                        btzgf_tv.setText(QuestionBeanUtils.questionBean.getQuestions().get(index).score);
                        break;
                    case "3"://多选回显
                        if(TextUtil.isEmpty(QuestionBeanUtils.questionBean.getQuestions().get(index).answer)) {
                            break;
                        }
                        // Each letter in the stored answer is marked on its own: button_xuandui if
                        // standanswer also contains it, button_cuoxuan if not. For example, answer
                        // "AC" against standanswer "AB" marks A with button_xuandui and C with
                        // button_cuoxuan, and leaves B unmarked.
                        if(QuestionBeanUtils.questionBean.getQuestions().get(index).answer.contains("A")){
                            if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.contains("A")){
                                xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                            }else{
                                xuanxiang1_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                            }
                        }
                        if(QuestionBeanUtils.questionBean.getQuestions().get(index).answer.contains("B")){
                            if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.contains("B")){
                                xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                            }else{
                                xuanxiang2_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                            }
                        }
                        if(QuestionBeanUtils.questionBean.getQuestions().get(index).answer.contains("C")){
                            if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.contains("C")){
                                xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                            }else{
                                xuanxiang3_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                            }
                        }
                        if(QuestionBeanUtils.questionBean.getQuestions().get(index).answer.contains("D")){
                            if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.contains("D")){
                                xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                            }else{
                                xuanxiang4_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                            }
                        }
                        if(QuestionBeanUtils.questionBean.getQuestions().get(index).answer.contains("E")){
                            if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.contains("E")){
                                xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuandui);
                            }else{
                                xuanxiang5_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                            }
                        }
                        break;
                }

                }else if(from.equals("fromdaan")){
                //来自查看答案
                switch (QuestionBeanUtils.questionBean.getQuestions().get(index).texttype) {
                    case "2"://查看单选答案
                    case "5"://查看单选答案
                        // Here the answer is compared with standanswer before the empty check. An
                        // empty answer still only leaves the block early through the break, with
                        // no icon changed.
                        if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.equals(AnswerBeanListData.getAnswerList().get(index).answer)){
                            if(TextUtil.isEmpty(AnswerBeanListData.getAnswerList().get(index).answer))
                                break;
                            switch (AnswerBeanListData.getAnswerList().get(index).answer){
                                case "A":
                                    xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                                    break;
                                case "B":
                                    xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                                    break;
                                case "C":
                                    xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                                    break;
                                case "D":
                                    xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                                    break;
                                case "E":
                                    xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuandui);
                                    break;
                            }
                        }else{
                            if(TextUtil.isEmpty(AnswerBeanListData.getAnswerList().get(index).answer))
                                break;
                            switch (AnswerBeanListData.getAnswerList().get(index).answer){
                                case "A":
                                    xuanxiang1_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                                    break;
                                case "B":
                                    xuanxiang2_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                                    break;
                                case "C":
                                    xuanxiang3_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                                    break;
                                case "D":
                                    xuanxiang4_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                                    break;
                                case "E":
                                    xuanxiang5_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                                    break;
                            }
                        }
                        break;
                    case "4"://查看简答答案
                        // The saved text is only written when it is non-empty, while the score
                        // fields are always set from the question.
                        if(!TextUtil.isEmpty(AnswerBeanListData.getAnswerList().get(index).answer))
                            answer_et.setText(AnswerBeanListData.getAnswerList().get(index).answer);
                        zpf_et.setText(QuestionBeanUtils.questionBean.getQuestions().get(index).score);
                        btzgf_tv.setText(QuestionBeanUtils.questionBean.getQuestions().get(index).score);
                        break;
                    case "3"://查看多选答案
                        if(TextUtil.isEmpty(AnswerBeanListData.getAnswerList().get(index).answer))
                            break;

                        // Same per-letter marking as the review branch above, but the letters come
                        // from AnswerBeanListData rather than from the question.
                        if(AnswerBeanListData.getAnswerList().get(index).answer.contains("A")){
                            if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.contains("A")){
                                xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                            }else{
                                xuanxiang1_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                            }
                        }
                        if(AnswerBeanListData.getAnswerList().get(index).answer.contains("B")){
                            if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.contains("B")){
                                xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                            }else{
                                xuanxiang2_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                            }
                        }
                        if(AnswerBeanListData.getAnswerList().get(index).answer.contains("C")){
                            if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.contains("C")){
                                xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                            }else{
                                xuanxiang3_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                            }
                        }
                        if(AnswerBeanListData.getAnswerList().get(index).answer.contains("D")){
                            if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.contains("D")){
                                xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                            }else{
                                xuanxiang4_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                            }
                        }
                        if(AnswerBeanListData.getAnswerList().get(index).answer.contains("E")){
                            if(QuestionBeanUtils.questionBean.getQuestions().get(index).standanswer.contains("E")){
                                xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuandui);
                            }else{
                                xuanxiang5_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                            }
                        }
                        break;
                }
            }else{
                //回显用户当前选择的答案
                switch (QuestionBeanUtils.questionBean.getQuestions().get(index).texttype){
                    case "2"://单选
                    case "5"://单选
                        // Only a single letter from A to E matches a case. An empty string or a
                        // multi-letter value leaves every icon unchanged.
                        switch (thisanswer){
                            case "A":
                                xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuanze);
                                xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                                thisanswer = "A";
                                break;
                            case "B":
                                xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuanze);
                                xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                                thisanswer = "B";
                                break;
                            case "C":
                                xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuanze);
                                xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                                thisanswer = "C";
                                break;
                            case "D":
                                xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuanze);
                                thisanswer = "D";
                                break;
                            case "E":
                                xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                                xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuanze);
                                thisanswer = "E";
                                break;
                        }
                        break;
                    case "4"://简答
                        // In this mode the typed text comes from thisanswer and the score field
                        // from getscore, while the label still shows the question score.
                        answer_et.setText(thisanswer);
                        zpf_et.setText(getscore);
                        btzgf_tv.setText(QuestionBeanUtils.questionBean.getQuestions().get(index).score);
                        break;
                    case "3"://多选
                        // Each letter found in thisanswer gets the button_xuanze icon. Options
                        // whose letter is absent are not reset here, and clearAnswer is what
                        // resets them.
                        if(thisanswer.contains("A")){
                            xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuanze);
                            ischooes1 = false;
                        }
                        if(thisanswer.contains("B")){
                            xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuanze);
                            ischooes2 = false;
                        }
                        if(thisanswer.contains("C")){
                            xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuanze);
                            ischooes3 = false;
                        }
                        if(thisanswer.contains("D")){
                            xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuanze);
                            ischooes4 = false;
                        }
                        if(thisanswer.contains("E")){
                            xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuanze);
                            ischooes5 = false;
                        }
                        break;
                    }
                }
            }
        }
        /**
         * Resets the option icons, toggle flags, text fields and analysis section to a blank
         * state. The null check on xuanxiang1_iv skips everything when the views are not bound
         * yet. thisanswer is left alone, since initDatas replaces it from the next bundle.
         */
        public void clearAnswer(){
        if(xuanxiang1_iv!=null) {
            xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
            xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
            xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
            xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
            xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
            ischooes1 = false;
            ischooes2 = false;
            ischooes3 = false;
            ischooes4 = false;
            ischooes5 = false;
            answer_et.setText("");
            btzgf_tv.setText("0");
            zpf_et.setText("0");
            jeixi_rl.setVisibility(View.GONE);
            user_answer_tv.setText("");
            answer_tv.setText("");
            jiexi_tv.setText("【解析】");
        }
        }
    /**
     * Reuses this fragment for another question. The order matters: clearAnswer must run first
     * because initAnswer only repaints some icons, then initDatas sets index and the mode, and
     * only then can setDatas load the question at that index.
     */
    public void update(Bundle bundle){
        clearAnswer();
        initDatas(bundle);
        setDatas();
    }
}
