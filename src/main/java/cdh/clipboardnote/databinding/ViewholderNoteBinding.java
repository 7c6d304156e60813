/*
 * Data-binding base for the note row layout: it holds the row's seven views and the bound Note,
 * and offers static factories that inflate or bind layout viewholder_note through DataBindingUtil.
 * A subclass supplies setNote, which stores the note and schedules a rebind, and getNote returns
 * whatever was last stored (null until then). The inflate and bind overloads that take no
 * DataBindingComponent fall back to DataBindingUtil's default component. The overloads without a
 * parent inflate with a null root and attachToRoot false.
 */
package cdh.clipboardnote.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cdh.clipboardnote.R;
import cdh.clipboardnote.model.Note;

public abstract class ViewholderNoteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox CheckBox;

  @NonNull
  public final ImageButton ImageButtonCopy;

  @NonNull
  public final ImageButton ImageViewMagic;

  @NonNull
  public final ImageButton ImageViewMore;

  @NonNull
  public final FrameLayout LayoutContainer;

  @NonNull
  public final TextView TextViewDate;

  @NonNull
  public final TextView TextViewTitle;

  /**
   * Written by the subclass's setNote and read by getNote and by the subclass when it rebinds.
   */
  @Bindable
  protected Note note;

  /**
   * Each view argument is stored unchanged in its final field, so the fields are set once here and
   * never reassigned.
   */
  protected ViewholderNoteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox CheckBox, ImageButton ImageButtonCopy,
      ImageButton ImageViewMagic, ImageButton ImageViewMore, FrameLayout LayoutContainer,
      TextView TextViewDate, TextView TextViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CheckBox = CheckBox;
    this.ImageButtonCopy = ImageButtonCopy;
    this.ImageViewMagic = ImageViewMagic;
    this.ImageViewMore = ImageViewMore;
    this.LayoutContainer = LayoutContainer;
    this.TextViewDate = TextViewDate;
    this.TextViewTitle = TextViewTitle;
  }

  /**
   * Implementations store the note and request a rebind, and a null note leaves the row's texts
   * set to null.
   */
  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    return note;
  }

  @NonNull
  public static ViewholderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the fixed viewholder_note layout, so the returned binding always matches this
    // class's view fields.
    return DataBindingUtil.<ViewholderNoteBinding>inflate(inflater, R.layout.viewholder_note, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewholderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to a container itself.
    return DataBindingUtil.<ViewholderNoteBinding>inflate(inflater, R.layout.viewholder_note, null, false, bindingComponent);
  }

  public static ViewholderNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewholderNoteBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from viewholder_note, since the layout id is passed
    // along.
    return (ViewholderNoteBinding)bind(bindingComponent, view, R.layout.viewholder_note);
  }
}
