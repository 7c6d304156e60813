/*
 * Gives typed access to the activity_note_detail layout and holds the Note it displays. Callers
 * inflate the layout or bind an existing view through the static methods, then call setNote. The
 * subclass stores the note, marks it dirty, and on the next binding pass fills the title, date and
 * content text views from it. getNote returns whatever was set last, which may be null.
 */
package cdh.clipboardnote.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdh.clipboardnote.R;
import cdh.clipboardnote.model.Note;

public abstract class ActivityNoteDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout AdViewContainer;
    @NonNull
    public final NestedScrollView ScrollView;
    @NonNull
    public final TextView TextViewDate;
    @NonNull
    public final TextView TextViewTitle;
    @NonNull
    public final Toolbar Toolbar;
    @NonNull
    public final TextView ToolbarTitle;
    @Bindable
    protected Note note;

    /**
     * Only the views with ids are stored here; the subclass keeps the root and the content text
     * view itself.
     */
    protected ActivityNoteDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout AdViewContainer, NestedScrollView ScrollView, TextView TextViewDate, TextView TextViewTitle, Toolbar Toolbar, TextView ToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AdViewContainer = AdViewContainer;
        this.ScrollView = ScrollView;
        this.TextViewDate = TextViewDate;
        this.TextViewTitle = TextViewTitle;
        this.Toolbar = Toolbar;
        this.ToolbarTitle = ToolbarTitle;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on activity_note_detail producing a binding of this type.
        return (ActivityNoteDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_note_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return (ActivityNoteDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_note_detail, (ViewGroup)null, false, component);
    }

    public static ActivityNoteDetailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_note_detail, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoteDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityNoteDetailBinding)bind(component, view, R.layout.activity_note_detail);
    }

    /**
     * Returns null until setNote has been called with a note.
     */
    @Nullable
    public Note getNote() {
        return this.note;
    }

    /**
     * Abstract so that the implementation can set the dirty flag and request a rebind on every
     * change; writing the field directly would skip that.
     */
    public abstract void setNote(@Nullable Note note);
}
