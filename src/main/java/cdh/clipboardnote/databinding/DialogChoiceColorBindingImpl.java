/*
 * Builds the color-choice dialog binding from a FrameLayout root. mapBindings places six id views
 * into fixed slots, and the constructor passes them to the parent class in its parameter order. A
 * single dirty bit is the only binding state, since nothing here binds expressions.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdh.clipboardnote.R;

public class DialogChoiceColorBindingImpl extends DialogChoiceColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 6 go to the id views and the root takes slot 0, giving the seven-slot array.
        // The view with id tv_cancel lands in slot 6 and becomes the tvCancel field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ImageViewThumbnail, 1);
        sViewsWithIds.put(R.id.TextViewTitle, 2);
        sViewsWithIds.put(R.id.LayoutPallete1, 3);
        sViewsWithIds.put(R.id.LayoutPallete2, 4);
        sViewsWithIds.put(R.id.LayoutPallete3, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogChoiceColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogChoiceColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the title is in slot 2 but is the fifth
        // argument, while the three palettes in slots 3 to 5 are the second to fourth arguments.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        // views
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field is set.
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
        // With a local field count of 0, no field ever reports here, so the answer is always
        // false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
