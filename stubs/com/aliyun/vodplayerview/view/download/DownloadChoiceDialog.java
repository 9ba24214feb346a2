// Stands in for DownloadChoiceDialog of the old Aliyun player view demo (not served): the dialog that
// holds the AddDownloadView.
package com.aliyun.vodplayerview.view.download;

import android.app.Dialog;
import android.content.Context;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;

public class DownloadChoiceDialog extends Dialog {

    public DownloadChoiceDialog(Context context, AliyunScreenMode screenMode) {
        super(context);
    }
}
