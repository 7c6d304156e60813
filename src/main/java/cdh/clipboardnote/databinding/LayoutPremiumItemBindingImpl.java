/*
 * Binds one Payment to a list row. setPayment or setVariable stores it and sets a dirty bit,
 * requestRebind schedules a pass, and executeBindings copies thumbnail, title, description and
 * price into the four views. The dirty flags are the only state shared between these calls, and
 * they are read and written under the instance lock.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdh.clipboardnote.BR;
import cdh.clipboardnote.Util.DataBindingAdapaters;
import cdh.clipboardnote.model.Payment;

/**
 * Slots 1 to 4 (thumbnail, title, description, price) are found by their binding tags, so
 * sViewsWithIds is null. All five views are kept privately.
 */
public class LayoutPremiumItemBindingImpl extends LayoutPremiumItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Bit 1 is the payment and bit 2 a full rebind; any nonzero value means a pass is pending.
     */
    private long mDirtyFlags;

    public LayoutPremiumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and four bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutPremiumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 marks everything dirty, though invalidateAll at the end of the constructor replaces
        // it with 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so a new row shows empty fields until a payment is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit value 2 means "rebind all". Bit value 1 marks the payment.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll or setPayment until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id than payment returns false.
        if (BR.payment == variableId) {
            // A value of another type throws ClassCastException here; null is accepted.
            this.setPayment((Payment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPayment(@Nullable Payment payment) {
        this.payment = payment;
        synchronized(this) {
            // OR keeps a pending full rebind: flags 2 become 3, and there is still only one pass.
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of the bindable payment property, then schedules the pass. Several
        // sets before it runs collapse into one pass that shows the last payment.
        this.notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and none can trigger a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are taken and cleared under the lock. A setPayment during the pass sets bit 1
            // again and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        Payment payment = this.payment;
        // Either bit counts. After setPayment, 1 & 3 = 1; after invalidateAll, 2 & 3 = 2; both
        // update every view, while 0 skips all writes.
        long dirtyFlagsMasked = dirtyFlags & 3L;
        String title = null;
        String des = null;
        String price = null;
        int thumbnail = 0;
        if (dirtyFlagsMasked != 0L) {
            // A null payment leaves the texts null and the thumbnail 0, which empties the row.
            if (payment != null) {
                title = payment.title;
                des = payment.des;
                price = payment.price;
                thumbnail = payment.thumbnail;
            }
        }

        if (dirtyFlagsMasked != 0L) {
            // android:src goes through the app's own binding adapter, which takes a resource id.
            DataBindingAdapaters.setImageResource(this.mboundView1, thumbnail);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView3, des);
            TextViewBindingAdapter.setText(this.mboundView4, price);
        }

    }
}
