/*
 * Builds the concrete binding for actionbar_setodio_load by looking up its views once and handing
 * them to ActionbarSetodioLoadBinding's constructor. The layout binds no variables, so the dirty
 * flag only records that a rebind was requested, and executeBindings clears it without touching
 * any view.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdh.clipboardnote.R;

public class ActionbarSetodioLoadBindingImpl extends ActionbarSetodioLoadBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.EditTextSearch, 3);
        sViewsWithIds.put(R.id.CheckBoxSelectAll, 4);
        sViewsWithIds.put(R.id.iv_right3, 5);
        sViewsWithIds.put(R.id.iv_right2, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
    }

    public ActionbarSetodioLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8 because it holds the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActionbarSetodioLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers: for example,
        // slot 4 is the checkbox but it is passed as the first view.
        super(bindingComponent, root, 0, (CheckBox)bindings[4], (EditText)bindings[3], (LinearLayout)bindings[0], (ImageButton)bindings[1], (ImageButton)bindings[7], (ImageButton)bindings[6], (ImageButton)bindings[5], (TextView)bindings[2]);
        // The value -1 sets every bit until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.actionbarRoot.setTag(null);
        // Stores this binding on the root view after the root's own tag has been cleared.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag used; hasPendingBindings reports true until executeBindings
            // resets the flags to 0.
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
        // Returns true for any id even though there are no variables to assign, so an unknown id
        // is never reported.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock as invalidateAll; the copied value goes
        // unused because nothing is bound.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
