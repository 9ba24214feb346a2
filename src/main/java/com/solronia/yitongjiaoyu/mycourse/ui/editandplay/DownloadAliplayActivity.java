/*
 * Lists download records from a local database and keeps the list in step with the download
 * manager. Every start, progress, completion or error callback rebuilds both the list and the
 * total size from the database through load(). Ticks are held as vids in a set that outlives these
 * reloads, so a rebuilt row keeps its tick. Tapping a finished row hands the finished subset to
 * the player through a shared static list. Deleting asks for confirmation, removes the file
 * through the manager and the record from the database, then reloads. The listener registered in
 * onCreate is removed in onDestroy.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadInfoListener;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.Global;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.databinding.ActivityDownloadAliplayBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The downloads: with "isShowComplete" those filed under GlobalPlayerConfig.mPath1..4 (the level
 * chosen in DownloadSpinner), else those still downloading. Rows show the progress that the
 * download manager reports; a finished one plays offline, unless "valid" says the course expired.
 * The ticked downloads (全选 ticks all) are deleted with their files.
 */
public class DownloadAliplayActivity extends BaseActivity implements AliyunDownloadInfoListener {

    private ActivityDownloadAliplayBinding binding;
    /**
     * The rows in list order. load() rebuilds this list in place and the adapter reads it
     * directly, so every change to it is followed by notifyDataSetChanged().
     */
    private final List<AliyunDownloadMediaInfo> items = new ArrayList<>();
    /** The vids of the ticked rows. */
    private final Set<String> selected = new HashSet<>();
    /**
     * Chosen once from the intent; it selects both the toolbar title and the filter that load()
     * applies.
     */
    private boolean isShowComplete;
    /**
     * Defaults to true when the caller omits "valid". Only play() reads it.
     */
    private boolean isValid;
    /**
     * Got from the application context. This screen only listens to it and deletes files through
     * it.
     */
    private AliyunDownloadManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadAliplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isShowComplete = getIntent().getBooleanExtra("isShowComplete", false);
        isValid = getIntent().getBooleanExtra("valid", true);
        binding.myCourseToolbar.toolbarTitle.setText(isShowComplete ? GlobalPlayerConfig.mPath4 : "正在缓存");
        binding.myCourseToolbar.backIv.setOnClickListener(v -> finish());
        binding.myCourseToolbar.backTv.setOnClickListener(v -> finish());
        // These views are hidden here, and nothing in this class shows them again.
        binding.btn.setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.download_view).setVisibility(View.GONE);
        // Select-all only adds vids and never removes them, so pressing it a second time leaves
        // every row ticked.
        binding.alivcTvAllSelected.setOnClickListener(v -> {
            for (AliyunDownloadMediaInfo info : items) {
                selected.add(info.getVid());
            }
            // Rebinding makes each checkbox read the changed set again.
            binding.alivcCacheVideoRecyclerView.getAdapter().notifyDataSetChanged();
        });
        binding.alivcTvDelete.setOnClickListener(v -> delete());
        binding.alivcCacheVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be set before load(), which calls getAdapter().notifyDataSetChanged()
        // and would get null without one.
        binding.alivcCacheVideoRecyclerView.setAdapter(new Adapter());
        // The database is created before load() reads it through selectAll().
        DatabaseManager.getInstance().createDataBase(this);
        manager = AliyunDownloadManager.getInstance(getApplicationContext());
        // From here on, every download callback triggers a full reload.
        manager.addDownloadInfoListener(this);
        load();
    }

    private void load() {
        // Clearing first keeps repeated loads from listing a record twice.
        items.clear();
        // The four level strings are read fresh on each load, so the current selection always
        // applies.
        String[] level = {GlobalPlayerConfig.mPath1, GlobalPlayerConfig.mPath2, GlobalPlayerConfig.mPath3, GlobalPlayerConfig.mPath4};
        long size = 0;
        for (AliyunDownloadMediaInfo info : DatabaseManager.getInstance().selectAll()) {
            // With isShowComplete, a record is listed only if getPaths() holds exactly these four
            // strings in the same order. A record that differs in one string, in their order, or
            // has null paths is left out. Without isShowComplete, every record that is not
            // Complete is listed, failed ones included.
            if (isShowComplete ? Arrays.equals(level, info.getPaths()) : info.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                items.add(info);
            }
            // The size counts every record in the database, listed or not. A null save path adds
            // 0, and File.length() also gives 0 for a missing file.
            size += info.getSavePath() == null ? 0 : new File(info.getSavePath()).length();
        }
        // 1048576 is 1024 × 1024. For example, 3,670,016 bytes gives 3.5 and shows "已缓存3.5M".
        binding.alivcTvCacheSize.setText(String.format("已缓存%.1fM", size / 1048576.0));
        binding.alivcNotCacheVideo.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.alivcCacheVideoRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /** After a confirm, deletes the ticked downloads and their files, then lists again. */
    private void delete() {
        // No dialog opens when nothing is ticked.
        if (selected.isEmpty()) {
            showToast("没有删除的视频选项...");
            return;
        }
        new AlertDialog.Builder(this).setMessage(R.string.alivc_delete_confirm)
                .setNegativeButton(R.string.alivc_dialog_cancle, null)
                .setPositiveButton(R.string.alivc_dialog_sure, (dialog, which) -> {
                    // Only listed rows are deleted. A ticked vid that has no listed row is simply
                    // dropped by the clear below.
                    for (AliyunDownloadMediaInfo info : items) {
                        if (selected.contains(info.getVid())) {
                            // The file is removed through the manager first, then the record is
                            // deleted from the database, so the reload no longer finds it.
                            manager.deleteFile(info);
                            DatabaseManager.getInstance().delete(info);
                        }
                    }
                    // The set is cleared before reloading so vids of deleted rows do not stay
                    // ticked.
                    selected.clear();
                    load();
                }).show();
    }

    /** Plays the finished downloads of this list offline, from the one tapped. */
    private void play(AliyunDownloadMediaInfo info) {
        if (!isValid) {
            showToast("课程已过期，无法播放");
            return;
        }
        // Example: if items is [A complete, B downloading, C complete] and C is tapped, finished
        // becomes [A, C] and the index is 1.
        List<AliyunDownloadMediaInfo> finished = new ArrayList<>();
        for (AliyunDownloadMediaInfo item : items) {
            if (item.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                finished.add(item);
            }
        }
        // A shared static field carries the list, so it is set before the player starts.
        Global.mDownloadMediaLists = finished;
        Intent intent = new Intent(this, AliVideoPlayerActivity.class);
        intent.putExtra("from", AliVideoPlayerActivity.From.Offline);
        // play() is called only for Complete rows, and finished holds every Complete listed row,
        // so the index found is never -1.
        intent.putExtra("index", finished.indexOf(info));
        startActivity(intent);
    }

    @Override
    public void onStart(AliyunDownloadMediaInfo info) {
        // The callbacks ignore their arguments. Each one rebuilds the whole list, and rows show
        // the progress stored in the reloaded records.
        load();
    }

    @Override
    public void onProgress(AliyunDownloadMediaInfo info, int percent) {
        load();
    }

    @Override
    public void onCompletion(AliyunDownloadMediaInfo info) {
        load();
    }

    @Override
    public void onError(AliyunDownloadMediaInfo info, String message) {
        // The reload afterwards lets the row show its failed state.
        showToast("下载失败：" + info.getTitle());
        load();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super so the manager stops calling load() on a finished
        // activity.
        manager.removeDownloadInfoListener(this);
        super.onDestroy();
    }

    /**
     * Reads the outer items and selected directly rather than keeping its own copies.
     */
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root of lev_item must be a LinearLayout, or this cast throws.
            LinearLayout row = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.lev_item, parent, false);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // The checkbox goes in at index 0, which is where onBindViewHolder finds it with
            // getChildAt(0).
            row.addView(new CheckBox(parent.getContext()), 0);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AliyunDownloadMediaInfo info = items.get(position);
            TextView text = holder.itemView.findViewById(R.id.lev);
            // Complete shows "已缓存", Error shows "缓存失败", and any other status shows the percent.
            // For example, progress 42 gives "缓存中 42%".
            String state = info.getStatus() == AliyunDownloadMediaInfo.Status.Complete ? "已缓存"
                    : info.getStatus() == AliyunDownloadMediaInfo.Status.Error ? "缓存失败" : "缓存中 " + info.getProgress() + "%";
            text.setText(info.getTitle() + "  " + state);
            CheckBox tick = (CheckBox) ((ViewGroup) holder.itemView).getChildAt(0);
            // The old listener is detached first. Otherwise setChecked on a recycled view would
            // fire it and add or remove the previous row's vid.
            tick.setOnCheckedChangeListener(null);
            tick.setChecked(selected.contains(info.getVid()));
            // This listener captures this row's info, so the tick always changes the vid of the
            // row now shown.
            tick.setOnCheckedChangeListener((box, checked) -> {
                if (checked) {
                    selected.add(info.getVid());
                } else {
                    selected.remove(info.getVid());
                }
            });
            // Taps on rows that have not finished do nothing.
            text.setOnClickListener(v -> {
                if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    play(info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
