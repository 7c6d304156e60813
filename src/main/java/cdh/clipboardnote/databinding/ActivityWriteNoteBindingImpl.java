/*
 * Locates the write-note views once and hands them to the parent class. No expressions are bound,
 * so the binding's only state is a dirty flag that invalidateAll sets to 0x1 and executeBindings
 * clears.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdh.clipboardnote.R;

public class ActivityWriteNoteBindingImpl extends ActivityWriteNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each id view a fixed slot from 1 to 6. Slot 0 is the root LinearLayout, which
        // makes the array seven slots long.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TextViewDate, 1);
        sViewsWithIds.put(R.id.EditTextTitle, 2);
        sViewsWithIds.put(R.id.LayoutBodyContainer, 3);
        sViewsWithIds.put(R.id.EditTextBody, 4);
        sViewsWithIds.put(R.id.TextViewClickEdit, 5);
        sViewsWithIds.put(R.id.AdViewContainer, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityWriteNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWriteNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example,
        // EditTextTitle sits in slot 2 and is the third argument, so bindings[2] becomes the
        // EditTextTitle field, while slot 6, the ad container, goes first.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        // views
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to the root so the binding can
        // be found from that view.
        mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
         requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field reports here and this always returns
        // false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
