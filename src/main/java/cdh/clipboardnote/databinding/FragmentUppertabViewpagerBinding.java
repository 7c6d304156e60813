/*
 * Abstract typed holder for one layout: every inflate overload and bind go through DataBindingUtil
 * with R.layout.fragment_uppertab_viewpager, and the runtime creates the concrete binding. That
 * binding passes the views it finds to the protected constructor. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(), and the three-argument inflate forwards to
 * the four-argument one. The view fields are final and set once, so a holder keeps pointing at the
 * views of the tree it was made for.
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

import cdh.clipboardnote.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.setodio.basemodule.CustomViewPager;

/**
 * Exposes three views of fragment_uppertab_viewpager: the tab strip, the pager under it and the
 * button that opens the app, which the layout keeps gone.
 */
public abstract class FragmentUppertabViewpagerBinding extends ViewDataBinding {

    @NonNull
    public final Button ButtonAppOpen;
    @NonNull
    public final SmartTabLayout TabLayout;
    @NonNull
    public final CustomViewPager ViewPager;

    /**
     * The Impl fills these from its bindings slots: ButtonAppOpen 3, TabLayout 1, ViewPager 2.
     */
    protected FragmentUppertabViewpagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button ButtonAppOpen
            , SmartTabLayout TabLayout
            , CustomViewPager ViewPager
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the Impl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount
        );
        // The fields are public final, so callers reach the views directly but cannot replace them
        // after construction.
        this.ButtonAppOpen = ButtonAppOpen;
        this.TabLayout = TabLayout;
        this.ViewPager = ViewPager;
    }

    @NonNull
    public static FragmentUppertabViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUppertabViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the root gets no parent layout params and is not
        // attached; the caller must add it.
        return (FragmentUppertabViewpagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_uppertab_viewpager, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentUppertabViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUppertabViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies the layout params for the inflated root, and attachToRoot decides whether
        // the tree is also added as its child.
        return (FragmentUppertabViewpagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_uppertab_viewpager, root, attachToRoot, bindingComponent);
    }

    public static FragmentUppertabViewpagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUppertabViewpagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the binding class, so the view must be the root of
        // fragment_uppertab_viewpager.
        return (FragmentUppertabViewpagerBinding) bind(bindingComponent, view, R.layout.fragment_uppertab_viewpager);
    }
}
