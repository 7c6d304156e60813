/*
 * Gives typed access to the activity_main layout: a DrawerLayout root, a NavigationView, and two
 * FrameLayouts named FragmentContainer and AdViewContainer. The static inflate overloads create
 * the layout, and bind wraps an existing view; both pass the activity_main resource id to the data
 * binding library and cast the result to this type. The constructor only stores the views that a
 * subclass finds and hands to it.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cdh.clipboardnote.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout AdViewContainer;
    @NonNull
    public final DrawerLayout DrawalLayout;
    @NonNull
    public final FrameLayout FragmentContainer;
    @NonNull
    public final NavigationView NavigationView;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the subclass
     * shown passes 0.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout AdViewContainer, DrawerLayout DrawalLayout, FrameLayout FragmentContainer, NavigationView NavigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AdViewContainer = AdViewContainer;
        this.DrawalLayout = DrawalLayout;
        this.FragmentContainer = FragmentContainer;
        this.NavigationView = NavigationView;
    }

    /**
     * Delegates with DataBindingUtil's default component; with attachToRoot true the inflated root
     * is added to root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on activity_main producing a binding of this type.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root view itself, for
     * example through setContentView.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, (ViewGroup)null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_main, using the default component.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id selects the binding the library builds for this view.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
