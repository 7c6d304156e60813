/*
 * Concrete binding for the note row: it maps the layout's views into the base fields and tracks
 * pending work in a bit mask. When a rebind runs, it copies the note's title, its content and its
 * formatted creation time into three TextViews. setNote sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the mask under the object lock, and it writes the texts
 * when either bit is set. The constructor calls invalidateAll, so the first pass binds even if no
 * note has been set.
 */
package cdh.clipboardnote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cdh.clipboardnote.BR;
import cdh.clipboardnote.R;
import cdh.clipboardnote.model.Note;

public class ViewholderNoteBindingImpl extends ViewholderNoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 7 of the bindings array are found by these view ids, and slots 0 to 3 are the views
   * whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ImageButtonCopy, 4);
    sViewsWithIds.put(R.id.CheckBox, 5);
    sViewsWithIds.put(R.id.ImageViewMagic, 6);
    sViewsWithIds.put(R.id.ImageViewMore, 7);
  }
  // views
  @NonNull
  private final TextView mboundView2;

  public ViewholderNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an 8-slot array of views found under root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewholderNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 0 container, 1 title, 2 content, 3 date, 4 copy, 5 checkbox, 6 magic, 7 more,
    // with 0 local observable fields.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.LayoutContainer.setTag(null);
    this.TextViewDate.setTag(null);
    this.TextViewTitle.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings writes all three texts even without a
    // note.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending 0x1 bit is replaced, and the 0x3 mask still
        // catches 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id than note returns false so the caller can tell this layout does
    // not declare it.
    if (BR.note == variableId) {
      setNote((Note) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNote(@Nullable Note NoteValue) {
    // The note is stored before the flag is set, and executeBindings reads this.note when it runs,
    // so only the latest note set before a rebind is shown.
    this.note = NoteValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.note);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
    // No observable fields are tracked, so every field id yields false and never triggers a
    // rebind.
    case 0 :return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setNote during binding sets a fresh
      // bit and requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String noteConvertLongToStringTimestampNoteCreatedAt = null;
    java.lang.String noteContent = null;
    java.lang.String noteTitle = null;
    cdh.clipboardnote.model.Note note = this.note;
    long noteCreatedAt = 0;

    // For example, right after construction only 0x2 is set, and 0x2 & 0x3 is non-zero, so this
    // block still runs.
    if ((dirtyFlags & 0x3L) != 0) {



                // If the note is null, the three strings stay null and the TextViews are set to
                // null text.
                if (note != null) {
                    // read note.title
                    noteTitle = note.title;
                    // read note.content
                    noteContent = note.content;
                    // read note.created_at
                    noteCreatedAt = note.created_at;
                }


                if (note != null) {
                    // read note.convertLongToStringTimestamp(note.created_at)
                    noteConvertLongToStringTimestampNoteCreatedAt = note.convertLongToStringTimestamp(noteCreatedAt);
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.TextViewDate, noteConvertLongToStringTimestampNoteCreatedAt);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.TextViewTitle, noteTitle);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noteContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L; 
}
