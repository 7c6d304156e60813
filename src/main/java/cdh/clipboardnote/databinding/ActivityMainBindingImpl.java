/*
 * Finds the activity_main views once and passes them to ActivityMainBinding's constructor. The
 * root DrawerLayout sits in slot 0 and the three id-mapped views in slots 1 to 3. No variables are
 * bound, so invalidation only sets flag 1 and requests a rebind, and executeBindings merely clears
 * the flags.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cdh.clipboardnote.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.FragmentContainer, 1);
        sViewsWithIds.put(R.id.AdViewContainer, 2);
        sViewsWithIds.put(R.id.NavigationView, 3);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 2 becomes AdViewContainer and slot
        // 1 becomes FragmentContainer.
        super(bindingComponent, root, 0, (FrameLayout)bindings[2], (DrawerLayout)bindings[0], (FrameLayout)bindings[1], (NavigationView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.DrawalLayout.setTag(null);
        // Stores this binding on the root view after its tag has been cleared.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; it stays set until executeBindings runs.
            this.mDirtyFlags = 1L;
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
        // Returns true for any id although this layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; the copied value is unused because no view is bound to
        // data.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
