/*
 * Lists the stored exercise history records from the default Realm, newest first. onCreate opens
 * the Realm, then initData starts an asynchronous query, then initView builds the ListView and its
 * adapter. The activity and MyAdapter share the historyVideoBeans list, which the query's success
 * callback refills before notifying the adapter. Tapping a row that has a subject id opens the
 * subject screen for it through an implicit intent and closes this screen. The Realm is closed in
 * onDestroy.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.studyhistory;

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

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.HistorySubjectBean;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryOfSubjectStudy extends BaseActivity implements View.OnClickListener {

    private ListView history_video_list=null;
    private View back_tv=null;
    private View back_iv=null;
    /**
     * Realm instance for the UI thread. It is used to start the async transaction and is closed in
     * onDestroy.
     */
    private Realm realm=null;
    /**
     * MyAdapter receives this same list object, so it must be changed in place with clear and
     * addAll rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<HistorySubjectBean> historyVideoBeans=new ArrayList<>();
    private MyAdapter madapter=null;
    private TextView tollbar_title;
    private TextView back_home;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_video_study);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        realm=Realm.getDefaultInstance();

        // initData only schedules the query. Realm delivers its success callback later on this
        // thread's looper, after onCreate has returned and initView has already created the
        // adapter.
        initData();

        initView();
    }

    public void initView(){
        tollbar_title=(TextView) findViewById(R.id.toolbar_title);
        tollbar_title.setText("刷题记录");
        back_tv=(View) findViewById(R.id.back_tv);
        back_iv=(View) findViewById(R.id.back_iv);
        history_video_list=(ListView)findViewById(R.id.history_video_list);
        madapter=new MyAdapter(this,historyVideoBeans);
        history_video_list.setAdapter(madapter);
        history_video_list.setDividerHeight(0);
        back_tv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
    }

    public void initData(){
        // The list is cleared before the loaded records are added so that calling this again
        // replaces the records instead of adding duplicates.
        final List<HistorySubjectBean> loaded=new ArrayList<>();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Runs on a Realm background thread, using the Realm instance passed in as the
                // parameter rather than the activity's field.
                RealmResults<HistorySubjectBean> results=realm.where(HistorySubjectBean.class).findAll();
                // Sorts newest first, e.g. a record with a later createdate comes before an older
                // one.
                results=results.sort("createdate", Sort.DESCENDING);
                int num=results.size();
                for(int i=0;i<num;i++){
                    // detached copies stay readable on the UI thread after this background realm closes
                    loaded.add(realm.copyFromRealm(results.get(i)));
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
               historyVideoBeans.clear();
               historyVideoBeans.addAll(loaded);
               // Runs on the UI thread. Because the adapter reads the same list, notifying it
               // redraws the rows with the freshly loaded records.
               if(madapter==null)
                   madapter=new MyAdapter(HistoryOfSubjectStudy.this,historyVideoBeans);
               else
                   madapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_iv:
            case R.id.back_tv:
                this.finish();
                break;
        }
    }

    /**
     * Adapter that reads the list it is given directly, without copying it. A null list is treated
     * as having no rows.
     */
    public class MyAdapter extends BaseAdapter{
        private List<HistorySubjectBean> mdatas=null;
        private LayoutInflater inflater=null;

        public MyAdapter(Context context,List<HistorySubjectBean> data){
            mdatas=data;
            inflater=LayoutInflater.from(context);
        }

        public void notifyDataSetChanged(){
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if(mdatas==null)
                return 0;
            return mdatas.size();
        }

        @Override
        public Object getItem(int position) {
            if(mdatas==null)
                return null;
            return mdatas.get(position);
        }

        @Override
        public long getItemId( int position ) {
            // The row position serves as the id.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            Holder holder=null;
            // Rows are recycled. A new row is inflated, and its views are cached in a Holder tag,
            // only when there is no view to reuse.
            if(view==null){
                view=inflater.inflate(R.layout.history_subject_list_item,null);
                holder=new Holder();
                holder.title_tv=(TextView) view.findViewById(R.id.title_tv);
                holder.time_tv=(TextView) view.findViewById(R.id.time_tv);
                holder.process_tv=(TextView) view.findViewById(R.id.process_tv);
                holder.todo=(ImageView) view.findViewById(R.id.todo);
                view.setTag(holder);
            }else{
                holder=(Holder) view.getTag();
            }
            holder.title_tv.setText(mdatas.get(position).getTimuname());
            holder.time_tv.setText(formateTimeDate(mdatas.get(position).getCreatedate()));
            holder.process_tv.setText(mdatas.get(position).getStudyProPercent());
            if(TextUtils.isEmpty(mdatas.get(position).getSubjectid())){
                holder.todo.setVisibility(View.GONE);
            }else{
                holder.todo.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind, so a recycled row opens the record it
            // currently shows rather than the one it was first built for.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!TextUtils.isEmpty(mdatas.get(position).getSubjectid())){
                        // The target screen is resolved by this action string. The subject id and
                        // the exercise bean id go in as extras. This activity then finishes, so
                        // pressing back does not return to the history list.
                        Intent intent=new Intent("com.solronia.yitongjiaoyu.ui.subject.SubjectActivity");
                        intent.putExtra("show_subject_subjectid",mdatas.get(position).getSubjectid());
                        intent.putExtra("show_subject_exerBeanid",mdatas.get(position).getExerBeanId());
                        HistoryOfSubjectStudy.this.startActivity(intent);
                        HistoryOfSubjectStudy.this.finish();
                    }
                }
            });
            return view;
        }

        private class Holder{
            public TextView title_tv;
            public TextView time_tv;
            public TextView process_tv;
            public ImageView todo;
        }
    }

    /**
     * Formats as year/month/day, then hours on a 24-hour clock, minutes and seconds, using the
     * default locale and time zone. A new formatter is created on each call.
     */
    public String formateTimeDate(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        sdf.applyPattern("yyyy/MM/dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Releases the Realm opened in onCreate before the superclass teardown runs.
     */
    protected void onDestroy(){
        if(realm!=null){
            realm.close();
        }
        super.onDestroy();
    }
}
