/*
 * Binds the order_item layout: a RelativeLayout root with two Buttons, cancelBtn and goumaiBtn,
 * and eleven TextViews, most of them paired as a value field and a matching ...Title field. The
 * inflate overloads build the view tree and hand it to bind. bind resolves all thirteen views one
 * after another and either returns a holder whose fields are final and non-null or throws naming
 * the first absent id. Nothing is shared between instances; each holds references only into its
 * own tree.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class OrderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button goumaiBtn;

    @NonNull
    public final TextView orderidTv;

    @NonNull
    public final TextView orderidTvTitle;

    @NonNull
    public final TextView pointTv;

    @NonNull
    public final TextView pointTvTitle;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView priceTvTitle;

    /**
     * stateBtn is typed as a TextView, not a Button, so callers get only TextView methods through
     * it.
     */
    @NonNull
    public final TextView stateBtn;

    @NonNull
    public final TextView stimeTv;

    @NonNull
    public final TextView stimeTvTitle;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView titleTvTitle;

    /**
     * Private: instances come only from bind, which has already checked that every argument was
     * found under the same root.
     */
    private OrderItemBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
            @NonNull Button goumaiBtn, @NonNull TextView orderidTv,
            @NonNull TextView orderidTvTitle, @NonNull TextView pointTv,
            @NonNull TextView pointTvTitle, @NonNull TextView priceTv,
            @NonNull TextView priceTvTitle, @NonNull TextView stateBtn, @NonNull TextView stimeTv,
            @NonNull TextView stimeTvTitle, @NonNull TextView titleTv,
            @NonNull TextView titleTvTitle) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.goumaiBtn = goumaiBtn;
        this.orderidTv = orderidTv;
        this.orderidTvTitle = orderidTvTitle;
        this.pointTv = pointTv;
        this.pointTvTitle = pointTvTitle;
        this.priceTv = priceTv;
        this.priceTvTitle = priceTvTitle;
        this.stateBtn = stateBtn;
        this.stimeTv = stimeTv;
        this.stimeTvTitle = stimeTvTitle;
        this.titleTv = titleTv;
        this.titleTvTitle = titleTvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the order_item root itself; with true,
        // inflate would return parent and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.order_item, parent, false);
        if (attachToParent) {
            // Manual attach after inflating; with attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups follow the constructor's argument order. Each step first records its id and
            // then searches, and that recorded value is what the message uses when the block is
            // left.
            id = R.id.cancel_btn;
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.goumai_btn;
            Button goumaiBtn = rootView.findViewById(id);
            if (goumaiBtn == null) {
                break missingId;
            }

            id = R.id.orderid_tv;
            TextView orderidTv = rootView.findViewById(id);
            if (orderidTv == null) {
                break missingId;
            }

            id = R.id.orderid_tv_title;
            TextView orderidTvTitle = rootView.findViewById(id);
            if (orderidTvTitle == null) {
                break missingId;
            }

            id = R.id.point_tv;
            TextView pointTv = rootView.findViewById(id);
            if (pointTv == null) {
                break missingId;
            }

            id = R.id.point_tv_title;
            TextView pointTvTitle = rootView.findViewById(id);
            if (pointTvTitle == null) {
                break missingId;
            }

            // Example: if price_tv is absent, the six earlier lookups succeed, id equals
            // R.id.price_tv at the break, the remaining six lookups are skipped, and the exception
            // names price_tv.
            id = R.id.price_tv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.price_tv_title;
            TextView priceTvTitle = rootView.findViewById(id);
            if (priceTvTitle == null) {
                break missingId;
            }

            // state_btn is looked up as a TextView to match its field type.
            id = R.id.state_btn;
            TextView stateBtn = rootView.findViewById(id);
            if (stateBtn == null) {
                break missingId;
            }

            id = R.id.stime_tv;
            TextView stimeTv = rootView.findViewById(id);
            if (stimeTv == null) {
                break missingId;
            }

            id = R.id.stime_tv_title;
            TextView stimeTvTitle = rootView.findViewById(id);
            if (stimeTvTitle == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.title_tv_title;
            TextView titleTvTitle = rootView.findViewById(id);
            if (titleTvTitle == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null; the cast requires the
            // root to be a RelativeLayout.
            return new OrderItemBinding((RelativeLayout) rootView, cancelBtn, goumaiBtn, orderidTv,
                    orderidTvTitle, pointTv, pointTvTitle, priceTv, priceTvTitle, stateBtn, stimeTv,
                    stimeTvTitle, titleTv, titleTvTitle);
        }
        // getResourceName gives the full package:type/entry name of the recorded id, so the
        // message points at the exact layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
