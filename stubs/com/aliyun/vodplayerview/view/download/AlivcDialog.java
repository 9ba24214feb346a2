// Stands in for AlivcDialog of the old Aliyun player view demo (not served): a confirm dialog with
// an icon, a message and confirm and cancel buttons calling their listeners.
package com.aliyun.vodplayerview.view.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlivcDialog extends Dialog {
    private final ImageView icon;
    private final TextView message;
    private final Button confirm;
    private final Button cancel;

    public interface onConfirmClickListener {
        void onConfirm();
    }

    public interface onCancelOnclickListener {
        void onCancel();
    }

    public AlivcDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        icon = new ImageView(context);
        message = new TextView(context);
        confirm = new Button(context);
        cancel = new Button(context);
        root.addView(icon);
        root.addView(message);
        root.addView(confirm);
        root.addView(cancel);
        setContentView(root);
    }

    public void setDialogIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setOnConfirmclickListener(String text, final onConfirmClickListener listener) {
        confirm.setText(text);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
    }

    public void setOnCancelOnclickListener(String text, final onCancelOnclickListener listener) {
        cancel.setText(text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
    }
}
