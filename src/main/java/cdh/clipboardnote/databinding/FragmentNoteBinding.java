/*
 * Exposes the note fragment's views: a floating action button from the clans fab library, a
 * RecyclerView and a text view, each a public final field set once by the constructor. The inflate
 * overloads create fragment_note with or without a parent, and the bind overloads attach to an
 * existing root. Both default to DataBindingUtil's component.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdh.clipboardnote.R;

import com.github.clans.fab.FloatingActionButton;

public abstract class FragmentNoteBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton FAButtonPlus;
    @NonNull
    public final RecyclerView RecyclerViewNote;
    @NonNull
    public final TextView TextViewNoteNum;

    /**
     * Views are assigned by position, so a subclass must pass the button, the list and the text
     * view in this order.
     */
    protected FragmentNoteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , FloatingActionButton FAButtonPlus
            , RecyclerView RecyclerViewNote
            , TextView TextViewNoteNum
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.FAButtonPlus = FAButtonPlus;
        this.RecyclerViewNote = RecyclerViewNote;
        this.TextViewNoteNum = TextViewNoteNum;
    }

    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentNoteBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_note, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the tree is added to root. When it is false, root only
        // supplies layout params for the inflated root.
        return (FragmentNoteBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_note, root, attachToRoot, bindingComponent);
    }

    public static FragmentNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects the view to be the root of fragment_note.
        return (FragmentNoteBinding) bind(bindingComponent, view, R.layout.fragment_note);
    }
}
