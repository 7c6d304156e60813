/*
 * Binds a Note to the note detail screen through bits in mDirtyFlags. setNote raises bit 1 and
 * invalidateAll raises bit 2. executeBindings, scheduled by requestRebind, reads the bits and
 * copies the note's title, content and formatted creation time into three text views. The flags
 * are read and cleared under a lock on this binding, so a flag raised after a pass has taken them
 * waits for the next pass.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdh.clipboardnote.BR;
import cdh.clipboardnote.R;
import cdh.clipboardnote.model.Note;

public class ActivityNoteDetailBindingImpl extends ActivityNoteDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 3 have no entry here: slot 0 is the root LinearLayout, and slots 1 to 3 are the
     * title, date and content text views that executeBindings writes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.Toolbar, 4);
        sViewsWithIds.put(R.id.ToolbarTitle, 5);
        sViewsWithIds.put(R.id.ScrollView, 6);
        sViewsWithIds.put(R.id.AdViewContainer, 7);
    }

    public ActivityNoteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the four bound views plus the four id-mapped views at slots 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityNoteDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as TextViewTitle and slot 2 as TextViewDate, matching the views that
        // executeBindings writes.
        super(bindingComponent, root, 0, (LinearLayout)bindings[7], (NestedScrollView)bindings[6], (TextView)bindings[2], (TextView)bindings[1], (Toolbar)bindings[4], (TextView)bindings[5]);
        // The value -1 sets every bit until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.TextViewDate.setTag(null);
        this.TextViewTitle.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the invalidate-all bit; executeBindings masks with 3, so either this bit or
            // the note bit (1) refreshes all three text views.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The note's id is the same id passed to notifyPropertyChanged. Any other id returns
        // false.
        if (BR.note == variableId) {
            this.setNote((Note)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setNote(@Nullable Note note) {
        this.note = note;
        synchronized(this) {
            // The OR keeps a pending invalidate-all bit, so setting a note never drops a full
            // refresh.
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers registered under BR.note before scheduling the rebind.
        this.notifyPropertyChanged(BR.note);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Note note = this.note;
        // Example: after setNote alone the flags are 1, and 1 & 3 gives 1, so the views update;
        // with flags of 0 the pass writes nothing.
        long dirtyFlagsMasked = dirtyFlags & 3L;
        String date = null;
        String title = null;
        String content = null;
        if (dirtyFlagsMasked != 0L) {
            // created_at stays 0 when the note is null, but date then stays null because the
            // conversion below is skipped.
            long created_at = 0L;
            if (note != null) {
                title = note.title;
                content = note.content;
                created_at = note.created_at;
            }

            if (note != null) {
                // The Note converts its own created_at value into the displayed date string.
                date = note.convertLongToStringTimestamp(created_at);
            }
        }

        // With a null note, all three views receive null, replacing the text of any earlier note.
        if (dirtyFlagsMasked != 0L) {
            TextViewBindingAdapter.setText(this.TextViewDate, date);
            TextViewBindingAdapter.setText(this.TextViewTitle, title);
            TextViewBindingAdapter.setText(this.mboundView3, content);
        }

    }
}
