/*
 * Shows the saved question-practice history as a list, newest first. onCreate opens a Realm on the
 * UI thread and starts an async transaction that reads every HistorySubjectBean. It then builds
 * the ListView, whose adapter wraps the shared historyVideoBeans list. When the transaction
 * succeeds, that same list object is refilled in place and the adapter is notified, so the adapter
 * must keep that list object. Tapping a row that has a subject id opens the subject screen for it
 * and closes this one; the Realm is closed in onDestroy.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.studyhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solronia.yitongjiaoyu.baselibrary.bean.HistorySubjectBean;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//历史科目刷题记录

public class HistoryOfSubjectStudy extends BaseActivity implements View.OnClickListener {

    private ListView history_video_list=null;
    private TextView tollbar_title;
    private View back_tv=null,back_iv=null;
    /**
     * UI-thread Realm opened in onCreate and closed in onDestroy; the async transaction works on
     * its own background instance, the one passed to execute.
     */
    private Realm realm=null;
    /**
     * Shared with MyAdapter by reference: onSuccess clears and refills this object rather than
     * replacing it, so the adapter sees the new rows once notified.
     */
    private List<HistorySubjectBean> historyVideoBeans=new ArrayList<>();
    private MyAdapter madapter=null;

    private TextView back_home;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_video_study);
        //更改状态栏颜色，字体颜色不做更改
        CommonUtils.setStatusBarFontIconDark(true,this);//true黑色，false白色
        //如果把字体色改白色的话就不要加以下这行，更改状态栏颜色，字体颜色不做更改
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);

        realm=Realm.getDefaultInstance();
        // initData runs before initView, but Realm delivers the success callback later on this
        // thread's looper, after onCreate returns, so initView has already set madapter and the
        // notify branch is taken.
        initData();
        initView();
    }

    public void initView(){
        tollbar_title=(TextView)findViewById(R.id.tollbar_title);
        tollbar_title.setText("刷题记录");
        back_tv=(View)findViewById(R.id.back_tv);
        back_iv=(View)findViewById(R.id.back_iv);
        history_video_list=(ListView)findViewById(R.id.history_video_list);//查看刷题记录
        madapter=new MyAdapter(this,historyVideoBeans);
        history_video_list.setAdapter(madapter);
        history_video_list.setDividerHeight(0);

        back_tv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
    }
    public void initData(){
        // Records are collected here off the UI thread and handed to the shown list on success.
        final List<HistorySubjectBean> loaded=new ArrayList<>();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<HistorySubjectBean> col= realm.where(HistorySubjectBean.class).findAll();
                //降序排列
                col=col.sort("createdate", Sort.DESCENDING);
                for(int i=0;i<col.size();i++){
                    // The list keeps what clone() returns rather than the RealmResults entries
                    // themselves, which belong to the background Realm handed to execute.
                    loaded.add( col.get(i).clone() );
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Clearing first means a repeat call replaces the rows instead of appending
                // duplicates, and the list identity the adapter holds is kept.
                historyVideoBeans.clear();
                historyVideoBeans.addAll(loaded);
                if(madapter==null){
                    madapter=new MyAdapter(HistoryOfSubjectStudy.this,historyVideoBeans);
                }else{
                    madapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Both the back arrow and the back label close the screen.
        if(v.getId()==R.id.back_iv || v.getId()==R.id.back_tv){
            finish();
        }
    }

    /**
     * Produces a slash-separated date with a four-digit year and two-digit month and day, then
     * 24-hour time with seconds; a new formatter is built on each call.
     */
    public String formateTimeDate(Date dd){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        formatter.applyPattern("yyyy/MM/dd HH:mm:ss");
        return formatter.format(dd);
    }

    public class MyAdapter extends BaseAdapter{
        private List<HistorySubjectBean> mdatas = null;
        private LayoutInflater inflater = null;
        public MyAdapter(Context context,List<HistorySubjectBean> mdatas){
            this.mdatas = mdatas;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows instead of throwing.
            return mdatas==null?0:mdatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mdatas==null?null:mdatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A row is inflated only when no recycled view is given; the Holder stored in the tag
            // spares the findViewById lookups when a view is reused.
            if(convertView == null){
                convertView = inflater.inflate(R.layout.history_subject_list_item,null);
                holder = new Holder();

                holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
                holder.time_tv = (TextView)convertView.findViewById(R.id.time_tv);
                holder.process_tv = (TextView)convertView.findViewById(R.id.process_tv);
                holder.todo = (ImageView)convertView.findViewById(R.id.todo);
                convertView.setTag(holder);
            }else{
                holder = (Holder) convertView.getTag();
            }

            holder.title_tv.setText(  mdatas.get(position).realmGet$timuname()   );
            holder.time_tv.setText( formateTimeDate(mdatas.get(position).realmGet$createdate()) );
            holder.process_tv.setText( mdatas.get(position).realmGet$studyProPercent() );
            if(TextUtils.isEmpty(mdatas.get(position).realmGet$subjectid())){
                holder.todo.setVisibility(View.GONE);
            }else{
                holder.todo.setVisibility(View.VISIBLE);
            }

            // A fresh listener is set on every bind, so a recycled row opens the record now at its
            // position and not the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(mdatas.get(position).realmGet$subjectid())){
                        // Implicit intent by action string; the subject id and exerBeanId extras
                        // pick the subject and exercise, and this screen finishes so back skips
                        // it.
                        Intent intent =new Intent("com.solronia.yitongjiaoyu.ui.subject.SubjectActivity");
                        intent.putExtra("show_subject_subjectid",mdatas.get(position).realmGet$subjectid());
                        intent.putExtra("show_subject_exerBeanid",mdatas.get(position).realmGet$exerBeanId());
                        startActivity(intent);
                        finish();
                    }
                }
            });
            return convertView;
        }

        private class Holder{
            public TextView title_tv;
            public TextView time_tv;
            public TextView process_tv;
            public ImageView todo;
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with getDefaultInstance in onCreate; the null check covers a destroy before the
        // Realm was opened.
        if(realm!=null){
            realm.close();
        }
        super.onDestroy();
    }

}
