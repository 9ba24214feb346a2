/*
 * Holds the two Buttons of the media_play_subject_header layout, toHistoryAll and toHistoryError,
 * beneath its RelativeLayout root. A caller obtains an instance through inflate or bind. inflate
 * creates the tree, optionally adds it to a parent and then defers to bind, which resolves both
 * buttons in a fixed order and fails on the first absent one.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class MediaPlaySubjectHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button toHistoryAll;

    @NonNull
    public final Button toHistoryError;

    private MediaPlaySubjectHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull Button toHistoryAll, @NonNull Button toHistoryError) {
        this.rootView = rootView;
        this.toHistoryAll = toHistoryAll;
        this.toHistoryError = toHistoryError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPlaySubjectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent, so the inflated root gets no layout parameters
        // from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaPlaySubjectHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.media_play_subject_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaPlaySubjectHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Order matters for the message: if both buttons are missing, id still holds
            // to_history_all when the block is left, so only that name is reported.
            id = R.id.to_history_all;
            Button toHistoryAll = rootView.findViewById(id);
            if (toHistoryAll == null) {
                break missingId;
            }

            id = R.id.to_history_error;
            Button toHistoryError = rootView.findViewById(id);
            if (toHistoryError == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
            return new MediaPlaySubjectHeaderBinding((RelativeLayout) rootView, toHistoryAll,
                    toHistoryError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
