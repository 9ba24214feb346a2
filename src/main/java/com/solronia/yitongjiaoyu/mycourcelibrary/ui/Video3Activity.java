/*
 * Lists the downloads of one lesson list. It reads the three level names from the intent, keeps
 * the vids of stored completed-download records whose levels match all three, then keeps only the
 * download infos from DownloadDataProvider with those vids and hands them to DownloadAdapter for
 * the ListView. The title shows lev4, and both back views close the screen.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;
import com.solronia.yitongjiaoyu.mycourcelibrary.adapter.DownloadAdapter;
import com.solronia.yitongjiaoyu.mycourcelibrary.bean.AliCompleteDownloadVideoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The downloads filed under the levels chosen in DownloadSpinner (extras lev1, lev2, lev4); a
 * finished one plays offline when tapped (DownloadAdapter).
 */
public class Video3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video3);
        String lev1 = getIntent().getStringExtra("lev1");
        String lev2 = getIntent().getStringExtra("lev2");
        String lev4 = getIntent().getStringExtra("lev4");
        ((TextView) findViewById(R.id.tollbar_title)).setText(lev4);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.back_tv).setOnClickListener(v -> finish());
        findViewById(R.id.back_home).setVisibility(View.GONE);

        // A set gives a quick match test per info and takes a vid stored in several records only
        // once.
        Set<String> vids = new HashSet<>();
        String stored = SharedpreferencesUtil.getDownCompleteVideo(this);
        // An empty stored string means no completed downloads have been recorded, and the list
        // stays empty.
        if (!stored.isEmpty()) {
            List<AliCompleteDownloadVideoBean> beans = new Gson().fromJson(stored,
                    new TypeToken<List<AliCompleteDownloadVideoBean>>() {
                    }.getType());
            for (AliCompleteDownloadVideoBean bean : beans) {
                // Records need all three levels set, because equals is called on them; a missing
                // extra matches no record. Example: with extras A, B, C, a record A/B/C with vid
                // v1 is kept and A/B/D is not.
                if (bean.getLev1().equals(lev1) && bean.getLev2().equals(lev2) && bean.getLev4().equals(lev4)) {
                    vids.add(bean.getVid());
                }
            }
        }
        List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
        // Only infos the provider still holds are shown, so a stored vid without a download entry
        // doesn't appear; the list keeps the provider's order.
        for (AliyunDownloadMediaInfo info : DownloadDataProvider.getSingleton(this).getAllDownloadMediaInfo()) {
            if (vids.contains(info.getVid())) {
                infos.add(info);
            }
        }
        DownloadAdapter adapter = new DownloadAdapter(this);
        adapter.addAllInfos(infos);
        ((ListView) findViewById(R.id.video_list)).setAdapter(adapter);
    }
}
