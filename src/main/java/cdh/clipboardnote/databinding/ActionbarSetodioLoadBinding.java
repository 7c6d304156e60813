/*
 * Gives typed access to the views of the actionbar_setodio_load layout: a search EditText, a
 * select-all CheckBox, a title TextView and four ImageButtons under a root LinearLayout. Callers
 * get an instance in one of two ways. The static inflate overloads create the layout, and bind
 * wraps a view that already exists. Each route passes the layout's resource id to the data binding
 * library and casts the result to this type. The constructor only stores the views it is given, so
 * the lookup of each view happens in the subclass that calls it.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdh.clipboardnote.R;

public abstract class ActionbarSetodioLoadBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox CheckBoxSelectAll;
    @NonNull
    public final EditText EditTextSearch;
    @NonNull
    public final LinearLayout actionbarRoot;
    @NonNull
    public final ImageButton ivLeft;
    @NonNull
    public final ImageButton ivRight;
    @NonNull
    public final ImageButton ivRight2;
    @NonNull
    public final ImageButton ivRight3;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each view reference as passed, with no null checks even though the fields are marked
     * non-null, so the caller must supply the views it found in the layout.
     */
    protected ActionbarSetodioLoadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox CheckBoxSelectAll, EditText EditTextSearch, LinearLayout actionbarRoot, ImageButton ivLeft, ImageButton ivRight, ImageButton ivRight2, ImageButton ivRight3, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CheckBoxSelectAll = CheckBoxSelectAll;
        this.EditTextSearch = EditTextSearch;
        this.actionbarRoot = actionbarRoot;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivRight2 = ivRight2;
        this.ivRight3 = ivRight3;
        this.tvTitle = tvTitle;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component; with
     * attachToRoot true the inflated view is added to root.
     */
    @NonNull
    public static ActionbarSetodioLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActionbarSetodioLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on the layout resource producing a binding of this type; any other
        // binding class would fail here with ClassCastException.
        return (ActionbarSetodioLoadBinding)DataBindingUtil.inflate(inflater, R.layout.actionbar_setodio_load, root, attachToRoot, component);
    }

    @NonNull
    public static ActionbarSetodioLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static ActionbarSetodioLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActionbarSetodioLoadBinding)DataBindingUtil.inflate(inflater, R.layout.actionbar_setodio_load, (ViewGroup)null, false, component);
    }

    /**
     * Wraps a view already inflated from actionbar_setodio_load instead of inflating a new one,
     * using the default component.
     */
    public static ActionbarSetodioLoadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarSetodioLoadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the library which binding to build for this view, and the result is
        // cast to this type.
        return (ActionbarSetodioLoadBinding)bind(component, view, R.layout.actionbar_setodio_load);
    }
}
