/*
 * Exposes the color-choice dialog's views as public final fields: a thumbnail image, a title,
 * three palette rows and a cancel text. A subclass finds these views and passes them to the
 * constructor. The static inflate overloads create the dialog_choice_color tree, and the bind
 * overloads attach to an existing one; both fall back to DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdh.clipboardnote.R;

public abstract class DialogChoiceColorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ImageViewThumbnail;
    /**
     * The three palette rows are separate LinearLayouts, each exposed as its own field.
     */
    @NonNull
    public final LinearLayout LayoutPallete1;
    @NonNull
    public final LinearLayout LayoutPallete2;
    @NonNull
    public final LinearLayout LayoutPallete3;
    @NonNull
    public final TextView TextViewTitle;
    @NonNull
    public final TextView tvCancel;

    /**
     * Fields are assigned by argument position, so the six views must be passed in exactly this
     * order: thumbnail, the three palettes, title, then cancel.
     */
    protected DialogChoiceColorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ImageViewThumbnail
            , LinearLayout LayoutPallete1
            , LinearLayout LayoutPallete2
            , LinearLayout LayoutPallete3
            , TextView TextViewTitle
            , TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.ImageViewThumbnail = ImageViewThumbnail;
        this.LayoutPallete1 = LayoutPallete1;
        this.LayoutPallete2 = LayoutPallete2;
        this.LayoutPallete3 = LayoutPallete3;
        this.TextViewTitle = TextViewTitle;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static DialogChoiceColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChoiceColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DialogChoiceColorBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_choice_color, null, false, bindingComponent);
    }

    @NonNull
    public static DialogChoiceColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component. With attachToRoot true,
        // the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChoiceColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false gives a detached tree, whose XML layout params are
        // not applied until it gets a parent.
        return (DialogChoiceColorBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_choice_color, root, attachToRoot, bindingComponent);
    }

    public static DialogChoiceColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChoiceColorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires the view to be the root of dialog_choice_color.
        return (DialogChoiceColorBinding) bind(bindingComponent, view, R.layout.dialog_choice_color);
    }
}
