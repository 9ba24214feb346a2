/*
 * Fills FragmentLookinfoBinding's view fields and keeps them in step with a LookInfoViewModel.
 * Three string observables from the view model feed firstTextView, secondTextView and the image in
 * imageView. A nested IncludeListBinding, held in the card at slot 4, is linked as a contained
 * binding, so invalidation, pending checks, the lifecycle owner and each binding pass are passed
 * on to it. Changes set bits in mDirtyFlags, and executeBindings refreshes only the views whose
 * masks match.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solronia.jetpackmvvm.callback.databind.StringObservableField;
import com.solronia.yitongjiaoyu.R;

import bindingadapter.CompoundButtonBindingAdapter2;

public class FragmentLookinfoBindingImpl extends FragmentLookinfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; the CardView at slot 4 contains the include_list layout, whose
        // binding is placed in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(4, 
            new String[] {"include_list"},
            new int[] {6},
            new int[] {R.layout.include_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than binding tag: the toolbar in slot 5, share_linear in slot 7
        // and share_layout in slot 8.
        sViewsWithIds.put(R.id.include_toolbar, 5);
        sViewsWithIds.put(R.id.share_linear, 7);
        sViewsWithIds.put(R.id.share_layout, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView4;

    /**
     * Bits: 0x1 include list, 0x2 image text, 0x4 first text, 0x8 second text, 0x10 view model,
     * 0x20 full rebind; invalidateAll in the constructor replaces the starting -1 with 0x20.
     */
    public long mDirtyFlags = -1L;

    public FragmentLookinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentLookinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 for includeList and 1 to 3 for the three text fields. The
        // toolbar is bound with IncludeToolbarBinding.bind, or left null when slot 5 is empty.
        super(bindingComponent, root, 4
            , (com.solronia.jetpackmvvm.study.databinding.IncludeListBinding) bindings[6]
            , bindings[5] != null ? com.solronia.jetpackmvvm.study.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Links includeList to this binding, so a rebind that the nested binding requests is run
        // through this binding's pass.
        setContainedBinding(this.includeList);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.firstTextView.setTag(null);
        this.imageView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is in every mask of executeBindings, and the nested binding is invalidated too, so the
     * next pass refreshes both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        includeList.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has pending bits or the nested list binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 3 is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.solronia.jetpackmvvm.study.viewmodel.state.LookInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all three view-model masks, so a new view model rereads every text field and
     * moves the registrations onto its observables.
     */
    public void setViewModel(@Nullable com.solronia.jetpackmvvm.study.viewmodel.state.LookInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the nested list binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the nested list binding and slots 1 to 3 the text fields registered in
     * executeBindings; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeList((com.solronia.jetpackmvvm.study.databinding.IncludeListBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryText((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelFirstText((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSecondText((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeList(com.solronia.jetpackmvvm.study.databinding.IncludeListBinding IncludeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, so only the image in imageView is refreshed.
     */
    public final boolean onChangeViewModelPrimaryText(StringObservableField ViewModelPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, so only firstTextView's text is refreshed.
     */
    private boolean onChangeViewModelFirstText(StringObservableField ViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so only secondTextView's text is refreshed.
     */
    private boolean onChangeViewModelSecondText(StringObservableField ViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock, so a change that arrives during the pass is kept
     * for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solronia.jetpackmvvm.study.viewmodel.state.LookInfoViewModel viewModel = mViewModel;
        StringObservableField viewModelPrimaryText = null;
        java.lang.String viewModelPrimaryTextToString = null;
        java.lang.String viewModelFirstTextToString = null;
        StringObservableField viewModelFirstText = null;
        StringObservableField viewModelSecondText = null;
        java.lang.String viewModelSecondTextToString = null;

        // 0x3e is every bit except 0x1. Example: only the nested list changed, so the bits are
        // 0x1, no view-model field is read and the pass goes straight to executeBindingsOn.
        boolean dirtyFlagsAny = (dirtyFlags & 0x3eL) != 0;
        if (dirtyFlagsAny) {
            // read viewModel.primaryText

            if ((dirtyFlags & 0x32L) != 0) {
                    if ((dirtyFlags & 0x32L) != 0) {
                            if (viewModel != null) {
                                    // read viewModel.primaryText
                                    viewModelPrimaryText = viewModel.getImageText();
                            }
                            // Moves slot 1 to the current image-text field; a null field clears
                            // the registration.
                            updateRegistration(1, viewModelPrimaryText);


                            if (viewModelPrimaryText != null) {
                                    // read viewModel.primaryText.get()
                                    viewModelPrimaryTextToString = viewModelPrimaryText.get();
                            }
                    }
            }
            // read viewModel.firstText

            if ((dirtyFlags & 0x34L) != 0) {
                    if ((dirtyFlags & 0x34L) != 0) {
                            if (viewModel != null) {
                                    // read viewModel.firstText
                                    viewModelFirstText = viewModel.getFirstText();
                            }
                            updateRegistration(2, viewModelFirstText);


                            if (viewModelFirstText != null) {
                                    // read viewModel.firstText.get()
                                    viewModelFirstTextToString = viewModelFirstText.get();
                            }
                    }
            }
            // read viewModel.secondText

            if ((dirtyFlags & 0x38L) != 0) {
                    if ((dirtyFlags & 0x38L) != 0) {
                            if (viewModel != null) {
                                    // read viewModel.secondText
                                    viewModelSecondText = viewModel.getSecondText();
                            }
                            updateRegistration(3, viewModelSecondText);


                            if (viewModelSecondText != null) {
                                    // read viewModel.secondText.get()
                                    viewModelSecondTextToString = viewModelSecondText.get();
                            }
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelFirstTextToString);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // bindImage gets the image-text string, which is null when there is no view model or
            // no field.
            CompoundButtonBindingAdapter2.bindImage(this.imageView, viewModelPrimaryTextToString);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelSecondTextToString);
        }
        // Runs the nested binding's pending changes last, on every pass, even when none of this
        // binding's bits were set.
        executeBindingsOn(includeList);
    }
}
