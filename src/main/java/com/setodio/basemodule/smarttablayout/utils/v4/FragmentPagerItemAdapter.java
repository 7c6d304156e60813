/*
 * ViewPager adapter that makes its fragments from a FragmentPagerItems list. getItem builds a
 * fragment from the item's class name and arguments, getPageTitle reads the item's title, and
 * instantiateItem and destroyItem keep holder in step with the attached fragments so getPage can
 * hand them out.
 */
package com.setodio.basemodule.smarttablayout.utils.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Builds each page from its FragmentPagerItem and keeps the live pages for getPage.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private final FragmentPagerItems pages;
    /**
     * Position to attached fragment; filled in instantiateItem and cleared in destroyItem.
     */
    private final SparseArray<Fragment> holder = new SparseArray<>();

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the manager has no fragment for this
        // position yet; a fragment restored by the manager comes back through instantiateItem
        // instead, which is why holder is filled there.
        return pages.get(position).instantiate(pages.getContext());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        holder.put(position, (Fragment) item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        holder.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    public Fragment getPage(int position) {
        // Null for a position that was never instantiated or has been destroyed.
        return holder.get(position);
    }
}
