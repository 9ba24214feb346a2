/*
 * Stand-in for the SuperDialog library (superdialog.SuperDialog), which no registry serves: a
 * builder that shows a plain AlertDialog with a title, a message or a list of items, and a
 * positive and a negative button that call their listeners.
 */
package superdialog;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class SuperDialog {

    public interface OnClickPositiveListener {
        void onClick(View v);
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private CharSequence title;
        private CharSequence message;
        private CharSequence[] items;
        private OnItemClickListener itemListener;
        private String positiveText;
        private OnClickPositiveListener positiveListener;
        private String negativeText;
        private OnClickNegativeListener negativeListener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(String title, int color) {
            this.title = colored(title, color);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(String message, int color) {
            this.message = colored(message, color);
            return this;
        }

        public Builder setItems(String[] items, OnItemClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        /** The background colour of the items is left to the dialog theme. */
        public Builder setItems(String[] items, int textColor, int backgroundColor, OnItemClickListener listener) {
            CharSequence[] texts = new CharSequence[items.length];
            for (int i = 0; i < items.length; i++) {
                texts[i] = colored(items[i], textColor);
            }
            this.items = texts;
            this.itemListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickPositiveListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickNegativeListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Shows the dialog. */
        public void build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title);
            if (items != null) {
                builder.setItems(items, (dialog, which) -> {
                    if (itemListener != null) {
                        itemListener.onItemClick(which);
                    }
                });
            } else {
                builder.setMessage(message);
            }
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, null);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, null);
            }
            AlertDialog dialog = builder.create();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            dialog.show();
            // The listeners get the button that was pressed, as the library's listeners do.
            if (positiveText != null) {
                View button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                });
            }
            if (negativeText != null) {
                View button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                });
            }
        }

        private static CharSequence colored(String text, int color) {
            if (text == null) {
                return null;
            }
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(color), 0, text.length(), 0);
            return span;
        }
    }
}
