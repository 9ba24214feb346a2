/*
 * Wraps the media_play_subject_footer layout, a RelativeLayout root with one Button named sub, in
 * a holder whose fields are fixed at construction. Both inflate overloads funnel into bind, so
 * inflating a new tree and binding an existing one share the same lookup and failure path.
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

public final class MediaPlaySubjectFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button sub;

    private MediaPlaySubjectFooterBinding(@NonNull RelativeLayout rootView, @NonNull Button sub) {
        this.rootView = rootView;
        this.sub = sub;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPlaySubjectFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaPlaySubjectFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater would return parent rather than
        // the footer; the footer is added to parent separately instead, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.media_play_subject_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaPlaySubjectFooterBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // With a single required view, a missing sub is the only way to reach the throw, and
            // the message then names that id.
            id = R.id.sub;
            Button sub = rootView.findViewById(id);
            if (sub == null) {
                break missingId;
            }

            return new MediaPlaySubjectFooterBinding((RelativeLayout) rootView, sub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
