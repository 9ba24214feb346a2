/*
 * Backs a list view of Aliyun downloads: it keeps its own list of AliyunDownloadMediaInfo items,
 * skips duplicates, and each row shows a cover, title, progress and status. A tap on a row acts by
 * status: finished items open AliPlayActivity on the saved file, stopped or waiting ones start
 * downloading, and running ones stop. A long press asks for confirmation, then removes the item
 * from the download manager, from this list, from the two JSON records kept through
 * SharedpreferencesUtil, and its file from disk. Callers push progress through updateInfo, which
 * edits the listed objects in place and leaves redrawing to the caller.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay.AliPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadAdapter extends BaseAdapter {
    private static final String TAG = DownloadAdapter.class.getSimpleName();

    /**
     * Set in the constructor and always the application context; Glide, toasts and starting the
     * player all use it.
     */
    private Context mContext;
    /**
     * Backing list for every row; getDownloadMedias returns this same list, so changes made
     * through it alter what is shown.
     */
    private List<AliyunDownloadMediaInfo> downloadItems = new ArrayList<>();
    private final AliyunDownloadManager downloadManager;

    /**
     * Only the application context is stored, so a reference to an Activity passed in is not held.
     */
    public DownloadAdapter(Context context){
        mContext = context.getApplicationContext();
        downloadManager = AliyunDownloadManager.getInstance(mContext.getApplicationContext());
    }

    /**
     * A duplicate, as judged by hasAdded, is ignored without redrawing.
     */
    public void addNewInfo(AliyunDownloadMediaInfo mediaInfo){
        if(!hasAdded(mediaInfo)) {
            downloadItems.add(mediaInfo);
            notifyDataSetChanged();
        }
    }

    /**
     * Each item is checked against the list as it grows, so duplicates inside mediaInfos itself
     * are dropped too; the redraw happens once for the whole batch.
     */
    public void addAllInfos(List<AliyunDownloadMediaInfo> mediaInfos){
        for(AliyunDownloadMediaInfo info : mediaInfos){
            if(!hasAdded(info)) {
                downloadItems.add(info);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Two items are the same download only when format, quality, vid and encryption flag all
     * match; for example, the same vid in another quality gets its own row.
     */
    private boolean hasAdded(AliyunDownloadMediaInfo mediaInfo){
        for(AliyunDownloadMediaInfo info : downloadItems){
            if(mediaInfo.getFormat().equals(info.getFormat())
                    && mediaInfo.getQuality().equals(info.getQuality())
                    && mediaInfo.getVid().equals(info.getVid())
                    && mediaInfo.isEncripted() == info.isEncripted()){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return downloadItems.size();
    }

    @Override
    public Object getItem(int position) {
        return downloadItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id shifts when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DownloadItemHolder holder = null;
        // A recycled row reuses its cached holder; a new row is inflated only when convertView is
        // null.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_download, null);
            holder = new DownloadItemHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (DownloadItemHolder)convertView.getTag();
        }

        holder.bindData(downloadItems.get(position));
        // Each row gets the id custom_id_min plus its position, e.g. position 3 gets custom_id_min
        // + 3, and a reused row is renumbered on every bind.
        convertView.setId(R.id.custom_id_min+position);
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row; bindData replaces
     * both listeners on every bind so they act on the item now shown.
     */
    private class DownloadItemHolder{
        private TextView title;
        private TextView status;
        private ProgressBar progressBar;
        private ImageView cover;
        private View mconvertView;
        public DownloadItemHolder(View convertView) {
            cover = (ImageView) convertView.findViewById(R.id.cover);
            title = (TextView) convertView.findViewById(R.id.title);
            status = (TextView) convertView.findViewById(R.id.status);
            progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar);
            this.mconvertView = convertView;
        }
        public void bindData(final AliyunDownloadMediaInfo info){
            String coverUrl = info.getCoverUrl();
            // TextUtils.isEmpty treats null and "" alike, so either one loads the bundled
            // default_cover drawable.
            if(!TextUtils.isEmpty(coverUrl)){
                Glide.with(mContext)
                        .load(coverUrl)
                        .into(cover);
            }else{
                Glide.with(mContext)
                        .load(R.drawable.default_cover)
                        .into(cover);
            }
            if(info.isEncripted() == 1){
                title.setText(info.getTitle());
            }else{
                title.setText(info.getTitle());
            }

            VcPlayerLog.d(TAG, "progress = " + info.getProgress());
            progressBar.setProgress(info.getProgress());
            status.setText(info.getStatus().toString());
            mconvertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Statuses not listed here fall through and a tap does nothing.
                    if(info.getStatus() == AliyunDownloadMediaInfo.Status.Complete){
                        Intent intent = new Intent();
                        // mContext holds the application context, so this check fails and NEW_TASK
                        // is added, which Android requires when starting an activity from outside
                        // an Activity.
                        if(!(mContext instanceof  Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        intent.setClass(mContext, AliPlayActivity.class);
                        // The player gets the saved file path under url, tagged with type
                        // localSource, along with cover and title.
                        intent.putExtra("type", "localSource");
                        intent.putExtra("url", info.getSavePath());
                        intent.putExtra("cover", info.getCoverUrl());
                        intent.putExtra("title", info.getTitle());
                        mContext.startActivity(intent);
                    }else if(info.getStatus() == AliyunDownloadMediaInfo.Status.Stop){
                        // Stop and Wait both restart the download through the manager.
                        downloadManager.startDownloadMedia(info);
                    }else if(info.getStatus() == AliyunDownloadMediaInfo.Status.Start){
                        downloadManager.stopDownloadMedia(info);
                        Toast.makeText(mContext.getApplicationContext(), "暂停", Toast.LENGTH_SHORT).show();
                    }else if(info.getStatus() == AliyunDownloadMediaInfo.Status.Wait){
                        downloadManager.startDownloadMedia(info);
                    }else if(info.getStatus() == AliyunDownloadMediaInfo.Status.Error){
                        Toast.makeText(mContext.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            mconvertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The builder gets the row's context, which comes from the list that holds it.
                    final AlertDialog.Builder builder=new AlertDialog.Builder(v.getContext());
                    builder.setTitle("删除提示");
                    builder.setMessage("是否删除？");
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The item leaves the manager, then this list, then the screen
                            // redraws, all before the stored records are updated.
                            downloadManager.removeDownloadMedia(info);
                            downloadItems.remove(info);
                            notifyDataSetChanged();
                            //同时更新本地保存的downPlay数据
                            String downPlayStr=SharedpreferencesUtil.getDownPlay(StudioUnitcornApplication.getContext());
                            String downloadingStr=SharedpreferencesUtil.getDownloading(StudioUnitcornApplication.getContext());
                            if(!TextUtils.isEmpty(downPlayStr)){
                                Gson gson=new Gson();
                                List<AliyunDownloadMediaInfo> localList=gson.fromJson(downPlayStr, new TypeToken<List<AliyunDownloadMediaInfo>>() {}.getType());
                                for(AliyunDownloadMediaInfo info1:localList){
                                    if(info1.getVid().equals(info.getVid())){
                                        // break follows right after the removal, so the for-each
                                        // never advances its iterator over the changed list and no
                                        // ConcurrentModificationException arises.
                                        localList.remove(info1);
                                        String str=gson.toJson(localList);
                                        SharedpreferencesUtil.saveDownPlay(StudioUnitcornApplication.getContext(),str);
                                        //同时删除文件
                                        File file =new File(info1.getSavePath());
                                        // Only the first entry with this vid loses its file, and
                                        // only when the path names an existing regular file.
                                        if (file.exists() && file.isFile()) {
                                            file.delete();
                                        }
                                        break;
                                    }
                                }
                            }
                            if(!TextUtils.isEmpty(downloadingStr)){
                                Gson gson=new Gson();
                                Map<String,String> map=gson.fromJson(downloadingStr, new TypeToken<Map<String, String>>() {}.getType());
                                if (map != null&&map.size()>0) {
                                    // The map is saved back only if it held this vid; for example
                                    // {v1: a, v2: b} becomes {v2: b} when v1 is deleted.
                                    if (map.containsKey(info.getVid())) {
                                        map.remove(info.getVid());
                                        String str = gson.toJson(map);
                                        SharedpreferencesUtil.saveDownloading(StudioUnitcornApplication.getContext(), str);
                                    }
                                }
                            }
                        }
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            builder.setCancelable(true);
                        }
                    });
                    builder.show();
                    return false;
                }
            });

        }

        private String getSize(AliyunDownloadMediaInfo info) {
            // Bytes become whole kilobytes, then whole megabytes from 1024 KB up, both truncated:
            // 500000 bytes gives 488KB, and 1572864 bytes gives 1536 KB, shown as 1MB.
            int size = (int) (info.getSize() / 1024.0f);
            if(size < 1024){
                return size + "KB";
            }else{
                return size / 1024 + "MB";
            }
        }

    }

    /**
     * 获取全部下载项
     */
    public List<AliyunDownloadMediaInfo> getDownloadMedias(){
        // The backing list itself is returned, not a copy.
        return downloadItems;
    }

    /**
     * The match uses vid, quality and format only, not the encryption flag, and only the first
     * match gets the new save path, progress and status. There is no notifyDataSetChanged here, so
     * rows redraw only when the caller triggers it.
     */
    public void updateInfo(AliyunDownloadMediaInfo info) {
        AliyunDownloadMediaInfo mediaInfo = null;
        for (AliyunDownloadMediaInfo mediaInfo1 : downloadItems) {
            if (mediaInfo1.getVid().equals(info.getVid()) && mediaInfo1.getQuality().equals(info.getQuality())
                    && mediaInfo1.getFormat().equals(info.getFormat())) {
                mediaInfo = mediaInfo1;
                break;
            }
        }
        if (mediaInfo != null) {
            mediaInfo.setSavePath(info.getSavePath());
            mediaInfo.setProgress(info.getProgress());
            mediaInfo.setStatus(info.getStatus());
        }
    }

}
