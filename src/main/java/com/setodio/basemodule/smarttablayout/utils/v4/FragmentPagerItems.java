/*
 * List of page descriptions plus the Context needed to instantiate them. Creator builds it
 * fluently: each add stores a title, the fragment's class name and its arguments, and create
 * returns the list that has been filled. The adapter reads title for tabs and calls instantiate
 * with the kept Context.
 */
package com.setodio.basemodule.smarttablayout.utils.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * The pages of a FragmentPagerItemAdapter: a title, a fragment class and its arguments each.
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItems.FragmentPagerItem> {
    private final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }

    public static Creator with(Context context) {
        return new Creator(context);
    }

    public static class FragmentPagerItem {
        public final CharSequence title;
        /**
         * Kept as a name rather than a Class because Fragment.instantiate takes the class name.
         */
        public final String className;
        public final Bundle args;

        FragmentPagerItem(CharSequence title, String className, Bundle args) {
            this.title = title;
            this.className = className;
            this.args = args;
        }

        /**
         * Fragment.instantiate builds the fragment by reflection through its public no-argument
         * constructor and sets args as its arguments.
         */
        Fragment instantiate(Context context) {
            return Fragment.instantiate(context, className, args);
        }
    }

    public static class Creator {
        private final FragmentPagerItems items;

        public Creator(Context context) {
            items = new FragmentPagerItems(context);
        }

        public Creator add(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
            items.add(new FragmentPagerItem(title, clazz.getName(), args));
            return this;
        }

        /**
         * Returns the same list on every call, so adds made after create still show up in it.
         */
        public FragmentPagerItems create() {
            return items;
        }
    }

    Context getContext() {
        return context;
    }
}
