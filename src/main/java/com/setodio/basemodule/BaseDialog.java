package com.setodio.basemodule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * The layout is set in onCreate, so a subclass may still request window features in its
 * constructor.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    protected abstract void initLayout();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void initEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initData(savedInstanceState);
        initViews();
        initEvents();
    }
}
