/*
 * Reads the completed-download records saved as JSON in shared preferences and lets the user drill
 * through them in three levels. The first spinner lists each distinct lev1, the second lists the
 * lev2 values under the chosen lev1, and the list shows the lev4 values under both. The selected
 * positions sp and sp1 are shared by the loaders, the spinner listeners and the row click handler.
 * The loaders run in the order lev1, lev2, lev4 because each one filters by the choice made at the
 * level above. Tapping a row opens Video3Activity with the three chosen values.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.down;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;
import com.solronia.yitongjiaoyu.mycourcelibrary.bean.AliCompleteDownloadVideoBean;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.Video3Activity;

import java.util.ArrayList;
import java.util.List;

public class DownloadSpinner extends AppCompatActivity implements View.OnClickListener {

    private TextView tollbar_title;
    private View back_tv = null;
    private View back_iv = null;
    private Spinner spinner, spinner1;

    private List<String> dataList;
    private List<String> dataList1;
    private List<String> dataList2;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> adapter1;
    /**
     * Parsed download records. This stays null when nothing is stored, and it is never iterated
     * then because getLev1 and getLev2 return early while dataList is empty.
     */
    List<AliCompleteDownloadVideoBean> list;
    private RecyclerView recyclerView;
    private MyLevAdapter adapter2;
    /**
     * Positions selected in the first and second spinner. Both start at 0, so the first entries
     * are shown before the user picks anything.
     */
    private int sp = 0, sp1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_spinner);
        initView();
        // initView must run first because the loaders fill the lists and notify the adapters it
        // creates.
        setData();
    }

    private void setData() {
        getLev();
        getLev1();
        getLev2();
    }

    private void getLev2() {
        // A selected lev1 and lev2 are both needed. With an empty dataList or dataList1, the
        // get(sp) and get(sp1) calls below would fail.
        if (dataList == null || dataList1 == null) {
            return;
        }
        if (dataList.size() < 1 || dataList1.size() < 1) {
            return;
        }
        dataList2.clear();
        // Keeps each lev4 whose record matches both selections, without duplicates and in
        // first-seen order. For records (A,X,v1), (A,Y,v2) and (A,X,v1) with A and X selected,
        // dataList2 becomes [v1].
        for (AliCompleteDownloadVideoBean i : list) {
            String lev1 = i.getLev1();
            String lev2 = i.getLev2();
            if (lev1.equals(dataList.get(sp)) && lev2.equals(dataList1.get(sp1))) {
                String lev4 = i.getLev4();
                if (!dataList2.contains(lev4)) {
                    dataList2.add(lev4);
                }
            }
        }
        // dataList2 is the same list object that MyLevAdapter holds, so refilling it in place and
        // then notifying refreshes the rows.
        adapter2.notifyDataSetChanged();
    }

    private void getLev1() {
        if (dataList == null) {
            return;
        }
        if (dataList.size() < 1) {
            return;
        }
        // The list is cleared in place rather than replaced because adapter1 wraps this exact
        // list.
        dataList1.clear();
        for (AliCompleteDownloadVideoBean i : list) {
            if (i.getLev1().equals(dataList.get(sp))) {
                String lev2 = i.getLev2();
                if (!dataList1.contains(lev2)) {
                    dataList1.add(lev2);
                }
            }
        }
        adapter1.notifyDataSetChanged();
    }

    private void getLev() {
        String downCompleteVideo = SharedpreferencesUtil.getDownCompleteVideo(this);
        // An empty string means no downloads are stored, so all three lists stay empty.
        if (!downCompleteVideo.isEmpty()) {
            list = new Gson().fromJson(downCompleteVideo, new TypeToken<List<AliCompleteDownloadVideoBean>>() {
            }.getType());
            for (AliCompleteDownloadVideoBean i : list) {
                String lev1 = i.getLev1();
                if (!dataList.contains(lev1)) {
                    dataList.add(lev1);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        findViewById(R.id.toolbar_main).setBackgroundColor(getResources().getColor(R.color.alivc_color_player_background));
        tollbar_title = (TextView) findViewById(R.id.tollbar_title);
        tollbar_title.setTextColor(getResources().getColor(R.color.alivc_white));
        tollbar_title.setText("我的下载分类");
        back_tv = (View) findViewById(R.id.back_tv);
        back_iv = (View) findViewById(R.id.back_iv);
        back_tv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        spinner = findViewById(R.id.spinner);
        spinner1 = findViewById(R.id.spinner1);
        recyclerView = findViewById(R.id.recyclerview);
        dataList = new ArrayList<>();
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        adapter = new ArrayAdapter<String>(this, R.layout.spinner_text, dataList);
        adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_text, dataList1);
        adapter2 = new MyLevAdapter(dataList2);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner1.setAdapter(adapter1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter2);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // The spinner also reports its initial selection of position 0. Comparing i with
                // sp skips that call, since setData already built the lists for position 0.
                if (i != sp) {
                    sp = i;
                    // Resets the second level to its first entry before rebuilding, so getLev2
                    // filters by the first lev2 of the new lev1 rather than by a stale index.
                    sp1 = 0;
                    getLev1();
                    // If spinner1 then reports position 0, its listener sees i equal to sp1 and
                    // does not rebuild again.
                    spinner1.setSelection(0);
                    getLev2();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a real change of the second level rebuilds the lev4 list.
                if (i != sp1) {
                    sp1 = i;
                    getLev2();
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both the back text and the back icon close the screen.
        if (v.getId() == R.id.back_iv || v.getId() == R.id.back_tv) {
            finish();
        }

    }

    private class MyLevAdapter extends RecyclerView.Adapter<MyLevAdapter.ViewHolder> {

        List<String> list = new ArrayList<>();

        /**
         * Keeps the caller's list by reference, so later changes to dataList2 show here after a
         * notify.
         */
        private MyLevAdapter(List list) {
            this.list = list;
            //设置内部类的list数据
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lev_item, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.textView.setText(list.get(position));
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sp and sp1 are read at tap time, so the opened screen gets the selections
                    // that produced the current rows.
                    Intent intent = new Intent(DownloadSpinner.this, Video3Activity.class);
                    intent.putExtra("lev1", dataList.get(sp));
                    intent.putExtra("lev2", dataList1.get(sp1));
                    intent.putExtra("lev4", list.get(position));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            //获取控件
            TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.lev);

            }
        }
    }
}
