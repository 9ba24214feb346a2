/*
 * Wraps the recycler_subject layout, a LinearLayout holding a TextView named content and an
 * ImageView named item. inflate creates the tree and passes it to bind. bind resolves content and
 * then item, and either returns a holder with final references or throws naming the missing id.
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

public final class RecyclerSubjectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView item;

    private RecyclerSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull ImageView item) {
        this.rootView = rootView;
        this.content = content;
        this.item = item;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container to apply to, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value on the LinearLayout rather than on parent, so
        // bind receives the intended root.
        View root = inflater.inflate(R.layout.recycler_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerSubjectBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.item;
            // If content was found but item is absent, id now holds R.id.item and the message
            // names item.
            ImageView item = rootView.findViewById(id);
            if (item == null) {
                break missingId;
            }

            return new RecyclerSubjectBinding((LinearLayout) rootView, content, item);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
