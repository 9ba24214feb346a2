// Stands in for AlivcShowMoreDialog of the old Aliyun player view demo (not served): the dialog that
// holds the ShowMoreView.
package com.aliyun.vodplayerview.view.choice;

import android.app.Dialog;
import android.content.Context;

public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Context context) {
        super(context);
    }
}
