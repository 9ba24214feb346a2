/*
 * Gives typed access to the views of the marqueeview_item layout: a LinearLayout root holding two
 * TextViews, number and string. Callers either inflate the layout through one of the inflate
 * methods or hand an existing view tree to bind. Both paths end in bind, which finds each child by
 * id and builds a holder with final fields, or throws if a child is absent.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class MarqueeviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView string;

    private MarqueeviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView number,
            @NonNull TextView string) {
        this.rootView = rootView;
        this.number = number;
        this.string = string;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarqueeviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarqueeviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the inflated layout itself
        // rather than the parent, because bind needs that layout as its root; parent still
        // supplies layout parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.marqueeview_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarqueeviewItemBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.number;
            TextView number = rootView.findViewById(id);
            if (number == null) {
                break missingId;
            }

            id = R.id.string;
            TextView string = rootView.findViewById(id);
            if (string == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new MarqueeviewItemBinding((LinearLayout) rootView, number, string);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
