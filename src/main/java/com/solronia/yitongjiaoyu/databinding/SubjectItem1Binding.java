/*
 * Binds the subject_item1 layout, whose RelativeLayout root holds fourteen child views: an
 * EditText, eight TextViews, three nested RelativeLayouts, a Button and a RecyclerView. The
 * inflate overloads create the tree and hand it to bind. bind resolves every child in alphabetical
 * order of its id and returns a holder of final references, or throws naming the first id it could
 * not find.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class SubjectItem1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText answerEt;

    @NonNull
    public final TextView answerTv;

    /**
     * chooesRl, jeixiRl and jiandaRl are RelativeLayouts, so these fields reference whole
     * containers rather than single widgets.
     */
    @NonNull
    public final RelativeLayout chooesRl;

    @NonNull
    public final TextView daanTv;

    @NonNull
    public final TextView del;

    @NonNull
    public final RelativeLayout jeixiRl;

    @NonNull
    public final RelativeLayout jiandaRl;

    @NonNull
    public final Button jiexiBtn;

    @NonNull
    public final TextView jiexiTv;

    /**
     * The RecyclerView is only located here; this class sets no adapter or layout manager, so
     * callers must attach those before it can show items.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView subjectName;

    @NonNull
    public final TextView subjectTitleName;

    @NonNull
    public final TextView userAnswerTv;

    @NonNull
    public final TextView userDaanTv;

    /**
     * Private: only bind constructs instances, after every one of the fourteen lookups has
     * succeeded.
     */
    private SubjectItem1Binding(@NonNull RelativeLayout rootView, @NonNull EditText answerEt,
            @NonNull TextView answerTv, @NonNull RelativeLayout chooesRl, @NonNull TextView daanTv,
            @NonNull TextView del, @NonNull RelativeLayout jeixiRl, @NonNull RelativeLayout jiandaRl,
            @NonNull Button jiexiBtn, @NonNull TextView jiexiTv,
            @NonNull RecyclerView recyclerview, @NonNull TextView subjectName,
            @NonNull TextView subjectTitleName, @NonNull TextView userAnswerTv,
            @NonNull TextView userDaanTv) {
        this.rootView = rootView;
        this.answerEt = answerEt;
        this.answerTv = answerTv;
        this.chooesRl = chooesRl;
        this.daanTv = daanTv;
        this.del = del;
        this.jeixiRl = jeixiRl;
        this.jiandaRl = jiandaRl;
        this.jiexiBtn = jiexiBtn;
        this.jiexiTv = jiexiTv;
        this.recyclerview = recyclerview;
        this.subjectName = subjectName;
        this.subjectTitleName = subjectTitleName;
        this.userAnswerTv = userAnswerTv;
        this.userDaanTv = userDaanTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubjectItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubjectItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the subject_item1 root, not parent; that
        // root is what bind casts to RelativeLayout.
        View root = inflater.inflate(R.layout.subject_item1, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubjectItem1Binding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Each lookup writes its id first so that a break leaves the failing id behind; the
            // lookups run in constructor argument order.
            id = R.id.answer_et;
            EditText answerEt = rootView.findViewById(id);
            if (answerEt == null) {
                break missingId;
            }

            id = R.id.answer_tv;
            TextView answerTv = rootView.findViewById(id);
            if (answerTv == null) {
                break missingId;
            }

            // chooes_rl is found as a RelativeLayout; a view of another type under this id would
            // throw ClassCastException at this assignment instead of reaching the missing-view
            // message.
            id = R.id.chooes_rl;
            RelativeLayout chooesRl = rootView.findViewById(id);
            if (chooesRl == null) {
                break missingId;
            }

            id = R.id.daan_tv;
            TextView daanTv = rootView.findViewById(id);
            if (daanTv == null) {
                break missingId;
            }

            id = R.id.del;
            TextView del = rootView.findViewById(id);
            if (del == null) {
                break missingId;
            }

            id = R.id.jeixi_rl;
            RelativeLayout jeixiRl = rootView.findViewById(id);
            if (jeixiRl == null) {
                break missingId;
            }

            id = R.id.jianda_rl;
            RelativeLayout jiandaRl = rootView.findViewById(id);
            if (jiandaRl == null) {
                break missingId;
            }

            id = R.id.jiexi_btn;
            Button jiexiBtn = rootView.findViewById(id);
            if (jiexiBtn == null) {
                break missingId;
            }

            id = R.id.jiexi_tv;
            TextView jiexiTv = rootView.findViewById(id);
            if (jiexiTv == null) {
                break missingId;
            }

            // Example: with the first nine views present and recyclerview absent, id equals
            // R.id.recyclerview at the break, the last four lookups are skipped, and the exception
            // message names recyclerview.
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.subject_name;
            TextView subjectName = rootView.findViewById(id);
            if (subjectName == null) {
                break missingId;
            }

            id = R.id.subject_title_name;
            TextView subjectTitleName = rootView.findViewById(id);
            if (subjectTitleName == null) {
                break missingId;
            }

            id = R.id.user_answer_tv;
            TextView userAnswerTv = rootView.findViewById(id);
            if (userAnswerTv == null) {
                break missingId;
            }

            id = R.id.user_daan_tv;
            TextView userDaanTv = rootView.findViewById(id);
            if (userDaanTv == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view; the root must itself be a
            // RelativeLayout for this cast.
            return new SubjectItem1Binding((RelativeLayout) rootView, answerEt, answerTv, chooesRl,
                    daanTv, del, jeixiRl, jiandaRl, jiexiBtn, jiexiTv, recyclerview, subjectName,
                    subjectTitleName, userAnswerTv, userDaanTv);
        }
        // The name is resolved through the root's Resources, so it gives the package and entry of
        // the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
