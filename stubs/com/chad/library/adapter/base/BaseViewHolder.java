// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: a small working replacement in
// stubs/, written from the app's callers (not the real library).
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
