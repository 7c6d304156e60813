// Stand-in for the FragmentNavigator library: a small working replacement in stubs/, written from
// the app's callers (not the real library). Shows one of the adapter's fragments in a container,
// found by the adapter's tag, and hides the others. Each showFragment commits its transaction,
// which the fragment manager runs after the caller returns (callers set up the action bar first).
package com.aspsine.fragmentnavigator;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentNavigator {
    private static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    private final FragmentManager mFragmentManager;
    private final FragmentNavigatorAdapter mAdapter;
    @IdRes
    private final int mContainerViewId;
    private int mCurrentPosition = -1;
    private int mDefaultPosition;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, @IdRes int containerViewId) {
        mFragmentManager = fragmentManager;
        mAdapter = adapter;
        mContainerViewId = containerViewId;
    }

    public void setDefaultPosition(int defaultPosition) {
        mDefaultPosition = defaultPosition;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCurrentPosition = savedInstanceState == null ? mDefaultPosition
                : savedInstanceState.getInt(EXTRA_CURRENT_POSITION, mDefaultPosition);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_POSITION, mCurrentPosition);
    }

    public void showFragment(int position) {
        showFragment(position, false);
    }

    /** Shows the fragment of position; with reset, a fragment already there is made anew. */
    public void showFragment(int position, boolean reset) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (i == position) continue;
            Fragment other = mFragmentManager.findFragmentByTag(mAdapter.getTag(i));
            if (other != null && !other.isHidden()) {
                transaction.hide(other);
            }
        }
        String tag = mAdapter.getTag(position);
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null && reset) {
            transaction.remove(fragment);
            fragment = null;
        }
        if (fragment == null) {
            transaction.add(mContainerViewId, mAdapter.onCreateFragment(position), tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        mCurrentPosition = position;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public Fragment getCurrentFragment() {
        return mFragmentManager.findFragmentByTag(mAdapter.getTag(mCurrentPosition));
    }
}
