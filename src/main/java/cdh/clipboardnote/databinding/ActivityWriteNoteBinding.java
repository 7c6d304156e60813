/*
 * Exposes the write-note screen's views as public final fields: the ad container, the title and
 * body editors, the body container, the click-to-edit text and the date text. The constructor
 * takes these views from a subclass that has located them. The static inflate and bind overloads
 * build or attach the binding for activity_write_note, using DataBindingUtil's default component
 * when none is given.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cdh.clipboardnote.R;

public abstract class ActivityWriteNoteBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor and is marked NonNull, so callers can use it
     * without a null check.
     */
    @NonNull
    public final FrameLayout AdViewContainer;
    @NonNull
    public final EditText EditTextBody;
    @NonNull
    public final EditText EditTextTitle;
    @NonNull
    public final FrameLayout LayoutBodyContainer;
    @NonNull
    public final TextView TextViewClickEdit;
    @NonNull
    public final TextView TextViewDate;

    /**
     * Parameters map one to one onto the fields by position, so a subclass must pass the views in
     * exactly this order.
     */
    protected ActivityWriteNoteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , FrameLayout AdViewContainer
            , EditText EditTextBody
            , EditText EditTextTitle
            , FrameLayout LayoutBodyContainer
            , TextView TextViewClickEdit
            , TextView TextViewDate
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.AdViewContainer = AdViewContainer;
        this.EditTextBody = EditTextBody;
        this.EditTextTitle = EditTextTitle;
        this.LayoutBodyContainer = LayoutBodyContainer;
        this.TextViewClickEdit = TextViewClickEdit;
        this.TextViewDate = TextViewDate;
    }

    @NonNull
    public static ActivityWriteNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWriteNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root to a
        // container itself.
        return (ActivityWriteNoteBinding) DataBindingUtil.inflate(inflater, R.layout.activity_write_note, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityWriteNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWriteNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWriteNoteBinding) DataBindingUtil.inflate(inflater, R.layout.activity_write_note, root, attachToRoot, bindingComponent);
    }

    public static ActivityWriteNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWriteNoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts to this type, so the view must be the root of activity_write_note.
        return (ActivityWriteNoteBinding) bind(bindingComponent, view, R.layout.activity_write_note);
    }
}
