/*
 * Abstract typed holder for layout_notice_box, reached through static factories that all call
 * DataBindingUtil with that layout id and cast the result. The runtime builds the concrete
 * binding, and its constructor hands the three found views to the protected constructor here,
 * which keeps them in final public fields. Factories without a component use
 * DataBindingUtil.getDefaultComponent(), and the short inflate forms forward to the longer ones.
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
import android.widget.Button;
import android.widget.TextView;

import cdh.clipboardnote.R;

/**
 * Exposes the three views of layout_notice_box: the copied text and the two action buttons under
 * it.
 */
public abstract class LayoutNoticeBoxBinding extends ViewDataBinding {

    @NonNull
    public final Button ButtonShareText;
    @NonNull
    public final Button ButtonSmartAction;
    @NonNull
    public final TextView TextViewNotice;

    /**
     * The Impl fills these from its bindings slots: ButtonShareText 2, ButtonSmartAction 3,
     * TextViewNotice 1.
     */
    protected LayoutNoticeBoxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button ButtonShareText
            , Button ButtonSmartAction
            , TextView TextViewNotice
    ) {
        // The superclass receives only the component, the root and the field count; the views are
        // stored here.
        super(_bindingComponent, _root, _localFieldCount
        );
        // Each argument goes to the field of the same name, and the two Button arguments are told
        // apart by position alone.
        this.ButtonShareText = ButtonShareText;
        this.ButtonSmartAction = ButtonSmartAction;
        this.TextViewNotice = TextViewNotice;
    }

    @NonNull
    public static LayoutNoticeBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNoticeBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the returned root is detached, and the layout
        // params in its XML are dropped because no parent builds them.
        return (LayoutNoticeBoxBinding) DataBindingUtil.inflate(inflater, R.layout.layout_notice_box, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutNoticeBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNoticeBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets the inflater build the root's layout params; with attachToRoot true
        // the tree is also added to root.
        return (LayoutNoticeBoxBinding) DataBindingUtil.inflate(inflater, R.layout.layout_notice_box, root, attachToRoot, bindingComponent);
    }

    public static LayoutNoticeBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNoticeBoxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the binding class, so the view must be the root of
        // layout_notice_box.
        return (LayoutNoticeBoxBinding) bind(bindingComponent, view, R.layout.layout_notice_box);
    }
}
