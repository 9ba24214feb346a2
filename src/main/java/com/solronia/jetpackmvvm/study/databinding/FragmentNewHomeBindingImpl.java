/*
 * Binds the new-home layout to a NewHomeViewModel, keeping two text views in sync with the view
 * model's subtitle field and its user-data LiveData. Changes are tracked as bits in mDirtyFlags:
 * 0x1 for the subtitle field, 0x2 for the LiveData, 0x4 for a new view model and 0x8 for a full
 * refresh. Setters and change callbacks only set bits and ask for a rebind. executeBindings later
 * takes the bits, reads only the sources that the set bits point to, re-registers observers on
 * them and writes the text views.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.solronia.jetpackmvvm.study.ui.fragment.home.NewHomeViewModel;
import com.solronia.yitongjiaoyu.R;

public class FragmentNewHomeBindingImpl extends FragmentNewHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    // 绑定关系 -1为取初始值
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // 绑定 ViewId Map
        sViewsWithIds = new SparseIntArray();
        // Each layout id is mapped to its slot in the bindings array. Slots 3 to 21 are filled
        // from these ids; slots 0 to 2 are not listed here.
        sViewsWithIds.put(R.id.include_toolbar, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.type, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.day, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.wechat_subscribe, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.imageView1, 12);
        sViewsWithIds.put(R.id.free, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.live, 15);
        sViewsWithIds.put(R.id.imageView3, 16);
        sViewsWithIds.put(R.id.clazz, 17);
        sViewsWithIds.put(R.id.imageView4, 18);
        sViewsWithIds.put(R.id.my, 19);
        sViewsWithIds.put(R.id.title, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
    }

    //存在  ObservableField<String> 关系的地址
    private static final int BR_TITLE_FIELD = 0;

    //存在 MutableLiveData<Spanned> 关系的地址
    private static final int BR_CONTENT_LIVEDATA = 1;

    public FragmentNewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots, indexes 0 through 21, which must match the indexes read in the
        // other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 --> 需要监听的可观察字段数量
        super(bindingComponent, root, 2, (com.zhpan.bannerview.BannerViewPager) bindings[9], (androidx.cardview.widget.CardView) bindings[11], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[13], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[18], bindings[3] != null ? IncludeToolbarBinding.bind((View) bindings[3]) : null, (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[21], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[5], (android.widget.Button) bindings[10]);

        // 跟布局
        this.rootLayout = (ConstraintLayout) bindings[0];
        // 哪些布局关联 DataBinding
        rootLayout.setTag(null);
        // categoryText 关联 DataBinding
        categoryText.setTag(null);
        // sectionText 关联 DataBinding
        sectionText.setTag(null);
        setRootTag(root);
        // The flags are set before the first bind so that both text views get their initial values
        // even if no view model is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. That is enough because 0x8 is inside both masks 0xd
            // and 0xe, so both text views refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * @return 是否存在 ViewDataBinding 事件需要执行
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the initial -1, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled here. Any other id returns false, so the caller can tell
        // the variable was not taken.
        if (3 == variableId) {
            setViewModel((NewHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 重写 setViewModel 回调存在的监听关系
    @Override
    public void setViewModel(@Nullable NewHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The 0x4 bit falls in both masks, so a new view model refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        // Id 3 is the same one accepted by setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            // The local ids match the first argument of updateRegistration(0, ...) and
            // updateLiveDataRegistration(1, ...) in executeBindings. An unknown id returns false
            // and causes no rebind.
            case BR_TITLE_FIELD:
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case BR_CONTENT_LIVEDATA:
                return onChangeContentLiveData((MutableLiveData<Spanned>) object, fieldId);
        }
        return false;
    }

    // 当字段发生变化的时候 -->动态修改 修改后的值
    public final boolean onChangeTitleField(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the field dirty. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    // 当字段发生变化的时候  --> 动态修改 UI 展示值
    public final boolean onChangeContentLiveData(MutableLiveData<android.text.Spanned> observable, int fieldId) {
        // This works the same as onChangeTitleField, but sets bit 0x2 so that only the
        // categoryText path reruns.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one lock, so a change that arrives while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String callAbility3 = null;
        com.solronia.jetpackmvvm.study.ui.fragment.home.NewHomeViewModel ViewModel = this.mViewModel;
        android.text.Spanned contentLiveData2 = null;
        java.lang.String callAbility3New = null;
        androidx.databinding.ObservableField<java.lang.String> callAbility5 = null;
        androidx.lifecycle.LiveData<android.text.Spanned> callDay1 = null;

        // For example, dirtyFlags 0x1 gives 0x1 & 0xd = 1 and 0x1 & 0xe = 0, so only the subtitle
        // is read and only sectionText is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // The observer is registered again on every pass. A new view model returning a
            // different field therefore replaces the old registration, and a null view model
            // registers null.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // 读取 callAbility5 属性
                    callAbility5 = ViewModel.getSubtitle();
                }
                // 监听 callAbility5 属性变化
                updateRegistration(0, callAbility5);

                if (callAbility5 != null) {
                    // 读取 callAbility3 属性
                    callAbility3 = callAbility5.get();
                }
                // If the field or the view model is null, String.valueOf gives the text "null".
                callAbility3New = java.lang.String.valueOf(callAbility3);
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (ViewModel != null) {
                    // 读取 callDay1 属性
                    callDay1 = ViewModel.getUserData();
                }
                // 监听 callDay1 变化
                updateLiveDataRegistration(1, callDay1);
                // If the LiveData has no value yet, contentLiveData2 stays null and the text view
                // is set to null.
                if (callDay1 != null) {
                    // 读取 callDay1 的值
                    contentLiveData2 = callDay1.getValue();
                }
            }
        }

        // The same mask is checked again, so the view is written only when its sources were reread
        // above.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.categoryText, contentLiveData2);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.sectionText, callAbility3New);
        }
    }
}
