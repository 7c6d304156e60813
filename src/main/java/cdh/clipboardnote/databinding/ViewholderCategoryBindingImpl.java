package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdh.clipboardnote.BR;
import cdh.clipboardnote.R;
import cdh.clipboardnote.model.Category;

/**
 * Slot 1 (the title) is found by its binding tag and has no entry in sViewsWithIds. Slot 0 is the
 * root LinearLayout.
 */
public class ViewholderCategoryBindingImpl extends ViewholderCategoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.TextViewBody, 2);
        sViewsWithIds.put(R.id.ImageViewMore, 3);
    }

    public ViewholderCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the bound title and two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewholderCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 is the title, 2 is the body and 3 is the more button.
        super(bindingComponent, root, 0, (ImageButton)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.TextViewTitle.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit value 2 means "rebind all". Bit value 1 marks the category.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id than category returns false.
        if (BR.category == variableId) {
            this.setCategory((Category)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCategory(@Nullable Category category) {
        this.category = category;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Category category = this.category;
        long dirtyFlagsMasked = dirtyFlags & 3L;
        String name = null;
        if (dirtyFlagsMasked != 0L) {
            // A null category leaves the name null, and setText then empties the title.
            if (category != null) {
                name = category.name;
            }
        }

        if (dirtyFlagsMasked != 0L) {
            TextViewBindingAdapter.setText(this.TextViewTitle, name);
        }

    }
}
