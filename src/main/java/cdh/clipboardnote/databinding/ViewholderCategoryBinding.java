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
import android.widget.ImageButton;
import android.widget.TextView;

import cdh.clipboardnote.R;
import cdh.clipboardnote.model.Category;

/**
 * Binding for the viewholder_category layout. category is the only bound variable; its name fills
 * the title, while the body text and the more button are set by the view holder.
 */
public abstract class ViewholderCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ImageViewMore;
    @NonNull
    public final TextView TextViewBody;
    @NonNull
    public final TextView TextViewTitle;
    /**
     * Read through getCategory. Only the subclass's setCategory writes it and schedules the
     * title refresh.
     */
    @Bindable
    protected Category category;

    protected ViewholderCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton ImageViewMore, TextView TextViewBody, TextView TextViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ImageViewMore = ImageViewMore;
        this.TextViewBody = TextViewBody;
        this.TextViewTitle = TextViewTitle;
    }

    public abstract void setCategory(@Nullable Category category);

    @Nullable
    public Category getCategory() {
        return this.category;
    }

    @NonNull
    public static ViewholderCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only while R.layout.viewholder_category resolves to this binding type.
        return (ViewholderCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.viewholder_category, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent the view is inflated detached, so the caller has to add it to a parent
        // itself.
        return (ViewholderCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.viewholder_category, (ViewGroup)null, false, component);
    }

    public static ViewholderCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewholderCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only if view was inflated from the viewholder_category layout.
        return (ViewholderCategoryBinding)bind(component, view, R.layout.viewholder_category);
    }
}
