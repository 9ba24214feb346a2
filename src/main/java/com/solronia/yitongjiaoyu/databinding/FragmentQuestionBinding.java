/*
 * Gives typed access to the Button and RecyclerView of fragment_question. inflate builds the view
 * tree and passes it to bind. bind checks ask and then recycler, and either returns a binding
 * holding the root and both views or throws naming the first ID it could not find. Instances are
 * immutable and are created only through bind.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

/**
 * Binds fragment_question, whose root is a LinearLayout: the questions and the ask button.
 */
public final class FragmentQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button ask;

    @NonNull
    public final RecyclerView recycler;

    private FragmentQuestionBinding(@NonNull LinearLayout rootView, @NonNull Button ask,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.ask = ask;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the inflater here; addView below attaches the
        // root when requested, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw, with
        // id still holding the ID that failed.
        missingId: {
            id = R.id.ask;
            Button ask = rootView.findViewById(id);
            if (ask == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // The view given to bind must be a LinearLayout, or this cast throws
            // ClassCastException even though both children were found.
            return new FragmentQuestionBinding((LinearLayout) rootView, ask, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
