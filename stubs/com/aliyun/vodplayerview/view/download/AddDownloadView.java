// Stands in for AddDownloadView of the old Aliyun player view demo (not served): choose a quality
// of a prepared video and download it, or cancel; in full screen also a button to the downloads.
package com.aliyun.vodplayerview.view.download;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;

import java.util.ArrayList;
import java.util.List;

public class AddDownloadView extends LinearLayout {
    private final RadioGroup qualities;
    private final Button showVideos;
    private final List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
    private OnViewClickListener onViewClickListener;
    private OnShowNativeVideoBtnClickListener onShowVideoListener;

    public interface OnViewClickListener {
        void onCancel();

        void onDownload(AliyunDownloadMediaInfo info);
    }

    public interface OnShowNativeVideoBtnClickListener {
        void onShowVideo();
    }

    public AddDownloadView(Context context, AliyunScreenMode screenMode) {
        super(context);
        setOrientation(VERTICAL);
        qualities = new RadioGroup(context);
        addView(qualities);
        Button download = new Button(context);
        download.setText("\u4e0b\u8f7d"); // download
        download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = qualities.indexOfChild(qualities.findViewById(qualities.getCheckedRadioButtonId()));
                if (onViewClickListener != null && checked >= 0) {
                    onViewClickListener.onDownload(infos.get(checked));
                }
            }
        });
        addView(download);
        Button cancel = new Button(context);
        cancel.setText("\u53d6\u6d88"); // cancel
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onCancel();
                }
            }
        });
        addView(cancel);
        showVideos = new Button(context);
        showVideos.setText("\u67e5\u770b\u4e0b\u8f7d"); // show downloads
        showVideos.setVisibility(screenMode == AliyunScreenMode.Full ? VISIBLE : GONE);
        showVideos.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowVideoListener != null) {
                    onShowVideoListener.onShowVideo();
                }
            }
        });
        addView(showVideos);
    }

    /** One choice per quality; the first is chosen. */
    public void onPrepared(List<AliyunDownloadMediaInfo> prepared) {
        infos.clear();
        infos.addAll(prepared);
        qualities.removeAllViews();
        for (AliyunDownloadMediaInfo info : infos) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(info.getQuality() + (info.getSize() > 0 ? "  " + info.getSize() / (1024 * 1024) + "MB" : ""));
            qualities.addView(button);
        }
        if (qualities.getChildCount() > 0) {
            qualities.check(qualities.getChildAt(0).getId());
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        onViewClickListener = listener;
    }

    public void setOnShowVideoListLisener(OnShowNativeVideoBtnClickListener listener) {
        onShowVideoListener = listener;
    }
}
