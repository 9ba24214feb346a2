/*
 * Two-way binds the share-article title and content EditTexts, plus the tip's hint, to an
 * AriticleViewModel. setViewModel and the field callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings swaps the flags out under the lock, re-reads only the flagged fields and
 * pushes them to the views. Edits come back through titleWatcher and contentWatcher, which are
 * attached once on the full rebind and write text into getTitle and getContent.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solronia.jetpackmvvm.callback.databind.StringObservableField;
import com.solronia.jetpackmvvm.study.viewmodel.state.AriticleViewModel;
import com.solronia.yitongjiaoyu.R;

public class FragmentShareAriticleBindingImpl extends FragmentShareAriticleBinding {

    // Included layouts
    public static final IncludedLayouts includedLayouts = null;

    // Views with IDs
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Dirty flags: 0x1 content, 0x2 title, 0x4 hint, 0x8 view model, 0x10 full rebind
    public long dirtyFlags = -1;

    // Root view
    public final LinearLayout rootLayout;

    static {
        {
            // Slot 0 is the root, and slots 1–3 are the tagged title, content and tip views. The
            // ids fill slots 4 and 5.
            viewIdMap.put(R.id.include_toolbar, 4);
            viewIdMap.put(R.id.share_submit, 5);
        }
    }

    // Two-Way data binding callback listeners
    public InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes shareTitle's text into getTitle. The edit is dropped when there is no view
            // model or the field is null.
            String inFiledVal = TextViewBindingAdapter.getTextString(shareTitle);
            AriticleViewModel inViewModel = mViewModel;
            if (inViewModel != null) {
                ObservableField<String> outFiledVal = inViewModel.getTitle();
                if (outFiledVal != null) outFiledVal.set(inFiledVal);
            }
        }
    };
    public InverseBindingListener contentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for shareContent into getContent.
            String inFiledVal = TextViewBindingAdapter.getTextString(shareContent);
            AriticleViewModel inViewModel = mViewModel;
            if (inViewModel != null) {
                ObservableField<String> outFiledVal = inViewModel.getContent();
                if (outFiledVal != null) outFiledVal.set(inFiledVal);
            }
        }
    };

    public FragmentShareAriticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public FragmentShareAriticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, assigned by the updateRegistration calls: 0 content, 1 title, 2
        // hint.
        super(bindingComponent, root, 3
            , bindings[4] != null ? IncludeToolbarBinding.bind((View) bindings[4]) : null
            , (TextView) bindings[5]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareTitle.setTag(null);
        this.shareContent.setTag(null);
        this.shareTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask that executeBindings tests (0x1f, 0x19, 0x1a, 0x1c,
                // 0x10), so the next pass re-reads everything and attaches the watchers.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is known. Other ids return false, and a value of the wrong type fails
        // the cast.
        if (3 == variableId) {
            setViewModel((AriticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AriticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in 0x19, 0x1a and 0x1c, so a new model re-registers and re-reads all three
            // fields. A null model unregisters them and sets the title text, content text and tip
            // hint to null.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 content, 1 title, 2 hint. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onContentChanged((StringObservableField) object, fieldId);
            case 1 :
                return onTitleChanged((StringObservableField) object, fieldId);
            case 2 :
                return onHintChanged((StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0 (BR._all) and sets bit 1 << slot. Here slot 0 sets 0x1; title and
     * hint set 0x2 and 0x4 the same way.
     */
    public final boolean onContentChanged(StringObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(StringObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(StringObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so changes made during this pass
            // schedule a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AriticleViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelHint = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Each mask is the field bit plus 0x8 and 0x10. For example, a content change sets
            // 0x1, and 0x1 & 0x19 is nonzero, so content is re-read while the title block (0x1a)
            // and hint block (0x1c) are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                StringObservableField contentField = viewModel != null ? viewModel.getContent() : null;
                // Moves the slot-0 listener onto the field that getContent returns now, or drops
                // it when that is null.
                updateRegistration(0, contentField);
                if (contentField != null) {
                    viewModelContent = contentField.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                StringObservableField titleField = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(1, titleField);
                if (titleField != null) {
                    viewModelTitle = titleField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                StringObservableField hintField = viewModel != null ? viewModel.getHint() : null;
                updateRegistration(2, hintField);
                if (hintField != null) {
                    viewModelHint = hintField.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
	                // setText skips the write when the text already matches, so a value that came
	                // from titleWatcher is not written back into the view.
	                TextViewBindingAdapter.setText(this.shareTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
	        // Attached only on a full rebind. The watchers read mViewModel at edit time, so a
	        // model swap does not require re-attaching them.
	        TextViewBindingAdapter.setTextWatcher(this.shareTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleWatcher);
	        TextViewBindingAdapter.setTextWatcher(this.shareContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {
	                TextViewBindingAdapter.setText(this.shareContent, viewModelContent);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // The hint field sets shareTip's hint, not its text. A null value clears the hint.
                this.shareTip.setHint(viewModelHint);
        }
    }
}
