/*
 * Binds the register screen's views to a LoginRegisterViewModel and a RegisterFrgment.ClickProxy.
 * Setters and observable-field callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later swaps the flags out under the lock, re-registers and re-reads only the
 * fields whose bits are set, then pushes those values into the views. Edits flow the other way
 * through three InverseBindingListener watchers, which write EditText text into the account,
 * password and confirm-password fields. Clicks reach _internalCallbackOnClick with an integer id,
 * and that id picks the proxy method to call.
 */
package com.solronia.jetpackmvvm.study.databinding;

import bindingcallback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solronia.jetpackmvvm.callback.databind.BooleanObservableField;
import com.solronia.jetpackmvvm.callback.databind.StringObservableField;
import com.solronia.jetpackmvvm.study.ui.fragment.login.RegisterFrgment;
import com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel;
import com.solronia.yitongjiaoyu.R;
import bindingadapter.CompoundButtonBindingAdapter2;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements ClickCallback.ClickCallbackListener {

    // Included layouts
    public static final IncludedLayouts includedLayouts = null;

    // Views with IDs
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the toolbar include is located by id, in slot 8. Slot 0 is the root and slots 1–7
        // hold the tagged views that the constructor casts.
        viewIdMap.put(R.id.include_toolbar, 8);
    }

    // Two-Way data binding callback listeners
    public InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the phone EditText's current text into getAccount. If no view model is set
            // yet, or the field is null, the edit is dropped.
            String inFiledVal = TextViewBindingAdapter.getTextString(phoneEdit);
            LoginRegisterViewModel inViewModel = mViewModel;
            if (inViewModel != null) {
                ObservableField<String> outFiledVal = inViewModel.getAccount();
                if (outFiledVal != null) outFiledVal.set(inFiledVal);
            }
        }
    };
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for passwordEdit into getPassword.
            String inFiledVal = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginRegisterViewModel inViewModel = mViewModel;
            if (inViewModel != null) {
                ObservableField<String> outFiledVal = inViewModel.getPassword();
                if (outFiledVal != null) outFiledVal.set(inFiledVal);
            }
        }
    };
    public InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for confirmEdit into getConfirmPassword.
            String inFiledVal = TextViewBindingAdapter.getTextString(confirmEdit);
            LoginRegisterViewModel inViewModel = mViewModel;
            if (inViewModel != null) {
                ObservableField<String> outFiledVal = inViewModel.getConfirmPassword();
                if (outFiledVal != null) outFiledVal.set(inFiledVal);
            }
        }
    };

    // Dirty flags: bits 0x1-0x80 observable fields, 0x100 click proxy, 0x200 view model, 0x400 full rebind
    public long dirtyFlags = -1;

    // Root view
    public final LinearLayout rootLayout;

    // Click event listeners
    public final android.view.View.OnClickListener registerClickListener;
    public final android.view.View.OnClickListener backClickListener;

    /**
     * Dispatches clicks from the two ClickCallback listeners built in the constructor. Id 1,
     * attached to imageView, calls clearAccount. Id 2, attached to submitText, calls
     * submitRegister. mClickProxy is read at click time, so a null proxy makes the click a no-op,
     * and any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View v) {
        if (id == 1) {
            RegisterFrgment.ClickProxy clickProxy = mClickProxy;
            if (clickProxy != null) clickProxy.clearAccount();
        } else if (id == 2) {
            RegisterFrgment.ClickProxy clickProxy = mClickProxy;
            if (clickProxy != null) clickProxy.submitRegister();
        }
    }

    /**
     * Maps 9 view slots from the root (root, seven tagged views and the toolbar include) and hands
     * the array to the main constructor.
     */
    public FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    public FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the localFieldId values 0–7 used by
        // updateRegistration and onFieldChange. The include is bound only when its view was found;
        // otherwise includeToolbar is null.
        super(bindingComponent, root, 8
            , bindings[8] != null ? IncludeToolbarBinding.bind((View) bindings[8]) : null
            , (ImageView) bindings[2]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[6]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (TextView) bindings[7]
            , (EditText) bindings[1]
            );
        // After mapping, the tags on the root and the bound views are cleared, and setRootTag then
        // ties the root to this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.checkBox.setTag(null);
        this.checkBoxAgree.setTag(null);
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.submitText.setTag(null);
        this.confirmEdit.setTag(null);
        setRootTag(root);
        // listeners
        registerClickListener = new ClickCallback(this, 1);
        backClickListener = new ClickCallback(this, 2);
        // Sets the full-rebind bit, so the first executeBindings pushes every value and installs
        // the listeners and watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 lies inside every mask that executeBindings tests
                // (0x6ff, 0x601–0x680, 0x500, 0x400), so all branches run and earlier bits add
                // nothing.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the full-rebind bit left by
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 routes to setClickProxy and id 2 to setViewModel. Any other id returns false,
     * so the caller learns this layout has no such variable. A value of the wrong type fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickProxy((RegisterFrgment.ClickProxy) variable);
        }
        else if (2 == variableId) {
            setViewModel((LoginRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(RegisterFrgment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x100 falls only within clickProxyDirty's 0x500 mask, so only the two checked-change
            // listeners are re-fetched from the new proxy. The click callbacks read mClickProxy
            // when clicked and need no rebind.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(LoginRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every field mask from 0x601 to 0x680 but not in 0x500. A new view model
            // therefore re-registers and re-reads all eight fields and leaves the proxy listeners
            // alone. A null model clears the registrations, sets texts to null, visibilities to 0
            // and booleans to false.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot 0 is
        // getPassword, 1 getFirstChecked, 2 getConfirmPassword, 3 getAgreeVisibility, 4
        // getImageVisibility, 5 getSecondChecked, 6 getAccount and 7 getCheckBoxVisibility.
        // Whatever its name, each handler sets the bit for its slot. Returning true signals that a
        // rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onUsernameChanged((StringObservableField) object, fieldId);
            case 1 :
                return onAgreeChanged((BooleanObservableField) object, fieldId);
            case 2 :
                return onConfirmPasswordChanged((StringObservableField) object, fieldId);
            case 3 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 4 :
                return onCounterChanged((ObservableInt) object, fieldId);
            case 5 :
                return onCheckedChanged((BooleanObservableField) object, fieldId);
            case 6 :
                return onHintChanged((StringObservableField) object, fieldId);
            case 7 :
                return onIndicatorChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0 (BR._all), the whole-value change, and sets bit 1 << slot. Here
     * slot 0 sets 0x1.
     */
    public final boolean onUsernameChanged(StringObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2.
     */
    public final boolean onAgreeChanged(BooleanObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4.
     */
    private boolean onConfirmPasswordChanged(StringObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8.
     */
    public final boolean onVisibilityChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10.
     */
    private boolean onCounterChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20.
     */
    private boolean onCheckedChanged(BooleanObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40.
     */
    private boolean onHintChanged(StringObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80.
     */
    private boolean onIndicatorChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. Changes that arrive during this
            // pass then set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisterFrgment.ClickProxy clickProxy = mClickProxy;
        LoginRegisterViewModel viewModel = mViewModel;
        // 0x500 is the proxy bit 0x100 plus the full-rebind bit 0x400. For example, setClickProxy
        // alone leaves 0x100, so both listeners are re-fetched and rebound. With a null proxy both
        // stay null and are bound as null.
        long clickProxyDirty = dirtyFlags & 0x500L;
        CompoundButton.OnCheckedChangeListener clickProxyOnCheckedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        CompoundButton.OnCheckedChangeListener clickProxyOnAgreeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        if (clickProxyDirty != 0 && clickProxy != null) {
            clickProxyOnCheckedAndroidWidgetCompoundButtonOnCheckedChangeListener = clickProxy.getFirstCheckedListener();
            clickProxyOnAgreeAndroidWidgetCompoundButtonOnCheckedChangeListener = clickProxy.getSecondCheckedListener();
        }
        java.lang.String viewModelConfirm = null;
        java.lang.String viewModelPassword = null;
        boolean viewModelAgreeGet = false;
        java.lang.String viewModelUsername = null;
        int viewModelVisibility = 0;
        boolean viewModelPhoneGet = false;
        int viewModelIndicatorGet = 0;
        int viewModelIndicatorGet1 = 0;
        // 0x6ff covers the eight field bits, the view-model bit and the full-rebind bit. When none
        // of them is set, no field is touched.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // Each block's mask is its field bit plus 0x200 and 0x400. For example, a password
            // change sets 0x1, and 0x1 & 0x601 is nonzero, so only this block runs.
            // updateRegistration moves the slot-0 listener onto whatever getPassword returns now,
            // or drops it when that is null.
            if ((dirtyFlags & 0x601L) != 0) {
                StringObservableField passwordField = viewModel != null ? viewModel.getPassword() : null;
                updateRegistration(0, passwordField);
                if (passwordField != null) {
                    viewModelPassword = passwordField.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                BooleanObservableField passwordShownField = viewModel != null ? viewModel.getFirstChecked() : null;
                updateRegistration(1, passwordShownField);
                // safeUnbox turns a missing field or a null Boolean into false.
                viewModelAgreeGet = ViewDataBinding.safeUnbox(passwordShownField != null ? passwordShownField.get() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                StringObservableField confirmField = viewModel != null ? viewModel.getConfirmPassword() : null;
                updateRegistration(2, confirmField);
                if (confirmField != null) {
                    viewModelConfirm = confirmField.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableInt agreeVisibility = viewModel != null ? viewModel.getAgreeVisibility() : null;
                updateRegistration(3, agreeVisibility);
                // A null model or field leaves 0, which is View.VISIBLE.
                if (agreeVisibility != null) {
                    viewModelVisibility = agreeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableInt imageVisibility = viewModel != null ? viewModel.getImageVisibility() : null;
                updateRegistration(4, imageVisibility);
                if (imageVisibility != null) {
                    viewModelIndicatorGet1 = imageVisibility.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                BooleanObservableField usernameShownField = viewModel != null ? viewModel.getSecondChecked() : null;
                updateRegistration(5, usernameShownField);
                viewModelPhoneGet = ViewDataBinding.safeUnbox(usernameShownField != null ? usernameShownField.get() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                StringObservableField usernameField = viewModel != null ? viewModel.getAccount() : null;
                updateRegistration(6, usernameField);
                if (usernameField != null) {
                    viewModelUsername = usernameField.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableInt checkBoxVisibility = viewModel != null ? viewModel.getCheckBoxVisibility() : null;
                updateRegistration(7, checkBoxVisibility);
                if (checkBoxVisibility != null) {
                    viewModelIndicatorGet = checkBoxVisibility.get();
                }
            }
        }
        // Listeners and text watchers are installed only on a full rebind. The watchers look up
        // mViewModel at edit time, so a new view model does not need them re-attached.
        if ((dirtyFlags & 0x400L) != 0) {
            this.imageView.setOnClickListener(registerClickListener);
	        TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameWatcher);
	        TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            this.submitText.setOnClickListener(backClickListener);
	        TextViewBindingAdapter.setTextWatcher(this.confirmEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordWatcher);
        }
        if ((dirtyFlags & 0x610L) != 0) {
                this.imageView.setVisibility(viewModelIndicatorGet1);
        }
        // Rebinding with null listeners is deliberate when the proxy is null or its getters return
        // null.
        if (clickProxyDirty != 0) {
                CompoundButtonBindingAdapter2.bindCheckedChangeListener(this.checkBox, clickProxyOnCheckedAndroidWidgetCompoundButtonOnCheckedChangeListener);
                CompoundButtonBindingAdapter2.bindCheckedChangeListener(this.checkBoxAgree, clickProxyOnAgreeAndroidWidgetCompoundButtonOnCheckedChangeListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {
	                // Slot 7's value sets checkBox visibility and slot 3's sets checkBoxAgree
	                // visibility.
	                this.checkBox.setVisibility(viewModelIndicatorGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
                this.checkBoxAgree.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
	                // TextViewBindingAdapter.setText skips the write when the text already
	                // matches. A value that came from a watcher is therefore not written back into
	                // the EditText.
	                TextViewBindingAdapter.setText(this.phoneEdit, viewModelUsername);
        }
        if ((dirtyFlags & 0x620L) != 0) {
	                // Slot 5's boolean goes to setTextVisible on confirmEdit, and slot 1's boolean
	                // goes to passwordEdit below.
	                CompoundButtonBindingAdapter2.setTextVisible(this.confirmEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
	                TextViewBindingAdapter.setText(this.passwordEdit, viewModelPassword);
        }
        if ((dirtyFlags & 0x602L) != 0) {
                CompoundButtonBindingAdapter2.setTextVisible(this.passwordEdit, viewModelAgreeGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
	                TextViewBindingAdapter.setText(this.confirmEdit, viewModelConfirm);
        }
    }
}
