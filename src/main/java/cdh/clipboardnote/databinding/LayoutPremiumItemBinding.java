package cdh.clipboardnote.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdh.clipboardnote.R;
import cdh.clipboardnote.model.Payment;

/**
 * Typed holder for layout_premium_item with one bindable Payment. Its views have no ids, so none
 * is exposed; setting the payment drives the thumbnail, title, description and price.
 */
public abstract class LayoutPremiumItemBinding extends ViewDataBinding {
    /**
     * Written only through setPayment in the subclass. Null is allowed and leaves the row empty.
     */
    @Bindable
    protected Payment payment;

    protected LayoutPremiumItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutPremiumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPremiumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only while R.layout.layout_premium_item resolves to this binding type.
        return (LayoutPremiumItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_premium_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPremiumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // applied against any container.
        return (LayoutPremiumItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_premium_item, (ViewGroup)null, false, component);
    }

    public static LayoutPremiumItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPremiumItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated layout_premium_item, or the cast fails.
        return (LayoutPremiumItemBinding)bind(component, view, R.layout.layout_premium_item);
    }

    @Nullable
    public Payment getPayment() {
        return this.payment;
    }

    /**
     * Implementations must mark the payment dirty and request a rebind, or the row keeps showing
     * the old values.
     */
    public abstract void setPayment(@Nullable Payment payment);
}
