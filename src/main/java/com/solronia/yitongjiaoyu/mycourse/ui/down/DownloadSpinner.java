/*
 * Screen for browsing downloaded videos through three cascading levels under a root path taken
 * from the intent. A year list comes from the download manager for that path, then a title list
 * for the chosen year, then the item names for the chosen year and title; each level picks its
 * first entry and loads the next. Two popups let the user switch year or title, and tapping an
 * item writes all four path parts to GlobalPlayerConfig and opens DownloadAliplayActivity.
 * yearIndex and textIndex index into yearList and textList, so each must stay in range of the list
 * it was last reset against.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.down;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.customview.CustomAttachPopupView;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.DownloadAliplayActivity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class DownloadSpinner extends BaseActivity implements View.OnClickListener {

    private View back_tv = null;
    private View back_iv = null;
    private RecyclerView recyclerView;
    private TextView title;
    private TextView year;
    private MyLevAdapter adapter;
    private TextView toolbarTitle;
    private int toolbarIndex = 0;
    /**
     * Index of the chosen entry in yearList; reset to 0 whenever yearList is reloaded.
     */
    private int yearIndex = 0;
    /**
     * Index of the chosen entry in textList; reset to 0 whenever textList is reloaded.
     */
    private int textIndex = 0;
    private AliyunDownloadManager mAliyunDownloadManager;

    /**
     * Replaced wholesale by the lookup callbacks, so each popup reads whichever list is current
     * when it opens.
     */
    private List<String> yearList = new ArrayList();
    private List<String> textList = new ArrayList();
    /**
     * Final because the adapter keeps this exact instance; every refresh clears and refills it.
     */
    private final List<String> recyclerList = new ArrayList<>();
    /**
     * Root path from the intent extra path, used as the first key in every lookup and shown as the
     * toolbar title.
     */
    private String path1;
    private boolean isValid;

    private TextView floatingActionButton;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_spinner);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        XPopup.setPrimaryColor(ContextCompat.getColor(this,R.color.alivc_player_theme_blue));
        //初始化数据库
        DatabaseManager.getInstance().createDataBase(this);
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        path1 = getIntent().getStringExtra("path");
        // Defaults to true when the intent has no valid extra, and is forwarded unchanged to the
        // player activity.
        isValid = getIntent().getBooleanExtra("valid",true);
        // initView must run before getYearText because the lookup callbacks touch the year, title
        // and adapter fields that it sets.
        initView();
        getYearText();

    }
    //加载年级数据
    private void getYearText(){
        mAliyunDownloadManager.findDataByPath2(path1,yearList -> {
            // An empty result clears the list on screen and shows a toast, leaving the previous
            // yearList, textList and indexes in place.
            if (!yearList.isEmpty()){
                DownloadSpinner.this.yearList = yearList;
                yearIndex = 0;
                year.setText(yearList.get(0));
                getTitleText();
            }else {
                recyclerList.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(DownloadSpinner.this,"没有找到下载数据",Toast.LENGTH_SHORT).show();
            }
        });
    }
    //加载标题数据
    private void getTitleText(){
        // Example: with years A and B and yearIndex 1, titles are looked up under path1 and B,
        // then textIndex returns to 0 and the first title is shown before its items load.
        if (!yearList.isEmpty()){
            String path2 = yearList.get(yearIndex);
            mAliyunDownloadManager.findDataByPath3(path1,path2,textList -> {
                if (!textList.isEmpty()){
                    DownloadSpinner.this.textList = textList;
                    textIndex = 0;
                    title.setText(textList.get(0));
                    getRecycleData();
                }else {
                    recyclerList.clear();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(DownloadSpinner.this,"没有找到下载数据",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    //获取列表数据
    private void getRecycleData(){
        if (!textList.isEmpty()){
            String path2 = yearList.get(yearIndex);
            String path3 = textList.get(textIndex);
            // The items for the chosen root, year and title replace the list contents; an empty
            // result leaves the list empty without a toast.
            mAliyunDownloadManager.findDataByPath4(path1,path2,path3,list -> {
                recyclerList.clear();
                recyclerList.addAll(list);
                adapter.notifyDataSetChanged();
            });

        }
    }

    private void initView(){
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.dropdown);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        toolbarTitle = this.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextSize(15.0f);
        back_tv = this.findViewById(R.id.back_tv);
        back_iv = this.findViewById(R.id.back_iv);
        back_tv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        year = this.findViewById(R.id.year);
        title = this.findViewById(R.id.title);
        floatingActionButton = this.findViewById(R.id.floatButton);
        // Opens the player activity with no extras, unlike a row tap.
        floatingActionButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, DownloadAliplayActivity.class);
            startActivity(intent);
        });
        recyclerView = this.findViewById(R.id.recyclerview);
        adapter = new MyLevAdapter(recyclerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        toolbarTitle.setText(path1);

        year.setOnClickListener(v -> {

            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .atView(v)
                    .asCustom(new CustomAttachPopupView(this)
                            .setStringData(yearList.toArray(new String[yearList.size()]), null)
                            .setCheckedPosition(DownloadSpinner.this.yearIndex)
                            .setOnSelectListener((position, text) -> {
                                // Picking the year already chosen does nothing; another year
                                // resets the title level and reloads everything below it.
                                if (yearIndex != position){
                                    yearIndex = position;
                                    year.setText(text);
                                    getTitleText();
                                }
                            })).show();
        });
        title.setOnClickListener(v -> {
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .atView(v)
                    .asCustom(new CustomAttachPopupView(this).setStringData(textList.toArray(new String[textList.size()]), null)
                            .setCheckedPosition(DownloadSpinner.this.textIndex)
                            .setOnSelectListener((position, text) -> {
                                // A different title only reloads the item list; the chosen year
                                // stays as it was.
                                if (textIndex != position){
                                    textIndex = position;
                                    title.setText(text);
                                    getRecycleData();
                                }
                            })).show();

        });

    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both back views close the screen; any other click routed here is ignored.
        if (id == R.id.back_iv || id == R.id.back_tv) {
            finish();
        }
    }
    private class MyLevAdapter extends RecyclerView.Adapter<MyLevAdapter.ViewHolder>{
        List<String> list;

        private MyLevAdapter(List<String> list){
            this.list = list;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lev_item,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.textView.setText(list.get(position));
            // The four path parts are written to GlobalPlayerConfig before the activity starts,
            // using the current year and title indexes and the tapped row's bind-time position.
            holder.textView.setOnClickListener(v -> {
                GlobalPlayerConfig.mPath1 = path1;
                GlobalPlayerConfig.mPath2 = yearList.get(yearIndex);
                GlobalPlayerConfig.mPath3 = textList.get(textIndex);
                GlobalPlayerConfig.mPath4 = list.get(position);
                Intent intent = new Intent(DownloadSpinner.this,DownloadAliplayActivity.class);
                // isShowComplete is always true from a row tap, and valid carries the value read
                // in onCreate.
                intent.putExtra("isShowComplete",true);
                intent.putExtra("valid",isValid);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            TextView textView;
            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.lev);

            }
        }
    }
}
