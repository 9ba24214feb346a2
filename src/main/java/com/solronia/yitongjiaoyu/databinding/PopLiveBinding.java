/*
 * Exposes the views of the pop_live layout: a ConstraintLayout root with an EditText,
 * editTextTextMultiLine, and three TextViews named button, cancel and textView. Code obtains the
 * holder from inflate, which builds the tree and may attach it to a parent, or from bind on an
 * existing tree. bind resolves the four children in declaration order and throws on the first
 * absent one.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class PopLiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * button is declared as a TextView, so only TextView methods are available through this field.
     */
    @NonNull
    public final TextView button;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final EditText editTextTextMultiLine;

    @NonNull
    public final TextView textView;

    private PopLiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
            @NonNull TextView cancel, @NonNull EditText editTextTextMultiLine,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.cancel = cancel;
        this.editTextTextMultiLine = editTextTextMultiLine;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the ConstraintLayout itself, which bind casts;
        // the parent, if any, only supplies layout parameters here.
        View root = inflater.inflate(R.layout.pop_live, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLiveBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.button;
            TextView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            // Requires an EditText or a subclass under this id; the generic assignment means a
            // view of another type surfaces as a ClassCastException here, not as the missing-view
            // message.
            id = R.id.editTextTextMultiLine;
            EditText editTextTextMultiLine = rootView.findViewById(id);
            if (editTextTextMultiLine == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new PopLiveBinding((ConstraintLayout) rootView, button, cancel,
                    editTextTextMultiLine, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
