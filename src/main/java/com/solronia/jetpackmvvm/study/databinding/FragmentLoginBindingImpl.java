/*
 * Connects the login layout's views to a LoginRegisterViewModel and a
 * LoginFragment.LoginClickHandler. Setting either variable sets a bit in mDirtyFlags and asks for
 * a rebind, and so does a change in any of the six observable fields read from the view model.
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * Three inverse listeners work the other way: they copy the two edit texts and the checked state
 * of agreementCheckBox back into the view model's fields. Clicks on imageView, loginText and
 * registerText return through mCallback3, mCallback5 and mCallback4 and are passed on to the click
 * handler.
 */
package com.solronia.jetpackmvvm.study.databinding;

import bindingcallback.ClickAction;
import bindingcallback.ClickCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solronia.jetpackmvvm.callback.databind.BooleanObservableField;
import com.solronia.jetpackmvvm.callback.databind.StringObservableField;
import com.solronia.yitongjiaoyu.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import bindingadapter.CompoundButtonBindingAdapter2;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements ClickAction.ClickActionListener, ClickCallback.ClickCallbackListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no binding tag, so this table puts it in slot 8 of the array
        // built by mapBindings, and the constructor binds it from there with
        // IncludeToolbarBinding.bind.
        sViewsWithIds.put(R.id.include_toolbar, 8);
    }
    /**
     * Built in the constructor with this binding as its listener and source id 2; executeBindings
     * hands it to bindClickAction for registerText, and _internalCallbackInvoke is the listener
     * method that calls toRegister.
     */
    @Nullable
    public final Function0<Unit> mCallback4;
    /**
     * Built with source id 3, which _internalCallbackOnClick maps to login; executeBindings sets
     * it as loginText's click listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Built with source id 1, which _internalCallbackOnClick maps to clearAccount; executeBindings
     * sets it as imageView's click listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Pushes agreementCheckBox's checked state into the view model's getAutoLogin field; it is
     * attached with CompoundButtonBindingAdapter.setListeners in executeBindings.
     */
    public androidx.databinding.InverseBindingListener agreementCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreementChecked.get()
            boolean agreementCheckBoxandroidCheckedViewModelAgreementCheckedGet = agreementCheckBox.isChecked();
            // viewModel
            com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel viewModel = mViewModel;
            // With no view model, or a null field below, the user's change is dropped and nothing
            // is written.
            if (viewModel != null) {
                // viewModel.agreementChecked
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelAgreementChecked = viewModel.getAutoLogin();
                if (viewModelAgreementChecked != null) {
                    // viewModel.agreementChecked.set(agreementCheckBoxandroidCheckedViewModelAgreementCheckedGet)
                    viewModelAgreementChecked.set(((boolean) (agreementCheckBoxandroidCheckedViewModelAgreementCheckedGet)));
                }
            }
        }
    };
    /**
     * Called from the text watcher installed on firstEditText in the 0x100 pass; it writes the
     * current text into the view model's getAccount field.
     */
    public androidx.databinding.InverseBindingListener firstEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(firstEditText)
            java.lang.String firstEditTextandroidTextNew = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEditText);
            // viewModel
            com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.firstText
                androidx.databinding.ObservableField<java.lang.String> viewModelFirstText = viewModel.getAccount();
                if (viewModelFirstText != null) {
                    // viewModel.firstText.set(firstEditTextandroidTextNew)
                    viewModelFirstText.set(((java.lang.String) (firstEditTextandroidTextNew)));
                }
            }
        }
    };
    /**
     * Same as the first text listener, but for secondEditText and the view model's getPassword
     * field.
     */
    public androidx.databinding.InverseBindingListener secondEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(secondEditText)
            java.lang.String secondEditTextandroidTextNew = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEditText);
            // viewModel
            com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.secondText
                androidx.databinding.ObservableField<java.lang.String> viewModelSecondText = viewModel.getPassword();
                if (viewModelSecondText != null) {
                    // viewModel.secondText.set(secondEditTextandroidTextNew)
                    viewModelSecondText.set(((java.lang.String) (secondEditTextandroidTextNew)));
                }
            }
        }
    };

    /**
     * Pending-change bits, always read and written under synchronized(this): 0x1 account text, 0x2
     * image visibility, 0x4 auto-login checked, 0x8 password text, 0x10 second-field enabled, 0x20
     * check box visibility, 0x40 click handler, 0x80 view model, 0x100 full rebind. The
     * constructor's invalidateAll call replaces the starting value -1 with 0x100.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText firstEditText;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.EditText secondEditText;
    @NonNull
    public final android.widget.CheckBox checkBox;

    /**
     * mapBindings walks the root and fills a 9-slot array from the views' binding tags and from
     * sViewsWithIds, then hands it to the array constructor.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed up is the number of observable slots, matching localFieldIds 0 to 5 used by
     * updateRegistration and onFieldChange; an empty slot 8 leaves the toolbar binding null.
     */
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , bindings[8] != null ? com.solronia.jetpackmvvm.study.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            );
        this.loginText.setTag(null);
        this.registerText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstEditText = (android.widget.EditText) bindings[1];
        this.firstEditText.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.secondEditText = (android.widget.EditText) bindings[3];
        this.secondEditText.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.agreementCheckBox.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickAction(this, 2);
        mCallback5 = new ClickCallback(this, 3);
        mCallback3 = new ClickCallback(this, 1);
        // Sets 0x100 so that the first pass runs every branch of executeBindings.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x100 instead of adding to them; every mask tested in
     * executeBindings contains 0x100, so the next pass rereads every field and rewires every
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own bits; no nested binding is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 sets the click handler and id 2 the view model; any other id returns false and leaves
     * the binding unchanged, while a value of the wrong type for id 1 or 2 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickHandler((com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment.LoginClickHandler) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is tested only by the 0x140 masks and is outside 0x1bf, so a new handler swaps the
     * check-change listeners without rereading any view-model field.
     */
    @Override
    public void setClickHandler(@Nullable com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment.LoginClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every view-model mask from 0x181 to 0x1a0, so a new view model rereads all
     * six fields and moves each registration onto the new model's observables.
     */
    @Override
    public void setViewModel(@Nullable com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that updateRegistration gave the changed observable in
     * executeBindings; slots 0 to 5 map to the handlers below, and any other slot returns false,
     * so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstText((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelImageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelAgreementChecked((BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSecondText((StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelSecondEnabled((BooleanObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelCheckBoxVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the whole observable; any other property id is ignored and
     * returns false. Setting 0x1 makes only the 0x181 branch run, which refreshes firstEditText.
     */
    public final boolean onChangeViewModelFirstText(StringObservableField ViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x182 branch tests, so only imageView's visibility is refreshed.
     */
    public final boolean onChangeViewModelImageVisibility(androidx.databinding.ObservableInt ViewModelImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, so only agreementCheckBox's checked state is refreshed through the 0x184 branch.
     */
    public final boolean onChangeViewModelAgreementChecked(BooleanObservableField ViewModelAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so only secondEditText's text is refreshed through the 0x188 branch.
     */
    public final boolean onChangeViewModelSecondText(StringObservableField ViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, so only the enabled state of secondEditText is refreshed through the 0x190
     * branch.
     */
    public final boolean onChangeViewModelSecondEnabled(BooleanObservableField ViewModelSecondEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, so only checkBox's visibility is refreshed through the 0x1a0 branch.
     */
    public final boolean onChangeViewModelCheckBoxVisibility(androidx.databinding.ObservableInt ViewModelCheckBoxVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the pending bits in one locked step, so a change that arrives while views
     * are being updated sets fresh bits and leads to another pass instead of being lost. When the
     * view model or a field is null, the locals keep their defaults: texts null, visibilities 0
     * and booleans false.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment.LoginClickHandler clickHandler = mClickHandler;
        com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelFirstTextToString = null;
        android.widget.CompoundButton.OnCheckedChangeListener clickHandlerOnLoginCheckedChangeJavaLangObjectAndroidWidgetCompoundButtonOnCheckedChangeListenerClickHandlerOnAgreementCheckedChangeJavaLangObjectAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener clickHandlerOnAgreementCheckedChangeJavaLangObjectAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        int viewModelImageVisibilityGet = 0;
        boolean agreementCheckBoxandroidCheckedViewModelAgreementCheckedGet = false;
        java.lang.String viewModelSecondTextToString = null;
        boolean viewModelSecondEnabledGet = false;
        int viewModelCheckBoxVisibilityGet = 0;
        StringObservableField viewModelFirstText = null;
        androidx.databinding.ObservableInt viewModelImageVisibility = null;
        BooleanObservableField viewModelAgreementChecked = null;
        StringObservableField viewModelSecondText = null;
        BooleanObservableField viewModelSecondEnabled = null;
        androidx.databinding.ObservableInt viewModelCheckBoxVisibility = null;

        // 0x1bf covers the six field bits, the view-model bit and the full-rebind bit but not
        // 0x40. Example: only the password changed, so the bits are 0x8; 0x8 & 0x1bf is nonzero,
        // and of the inner masks only 0x188 matches.
        boolean dirtyFlagsAny = (dirtyFlags & 0x1bfL) != 0;
        if (dirtyFlagsAny) {
            // read viewModel.firstText

            if ((dirtyFlags & 0x181L) != 0) {
                    if ((dirtyFlags & 0x181L) != 0) {
                            if (viewModel != null) {
                                    // read viewModel.firstText
                                    viewModelFirstText = viewModel.getAccount();
                            }
                            // Ties slot 0 to the current account observable and drops any earlier
                            // one; a null here removes the registration.
                            updateRegistration(0, viewModelFirstText);


                            if (viewModelFirstText != null) {
                                    // read viewModel.firstText.get()
                                    viewModelFirstTextToString = viewModelFirstText.get();
                            }
                    }
            }
            // read viewModel.imageVisibility

            if ((dirtyFlags & 0x182L) != 0) {
                    if ((dirtyFlags & 0x182L) != 0) {
                            if (viewModel != null) {
                                    // read viewModel.imageVisibility
                                    viewModelImageVisibility = viewModel.getImageVisibility();
                            }
                            updateRegistration(1, viewModelImageVisibility);


                            // With no field the visibility stays 0, which is View.VISIBLE.
                            if (viewModelImageVisibility != null) {
                                    // read viewModel.imageVisibility.get()
                                    viewModelImageVisibilityGet = viewModelImageVisibility.get();
                            }
                    }
            }
            // read viewModel.agreementChecked

            if ((dirtyFlags & 0x184L) != 0) {
                    if ((dirtyFlags & 0x184L) != 0) {
                            if (viewModel != null) {
                                    // read viewModel.agreementChecked
                                    viewModelAgreementChecked = viewModel.getAutoLogin();
                            }
                            updateRegistration(2, viewModelAgreementChecked);


                            // safeUnbox turns a null Boolean into false instead of throwing.
                            if (viewModelAgreementChecked != null) {
                                    // read viewModel.agreementChecked.get()
                                    agreementCheckBoxandroidCheckedViewModelAgreementCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreementChecked.get());
                            }
                    }
            }
            // read viewModel.secondText

            if ((dirtyFlags & 0x188L) != 0) {
                    if ((dirtyFlags & 0x188L) != 0) {
                            if (viewModel != null) {
                                    // read viewModel.secondText
                                    viewModelSecondText = viewModel.getPassword();
                            }
                            updateRegistration(3, viewModelSecondText);


                            if (viewModelSecondText != null) {
                                    // read viewModel.secondText.get()
                                    viewModelSecondTextToString = viewModelSecondText.get();
                            }
                    }
            }
            // read viewModel.secondEnabled

            if ((dirtyFlags & 0x190L) != 0) {
                    if ((dirtyFlags & 0x190L) != 0) {
                            if (viewModel != null) {
                                    // read viewModel.secondEnabled
                                    viewModelSecondEnabled = viewModel.getSecondEnabled();
                            }
                            updateRegistration(4, viewModelSecondEnabled);


                            if (viewModelSecondEnabled != null) {
                                    // read viewModel.secondEnabled.get()
                                    viewModelSecondEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondEnabled.get());
                            }
                    }
            }
            // read viewModel.checkBoxVisibility

            if ((dirtyFlags & 0x1a0L) != 0) {
                    if ((dirtyFlags & 0x1a0L) != 0) {
                            if (viewModel != null) {
                                    // read viewModel.checkBoxVisibility
                                    viewModelCheckBoxVisibility = viewModel.getCheckBoxVisibility();
                            }
                            updateRegistration(5, viewModelCheckBoxVisibility);


                            if (viewModelCheckBoxVisibility != null) {
                                    // read viewModel.checkBoxVisibility.get()
                                    viewModelCheckBoxVisibilityGet = viewModelCheckBoxVisibility.get();
                            }
                    }
            }
        }
        // With no click handler both listeners stay null.
        if ((dirtyFlags & 0x140L) != 0) {
            // read clickHandler::onLoginCheckedChange
            clickHandlerOnLoginCheckedChangeJavaLangObjectAndroidWidgetCompoundButtonOnCheckedChangeListenerClickHandlerOnAgreementCheckedChangeJavaLangObjectAndroidWidgetCompoundButtonOnCheckedChangeListener = (((dirtyFlags & 0x140L) != 0) ? ((clickHandler) != null ? clickHandler.getRememberPasswordListener() : null) : null);
            // read clickHandler::onAgreementCheckedChange
            clickHandlerOnAgreementCheckedChangeJavaLangObjectAndroidWidgetCompoundButtonOnCheckedChangeListener = (((dirtyFlags & 0x140L) != 0) ? ((clickHandler) != null ? clickHandler.getAutoLoginListener() : null) : null);
        }

        // Runs only on a full rebind. It wires the click callbacks and installs text watchers that
        // call the inverse listeners. It also gives agreementCheckBox only its inverse listener,
        // which the 0x140 block replaces in the same pass because 0x140 also contains 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
            this.loginText.setOnClickListener(mCallback5);
            CompoundButtonBindingAdapter2.bindClickAction(this.registerText, mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstEditTextandroidTextAttrChanged);
            this.imageView.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreementCheckBoxandroidCheckedAttrChanged);
        }
        // Receives null when there is no view model or no account field.
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, viewModelFirstTextToString);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.imageView.setVisibility(viewModelImageVisibilityGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, viewModelSecondTextToString);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Passes the unboxed enabled flag, false by default, to the adapter for
            // secondEditText.
            CompoundButtonBindingAdapter2.bindEditTextState(this.secondEditText, viewModelSecondEnabledGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.checkBox.setVisibility(viewModelCheckBoxVisibilityGet);
        }
        // getRememberPasswordListener goes to checkBox and getAutoLoginListener to
        // agreementCheckBox; the inverse listener is passed again so the checked state still flows
        // back to the view model.
        if ((dirtyFlags & 0x140L) != 0) {
            CompoundButtonBindingAdapter2.bindCheckedChangeListener(this.checkBox, clickHandlerOnLoginCheckedChangeJavaLangObjectAndroidWidgetCompoundButtonOnCheckedChangeListenerClickHandlerOnAgreementCheckedChangeJavaLangObjectAndroidWidgetCompoundButtonOnCheckedChangeListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, clickHandlerOnAgreementCheckedChangeJavaLangObjectAndroidWidgetCompoundButtonOnCheckedChangeListener, agreementCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // setChecked changes the box only when its state differs, which ends the loop that
            // starts when the inverse listener writes to the view model and that write triggers a
            // rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, agreementCheckBoxandroidCheckedViewModelAgreementCheckedGet);
        }
    }
    /**
     * Reached through mCallback4, the only ClickAction made here, so sourceId is not examined; it
     * calls toRegister only when a handler is set and returns null for the Unit result.
     */
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment.LoginClickHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.toRegister();
        }
        return null;
    }
    /**
     * Source id 1 (mCallback3 on imageView) clears the account and id 3 (mCallback5 on loginText)
     * logs in; any other id, or a click while no handler is set, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment.LoginClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.clearAccount();
                }
                break;
            }
            case 3: {
                com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment.LoginClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.login();
                }
                break;
            }
        }
    }
}
