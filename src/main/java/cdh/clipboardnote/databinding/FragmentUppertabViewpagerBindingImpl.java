/*
 * Creates the concrete holder for the tab-and-pager layout. mapBindings gathers the root and the
 * three id'd views in one pass, and the private constructor casts them into the superclass fields
 * and keeps the root locally. A single dirty bit is the only state, and it is read and written
 * under this object's lock. invalidateAll raises the bit and asks for a rebind, and
 * executeBindings clears it without touching any view.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cdh.clipboardnote.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.setodio.basemodule.CustomViewPager;

/**
 * Binds a LinearLayout root and three id'd views. There are no includes and no variables.
 */
public class FragmentUppertabViewpagerBindingImpl extends FragmentUppertabViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots, with slot 0 as the root: 4 slots, matching the count given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TabLayout, 1);
        sViewsWithIds.put(R.id.ViewPager, 2);
        sViewsWithIds.put(R.id.ButtonAppOpen, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets all 64 bits; the constructor's invalidateAll replaces that with 1, and both values
     * count as pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentUppertabViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUppertabViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, not index order.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (SmartTabLayout) bindings[1]
                , (CustomViewPager) bindings[2]
        );
        // views
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after the fields and the root tag are set, so the scheduled
        // rebind sees a finished binding.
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

    /**
     * Reports true from construction until a rebind pass has run executeBindings and zeroed the
     * flags.
     */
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



    /**
     * Returns false for every change: there are no observed fields, so nothing here can trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
