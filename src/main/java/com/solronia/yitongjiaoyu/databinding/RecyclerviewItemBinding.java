/*
 * Gives typed fields for the recyclerview_item layout: a LinearLayout root with two TextViews,
 * button and liveTitle, and two ImageViews, cornerImage and liveImage. Instances are built only
 * through bind, which the inflate overloads call after creating the tree. bind resolves the four
 * views in a fixed order and, on the first absent one, throws with that view's resource name.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class RecyclerviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * button is declared as a TextView, so callers reach it only through the TextView API.
     */
    @NonNull
    public final TextView button;

    @NonNull
    public final ImageView cornerImage;

    @NonNull
    public final ImageView liveImage;

    @NonNull
    public final TextView liveTitle;

    /**
     * Private so that every instance has passed bind's null checks; all four fields are final and
     * non-null afterwards.
     */
    private RecyclerviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
            @NonNull ImageView cornerImage, @NonNull ImageView liveImage,
            @NonNull TextView liveTitle) {
        this.rootView = rootView;
        this.button = button;
        this.cornerImage = cornerImage;
        this.liveImage = liveImage;
        this.liveTitle = liveTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the LinearLayout itself instead of parent, which
        // bind needs to cast.
        View root = inflater.inflate(R.layout.recyclerview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewItemBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.button;
            TextView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // Example: with button found but cornerImage absent, id holds R.id.cornerImage at the
            // break, live_image and live_title are never searched, and the message names
            // cornerImage.
            id = R.id.cornerImage;
            ImageView cornerImage = rootView.findViewById(id);
            if (cornerImage == null) {
                break missingId;
            }

            id = R.id.live_image;
            ImageView liveImage = rootView.findViewById(id);
            if (liveImage == null) {
                break missingId;
            }

            id = R.id.live_title;
            TextView liveTitle = rootView.findViewById(id);
            if (liveTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new RecyclerviewItemBinding((LinearLayout) rootView, button, cornerImage,
                    liveImage, liveTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
