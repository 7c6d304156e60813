/*
 * Routes a PreferenceActivity's creation, content view and support action bar through one
 * AppCompatDelegate that is made on first use, so a preference screen gets the AppCompat action
 * bar and widgets. Subclasses call getSupportActionBar and setContentView as on an
 * AppCompatActivity.
 */
package com.setodio.basemodule;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;

/**
 * A PreferenceActivity that hosts an AppCompatDelegate, so it has a support action bar.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {
    private AppCompatDelegate mDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view factory has to be installed before super.onCreate inflates anything, so that
        // AppCompat widgets take the place of framework ones.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    /**
     * Lazily created and then reused, so every lifecycle call and getSupportActionBar reach the
     * same delegate; the null argument means no AppCompatCallback is given.
     */
    private AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = AppCompatDelegate.create(this, null);
        }
        return mDelegate;
    }
}
