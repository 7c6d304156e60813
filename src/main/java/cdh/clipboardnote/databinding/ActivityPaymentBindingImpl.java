/*
 * Binds the payment screen's view tree: a ScrollView root, an inner LinearLayout holding six
 * included premium-item layouts, and one text view found by id. The static tables tell mapBindings
 * where each view lands in a nine-slot array, and the private constructor hands those slots to the
 * parent class. Each included binding is watched as a local field, and a change in one sets its
 * own bit in mDirtyFlags. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * all forward to the six child bindings, so the whole tree rebinds and follows the lifecycle
 * together.
 */
package cdh.clipboardnote.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cdh.clipboardnote.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    /**
     * Describes the includes under the LinearLayout in slot 1, and is sized 9 to match the binding
     * array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The six layout_premium_item includes go into slots 2 through 7 of the binding array in
        // the order listed, so slot 2 gets the first include and slot 7 the last.
        sIncludes.setIncludes(1,
                new String[]{"layout_premium_item", "layout_premium_item", "layout_premium_item", "layout_premium_item", "layout_premium_item", "layout_premium_item"},
                new int[]{2, 3, 4, 5, 6, 7},
                new int[]{R.layout.layout_premium_item, R.layout.layout_premium_item, R.layout.layout_premium_item, R.layout.layout_premium_item, R.layout.layout_premium_item, R.layout.layout_premium_item});
        // Holds views that bind no expressions but are reached by id; TextViewActivatedPremium
        // takes slot 8, the last of the nine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TextViewActivatedPremium, 8);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Bits 0x1 through 0x20 each mark one included binding as changed, and 0x40 marks a full
     * rebind. Starting at -1L sets every bit, so the binding reads as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the nine-slot array: slot 0 is the root
        // ScrollView, 1 the LinearLayout, 2 to 7 the included bindings and 8 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per included binding, and it matches the ids 0 to 5
        // that onFieldChange handles.
        super(bindingComponent, root, 6
                , (cdh.clipboardnote.databinding.LayoutPremiumItemBinding) bindings[2]
                , (cdh.clipboardnote.databinding.LayoutPremiumItemBinding) bindings[3]
                , (cdh.clipboardnote.databinding.LayoutPremiumItemBinding) bindings[4]
                , (cdh.clipboardnote.databinding.LayoutPremiumItemBinding) bindings[5]
                , (cdh.clipboardnote.databinding.LayoutPremiumItemBinding) bindings[6]
                , (cdh.clipboardnote.databinding.LayoutPremiumItemBinding) bindings[7]
                , (TextView) bindings[8]
        );
        // views
        mboundView0 = (ScrollView) bindings[0];
        // Clearing the tags removes the markers that mapBindings relied on; setRootTag then ties
        // this binding to the root view so the binding can be looked up from that view.
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, because it touches each child binding and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and resets under the lock, so a bit that another thread sets after this
        // point survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs whatever bits were set, so all six included layouts are brought up to
        // date on every pass.
        executeBindingsOn(LayoutPremiumItem1);
        executeBindingsOn(LayoutPremiumItem2);
        executeBindingsOn(LayoutPremiumItem3);
        executeBindingsOn(LayoutPremiumItem4);
        executeBindingsOn(LayoutPremiumItem5);
        executeBindingsOn(LayoutRegisterPremium);

    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first. Otherwise the first child that is still pending answers
        // true, and false comes only when all six are clean.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (LayoutPremiumItem1.hasPendingBindings()) {
            return true;
        }
        if (LayoutPremiumItem2.hasPendingBindings()) {
            return true;
        }
        if (LayoutPremiumItem3.hasPendingBindings()) {
            return true;
        }
        if (LayoutPremiumItem4.hasPendingBindings()) {
            return true;
        }
        if (LayoutPremiumItem5.hasPendingBindings()) {
            return true;
        }
        if (LayoutRegisterPremium.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, which drops any per-child bits, because the children
            // are invalidated directly below.
            mDirtyFlags = 0x40L;
        }
        LayoutPremiumItem1.invalidateAll();
        LayoutPremiumItem2.invalidateAll();
        LayoutPremiumItem3.invalidateAll();
        LayoutPremiumItem4.invalidateAll();
        LayoutPremiumItem5.invalidateAll();
        LayoutRegisterPremium.invalidateAll();
        // Asks for a rebind only after every child has been marked, so one pass covers the parent
        // and all six children.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each child as well, so the included layouts observe under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        LayoutPremiumItem1.setLifecycleOwner(lifecycleOwner);
        LayoutPremiumItem2.setLifecycleOwner(lifecycleOwner);
        LayoutPremiumItem3.setLifecycleOwner(lifecycleOwner);
        LayoutPremiumItem4.setLifecycleOwner(lifecycleOwner);
        LayoutPremiumItem5.setLifecycleOwner(lifecycleOwner);
        LayoutRegisterPremium.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to children, and the order is not the screen order: id 0 is
        // LayoutPremiumItem2 with bit 0x1, id 2 is LayoutPremiumItem1 with 0x4, and id 3 is
        // LayoutRegisterPremium with 0x8. Any id above 5 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutPremiumItem2((cdh.clipboardnote.databinding.LayoutPremiumItemBinding) object, fieldId);
            case 1:
                return onChangeLayoutPremiumItem3((cdh.clipboardnote.databinding.LayoutPremiumItemBinding) object, fieldId);
            case 2:
                return onChangeLayoutPremiumItem1((cdh.clipboardnote.databinding.LayoutPremiumItemBinding) object, fieldId);
            case 3:
                return onChangeLayoutRegisterPremium((cdh.clipboardnote.databinding.LayoutPremiumItemBinding) object, fieldId);
            case 4:
                return onChangeLayoutPremiumItem4((cdh.clipboardnote.databinding.LayoutPremiumItemBinding) object, fieldId);
            case 5:
                return onChangeLayoutPremiumItem5((cdh.clipboardnote.databinding.LayoutPremiumItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutPremiumItem2(cdh.clipboardnote.databinding.LayoutPremiumItemBinding LayoutPremiumItem2, int fieldId) {
        // Only field id 0 counts as a change. Any other id from this child returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutPremiumItem3(cdh.clipboardnote.databinding.LayoutPremiumItemBinding LayoutPremiumItem3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutPremiumItem1(cdh.clipboardnote.databinding.LayoutPremiumItemBinding LayoutPremiumItem1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutRegisterPremium(cdh.clipboardnote.databinding.LayoutPremiumItemBinding LayoutRegisterPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutPremiumItem4(cdh.clipboardnote.databinding.LayoutPremiumItemBinding LayoutPremiumItem4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutPremiumItem5(cdh.clipboardnote.databinding.LayoutPremiumItemBinding LayoutPremiumItem5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing, since this binding holds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
