// Stands in for DownloadView of the old Aliyun player view demo (not served): the list of downloads,
// one row each (tick box, title, status and progress, a start/stop button while not complete) and
// a delete button for the ticked rows. Tapping a row reports it as a downloaded item (its place
// among the complete rows) or a downloading one (its place among the others).
package com.aliyun.vodplayerview.view.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadView extends LinearLayout {
    private final ArrayList<AlivcDownloadMediaInfo> items = new ArrayList<>();
    private final LinearLayout rows;
    private OnDownloadViewListener onDownloadViewListener;
    private OnDownloadItemClickListener onDownloadItemClickListener;

    public interface OnDownloadViewListener {
        void onStop(AliyunDownloadMediaInfo info);

        void onStart(AliyunDownloadMediaInfo info);

        void onDeleteDownloadInfo(ArrayList<AlivcDownloadMediaInfo> infos);
    }

    public interface OnDownloadItemClickListener {
        void onDownloadedItemClick(int position);

        void onDownloadingItemClick(ArrayList<AlivcDownloadMediaInfo> infos, int position);
    }

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows);
        Button delete = new Button(context);
        delete.setText("\u5220\u9664"); // delete
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDownloadViewListener != null) {
                    ArrayList<AlivcDownloadMediaInfo> checked = new ArrayList<>();
                    for (AlivcDownloadMediaInfo item : items) {
                        if (item.checked) {
                            checked.add(item);
                        }
                    }
                    onDownloadViewListener.onDeleteDownloadInfo(checked);
                }
            }
        });
        addView(delete);
    }

    public void setOnDownloadViewListener(OnDownloadViewListener listener) {
        onDownloadViewListener = listener;
    }

    public void setOnDownloadedItemClickListener(OnDownloadItemClickListener listener) {
        onDownloadItemClickListener = listener;
    }

    public void addAllDownloadMediaInfo(List<AliyunDownloadMediaInfo> infos) {
        for (AliyunDownloadMediaInfo info : infos) {
            if (find(info) == null) {
                items.add(new AlivcDownloadMediaInfo(info));
            }
        }
        showRows();
    }

    public void updateInfo(AliyunDownloadMediaInfo info) {
        AlivcDownloadMediaInfo item = find(info);
        if (item == null) {
            items.add(new AlivcDownloadMediaInfo(info));
        } else if (item.getAliyunDownloadMediaInfo() != info) {
            items.set(items.indexOf(item), new AlivcDownloadMediaInfo(info));
        }
        showRows();
    }

    public void updateInfoByComplete(AliyunDownloadMediaInfo info) {
        updateInfo(info);
    }

    public void updateInfoByError(AliyunDownloadMediaInfo info) {
        updateInfo(info);
    }

    /** Removes the ticked rows. */
    public void deleteDownloadInfo() {
        for (Iterator<AlivcDownloadMediaInfo> it = items.iterator(); it.hasNext(); ) {
            if (it.next().checked) {
                it.remove();
            }
        }
        showRows();
    }

    private AlivcDownloadMediaInfo find(AliyunDownloadMediaInfo info) {
        for (AlivcDownloadMediaInfo item : items) {
            AliyunDownloadMediaInfo known = item.getAliyunDownloadMediaInfo();
            if (known == info || known.getVid() != null && known.getVid().equals(info.getVid())
                    && String.valueOf(known.getQuality()).equals(String.valueOf(info.getQuality()))) {
                return item;
            }
        }
        return null;
    }

    private void showRows() {
        rows.removeAllViews();
        final ArrayList<AlivcDownloadMediaInfo> downloading = new ArrayList<>();
        int complete = 0;
        for (final AlivcDownloadMediaInfo item : items) {
            final AliyunDownloadMediaInfo info = item.getAliyunDownloadMediaInfo();
            final boolean done = info.getStatus() == AliyunDownloadMediaInfo.Status.Complete;
            final int position = done ? complete++ : downloading.size();
            if (!done) {
                downloading.add(item);
            }
            LinearLayout row = new LinearLayout(getContext());
            CheckBox tick = new CheckBox(getContext());
            tick.setChecked(item.checked);
            tick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    item.checked = isChecked;
                }
            });
            row.addView(tick);
            TextView text = new TextView(getContext());
            text.setText(info.getTitle() + "  " + info.getStatus() + " " + info.getProgress() + "%");
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (!done) {
                final boolean running = info.getStatus() == AliyunDownloadMediaInfo.Status.Start;
                Button startStop = new Button(getContext());
                startStop.setText(running ? "\u6682\u505c" : "\u5f00\u59cb"); // pause : start
                startStop.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDownloadViewListener == null) {
                            return;
                        }
                        if (running) {
                            onDownloadViewListener.onStop(info);
                        } else {
                            onDownloadViewListener.onStart(info);
                        }
                        showRows();
                    }
                });
                row.addView(startStop);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDownloadItemClickListener == null) {
                        return;
                    }
                    if (done) {
                        onDownloadItemClickListener.onDownloadedItemClick(position);
                    } else {
                        onDownloadItemClickListener.onDownloadingItemClick(downloading, position);
                    }
                }
            });
            rows.addView(row);
        }
    }
}
