/*
 * Stand-in for superdialog.SuperDialog (a dialog library that no registry serves), TEMPORARY:
 * written on the server branch only so that BaseActivity and the login path compile; the stubs-ui
 * area's SuperDialog replaces this file. Only the members that the base classes call: a message
 * dialog with a positive and a negative button, on AlertDialog.
 */
package superdialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class SuperDialog {

    public interface OnClickPositiveListener {
        void onClick(View v);
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setPositiveButton(String text, OnClickPositiveListener listener) {
            builder.setPositiveButton(text, (d, w) -> {
                if (listener != null) listener.onClick(null);
            });
            return this;
        }

        public Builder setNegativeButton(String text, OnClickNegativeListener listener) {
            builder.setNegativeButton(text, (d, w) -> {
                if (listener != null) listener.onClick(null);
            });
            return this;
        }

        public void build() {
            builder.show();
        }
    }
}
