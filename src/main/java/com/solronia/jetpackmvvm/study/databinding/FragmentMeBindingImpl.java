/*
 * Concrete binding for the fragment_me layout. It pushes four observable text values from the view
 * model into the name, phone, balance and level views, and routes clicks from ten views to the
 * click handler. Every change to the model, the handler or one of the four observables only sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes just the views whose bits are set. Click listeners are attached
 * only when the invalidate-all bit is set. Each ClickCallback carries a source id, which
 * _internalCallbackOnClick maps to a handler method using the handler current at click time.
 */
package com.solronia.jetpackmvvm.study.databinding;

import bindingcallback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solronia.jetpackmvvm.callback.databind.IntObservableField;
import com.solronia.jetpackmvvm.callback.databind.StringObservableField;
import com.solronia.jetpackmvvm.study.ui.fragment.me.MeFragment;
import com.solronia.jetpackmvvm.study.viewmodel.state.MeViewModel;
import com.solronia.yitongjiaoyu.R;

/**
 * Implements the callback interface itself, so one method serves all ten ClickCallback objects and
 * tells them apart by source id.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the avatar image's id to slot 15 of the 16-entry bindings array, so mapBindings can
        // place that view by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 15);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout fifthItemLayout;
    @NonNull
    public final LinearLayout sixthItemLayout;
    @NonNull
    public final LinearLayout seventhItemLayout;
    @NonNull
    public final LinearLayout eighthItemLayout;
    @NonNull
    public final LinearLayout firstItemLayout;
    @NonNull
    public final LinearLayout secondItemLayout;
    @NonNull
    public final LinearLayout thirdItemLayout;
    @NonNull
    public final LinearLayout fourthItemLayout;
    // click listeners
    @Nullable
    public final ClickCallback logoutClickCallback;
    @Nullable
    public final ClickCallback seventhItemClickCallback;
    @Nullable
    public final ClickCallback fourthItemClickCallback;
    @Nullable
    public final ClickCallback secondItemClickCallback;
    @Nullable
    public final ClickCallback profileClickCallback;
    @Nullable
    public final ClickCallback eighthItemClickCallback;
    @Nullable
    public final ClickCallback sixthItemClickCallback;
    @Nullable
    public final ClickCallback fifthItemClickCallback;
    @Nullable
    public final ClickCallback thirdItemClickCallback;
    @Nullable
    public final ClickCallback firstItemClickCallback;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns a 16-entry array indexed the way the casts
        // in the other constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the updateRegistration indexes 0 to 3
        // used in executeBindings.
        super(bindingComponent, root, 4
            , (TextView) bindings[8]
            , (ImageView) bindings[15]
            , (Button) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate that view, once the
        // view has been captured.
        this.rootLayout.setTag(null);
        this.fifthItemLayout = (LinearLayout) bindings[10];
        this.fifthItemLayout.setTag(null);
        this.sixthItemLayout = (LinearLayout) bindings[11];
        this.sixthItemLayout.setTag(null);
        this.seventhItemLayout = (LinearLayout) bindings[12];
        this.seventhItemLayout.setTag(null);
        this.eighthItemLayout = (LinearLayout) bindings[13];
        this.eighthItemLayout.setTag(null);
        this.firstItemLayout = (LinearLayout) bindings[4];
        this.firstItemLayout.setTag(null);
        this.secondItemLayout = (LinearLayout) bindings[6];
        this.secondItemLayout.setTag(null);
        this.thirdItemLayout = (LinearLayout) bindings[7];
        this.thirdItemLayout.setTag(null);
        this.fourthItemLayout = (LinearLayout) bindings[9];
        this.fourthItemLayout.setTag(null);
        this.nameText.setTag(null);
        this.logoutButton.setTag(null);
        this.phoneText.setTag(null);
        this.balanceText.setTag(null);
        this.profileLayout.setTag(null);
        this.levelText.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        logoutClickCallback = new ClickCallback(this, 10);
        seventhItemClickCallback = new ClickCallback(this, 8);
        fourthItemClickCallback = new ClickCallback(this, 5);
        secondItemClickCallback = new ClickCallback(this, 3);
        profileClickCallback = new ClickCallback(this, 1);
        eighthItemClickCallback = new ClickCallback(this, 9);
        sixthItemClickCallback = new ClickCallback(this, 7);
        fifthItemClickCallback = new ClickCallback(this, 6);
        thirdItemClickCallback = new ClickCallback(this, 4);
        firstItemClickCallback = new ClickCallback(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with only the invalidate-all bit.
        // That bit still passes every mask in executeBindings, so the first pass fills each text
        // view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x40 alone already selects
                // every branch of executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit, which executeBindings
            // does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false, so the caller
        // learns the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((MeViewModel) variable);
        }
        else if (1 == variableId) {
            setListener((MeFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MeViewModel ViewModel) {
        // The model is stored before the bit is set, so a rebind that runs right away reads the
        // new model. Bit 0x10 makes all four text reads in executeBindings run again and
        // re-register against the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable MeFragment.ClickHandler Listener) {
        // Bit 0x20 is in no mask of executeBindings, so this changes no views. The click callbacks
        // still use the new handler because they read mListener on each click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 balance, 1 name, 2 phone, 3
        // level. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance((IntObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelName((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelLevel((StringObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBalance(IntObservableField ViewModelBalance, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Only then is the bit set and true
        // returned so a rebind is scheduled; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the balance handler, but bit 0x2 makes only the name branch re-read.
     */
    public final boolean onChangeViewModelName(StringObservableField ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(StringObservableField ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelLevel(StringObservableField ViewModelLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives while the
        // views are being written sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String levelTextAndroidTextString = null;
        String balanceTextAndroidTextString = null;
        // The model is read once, so every branch of this pass uses the same instance even if
        // setViewModel runs at the same time.
        MeViewModel viewModel = mViewModel;
        String nameTextAndroidTextString = null;
        String phoneTextAndroidTextString = null;

        // 0x5f covers the four field bits, the model bit and invalidate-all. A listener change
        // (0x20) on its own skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 means balance, model or invalidate-all. Example: once the balance field holds
            // 250 and reports a change, mDirtyFlags is 0x1. This branch runs and the balance view
            // gets "250", while name, phone and level are left untouched.
            if ((dirtyFlags & 0x51L) != 0) {
                    // read viewModel.balance
                    IntObservableField viewModelBalance = null;
                    if (viewModel != null) {
                        viewModelBalance = viewModel.getIntegralText();
                    }
                    // Registering null, as happens when the model is null, drops the earlier
                    // registration in slot 0. A replaced model's old field then no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelBalance);
                    // a missing value is shown as 0
                    balanceTextAndroidTextString = String.valueOf(ViewDataBinding.safeUnbox(viewModelBalance != null ? viewModelBalance.get() : null));
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    // read viewModel.name
                    StringObservableField viewModelName = null;
                    if (viewModel != null) {
                        viewModelName = viewModel.getUsernameText();
                    }
                    updateRegistration(1, viewModelName);
                // When the model or the field is null the text stays null, and that null is still
                // passed to the view further below.
                if (viewModelName != null) {
                        // read viewModel.name.get()
                        nameTextAndroidTextString = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    // read viewModel.phone
                    StringObservableField viewModelPhone = null;
                    if (viewModel != null) {
                        viewModelPhone = viewModel.getInfoText();
                    }
                    updateRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        phoneTextAndroidTextString = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    // read viewModel.level
                    StringObservableField viewModelLevel = null;
                    if (viewModel != null) {
                        viewModelLevel = viewModel.getTitleText();
                    }
                    updateRegistration(3, viewModelLevel);
                if (viewModelLevel != null) {
                        // read viewModel.level.get()
                        levelTextAndroidTextString = viewModelLevel.get();
                }
            }
        }
        // Each view is written only under the same mask that produced its text, so a value not
        // read in this pass is never written.
        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, nameTextAndroidTextString);
        }
        // Listeners depend only on the invalidate-all bit. They are attached on the first pass and
        // after each invalidateAll, never on model or field changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.logoutButton.setOnClickListener(logoutClickCallback);
            this.fifthItemLayout.setOnClickListener(fifthItemClickCallback);
            this.sixthItemLayout.setOnClickListener(sixthItemClickCallback);
            this.seventhItemLayout.setOnClickListener(seventhItemClickCallback);
            this.eighthItemLayout.setOnClickListener(eighthItemClickCallback);
            this.firstItemLayout.setOnClickListener(firstItemClickCallback);
            this.secondItemLayout.setOnClickListener(secondItemClickCallback);
            this.thirdItemLayout.setOnClickListener(thirdItemClickCallback);
            this.fourthItemLayout.setOnClickListener(fourthItemClickCallback);
            this.profileLayout.setOnClickListener(profileClickCallback);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, phoneTextAndroidTextString);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.balanceText, balanceTextAndroidTextString);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            TextViewBindingAdapter.setText(this.levelText, levelTextAndroidTextString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MeFragment.ClickHandler listener = mListener;
        // Source ids match the ClickCallback ids built in the constructor: 1 is the profile
        // layout, 2 to 9 are the first to eighth item layouts in order, and 10 is the logout
        // button. With a null handler the click does nothing.
        switch(sourceId) {
            case 1: {
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.openHistory();
                }
                break;
            }
            case 3: {
                if (listener != null) {
                    listener.openMyOrder();
                }
                break;
            }
            case 4: {
                if (listener != null) {
                    listener.openEditPassword();
                }
                break;
            }
            case 5: {
                if (listener != null) {
                    listener.openBranch();
                }
                break;
            }
            case 6: {
                if (listener != null) {
                    listener.openPrivacyPolicy();
                }
                break;
            }
            case 7: {
                if (listener != null) {
                    listener.openTerms();
                }
                break;
            }
            case 8: {
                if (listener != null) {
                    listener.openSettings();
                }
                break;
            }
            case 9: {
                if (listener != null) {
                    listener.onDismiss();
                }
                break;
            }
            case 10: {
                if (listener != null) {
                    listener.confirmLogout();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.balance
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.level
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): listener
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
