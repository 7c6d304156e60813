// Stand-in for the FragmentNavigator library's adapter interface: a small working replacement in
// stubs/, written from the app's callers (not the real library).
package com.aspsine.fragmentnavigator;

import android.support.v4.app.Fragment;

public interface FragmentNavigatorAdapter {
    Fragment onCreateFragment(int position);

    String getTag(int position);

    int getCount();
}
