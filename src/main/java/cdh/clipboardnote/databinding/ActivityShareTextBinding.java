/*
 * Gives the entry points for the share-text layout. The inflate overloads create the view tree and
 * its binding, and the bind overloads attach a binding to a view that is already inflated. Calls
 * that pass no component use the default one from DataBindingUtil.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdh.clipboardnote.R;

public abstract class ActivityShareTextBinding extends ViewDataBinding {

    /**
     * The layout exposes no id-bound views, so only the root and the local field count are passed
     * up.
     */
    protected ActivityShareTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    @NonNull
    public static ActivityShareTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, so the root's XML layout
        // params are not applied until the root is added to a parent.
        return (ActivityShareTextBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_text, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityShareTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShareTextBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_text, root, attachToRoot, bindingComponent);
    }

    public static ActivityShareTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result, so the view passed in must be the root of activity_share_text.
        return (ActivityShareTextBinding) bind(bindingComponent, view, R.layout.activity_share_text);
    }
}
