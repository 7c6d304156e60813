/*
 * Gives typed access to the activity_payment layout. It holds six nested LayoutPremiumItemBinding
 * instances and a TextView named TextViewActivatedPremium. Five of the nested bindings are
 * numbered items and one is named LayoutRegisterPremium. The constructor stores each nested
 * binding and registers it with setContainedBinding, which ties the child to this binding as its
 * container. Callers reach the layout through the static inflate overloads or bind, which pass the
 * activity_payment resource id to the data binding library and cast the result.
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
import android.widget.TextView;

import cdh.clipboardnote.R;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
    @NonNull
    public final LayoutPremiumItemBinding LayoutPremiumItem1;
    @NonNull
    public final LayoutPremiumItemBinding LayoutPremiumItem2;
    @NonNull
    public final LayoutPremiumItemBinding LayoutPremiumItem3;
    @NonNull
    public final LayoutPremiumItemBinding LayoutPremiumItem4;
    @NonNull
    public final LayoutPremiumItemBinding LayoutPremiumItem5;
    @NonNull
    public final LayoutPremiumItemBinding LayoutRegisterPremium;
    @NonNull
    public final TextView TextViewActivatedPremium;

    /**
     * The nested bindings arrive already built, so this constructor only stores and registers
     * them.
     */
    protected ActivityPaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LayoutPremiumItemBinding LayoutPremiumItem1, LayoutPremiumItemBinding LayoutPremiumItem2, LayoutPremiumItemBinding LayoutPremiumItem3, LayoutPremiumItemBinding LayoutPremiumItem4, LayoutPremiumItemBinding LayoutPremiumItem5, LayoutPremiumItemBinding LayoutRegisterPremium, TextView TextViewActivatedPremium) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LayoutPremiumItem1 = LayoutPremiumItem1;
        // Each child is registered right after its field is assigned; a child left unregistered
        // would not be tied to this binding as its container.
        this.setContainedBinding(this.LayoutPremiumItem1);
        this.LayoutPremiumItem2 = LayoutPremiumItem2;
        this.setContainedBinding(this.LayoutPremiumItem2);
        this.LayoutPremiumItem3 = LayoutPremiumItem3;
        this.setContainedBinding(this.LayoutPremiumItem3);
        this.LayoutPremiumItem4 = LayoutPremiumItem4;
        this.setContainedBinding(this.LayoutPremiumItem4);
        this.LayoutPremiumItem5 = LayoutPremiumItem5;
        this.setContainedBinding(this.LayoutPremiumItem5);
        this.LayoutRegisterPremium = LayoutRegisterPremium;
        this.setContainedBinding(this.LayoutRegisterPremium);
        // The TextView is a plain view, not a binding, so it is not registered as a contained
        // binding.
        this.TextViewActivatedPremium = TextViewActivatedPremium;
    }

    /**
     * Delegates with DataBindingUtil's default component; with attachToRoot true the inflated root
     * is added to root.
     */
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on activity_payment producing a binding of this type.
        return (ActivityPaymentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_payment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityPaymentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_payment, (ViewGroup)null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_payment, using the default component.
     */
    public static ActivityPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the library which binding to build for this view, nested item
        // bindings included.
        return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
    }
}
