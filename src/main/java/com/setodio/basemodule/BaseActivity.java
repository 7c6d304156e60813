/*
 * Base activity that turns creation into abstract hooks called in a fixed order, split across
 * onCreate and onPostCreate, and adds helpers for toasts and an exit confirmation. Subclasses fill
 * in the six hooks and never override onCreate or onPostCreate for setup.
 */
package com.setodio.basemodule;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * onCreate runs initLayout, setActionBar and initData. initViews, initEvents and loadData run in
 * onPostCreate, after the subclass's onCreate has returned.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Points at this activity itself from onCreate on, so hooks and lambdas can use it as a
     * Context; it is null before onCreate.
     */
    protected Activity activity;

    protected abstract void initLayout();

    protected abstract void setActionBar();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks run so that each of them can already use activity.
        activity = this;
        initLayout();
        setActionBar();
        initData(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // By this point the subclass's onCreate body has returned and super.onPostCreate has run,
        // so views set up in initLayout can be looked up here.
        initViews();
        initEvents();
        loadData();
    }

    public void showToast(int res) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast except for the long duration; the names alone do not tell the two apart.
     */
    public void showToastMessage(int res) {
        Toast.makeText(this, res, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * OK finishes this activity, while Cancel only closes the dialog and leaves the activity
     * running.
     */
    public void showExitDialog(int messageRes) {
        new AlertDialog.Builder(this)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
