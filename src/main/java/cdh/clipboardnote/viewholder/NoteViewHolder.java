/*
 * Row holder for a note list that binds a Note into its data-bound layout. It switches the row
 * between a normal mode, with copy and more buttons, and a select mode, with a checkbox. The
 * two-argument bind delegates to the three-argument one with no checkbox listener. The
 * one-argument bind only sets the note and title visibility and hides the more icon. Click
 * listeners and the background are set separately through their own methods.
 */
package cdh.clipboardnote.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import cdh.clipboardnote.R;
import cdh.clipboardnote.Util.DrawableUtil;
import cdh.clipboardnote.Util.StringUtil;
import cdh.clipboardnote.databinding.ViewholderNoteBinding;
import cdh.clipboardnote.model.Note;

import com.chad.library.adapter.base.BaseViewHolder;

public class NoteViewHolder extends BaseViewHolder {

    public ViewholderNoteBinding mBinding;
    /**
     * The magic icon is tinted once here, since no bind method touches its color.
     */
    public NoteViewHolder(View view) {
        super(view);
        mBinding = ViewholderNoteBinding.bind(view);
        DrawableUtil.changeImageViewColor(view.getContext(), mBinding.ImageViewMagic, R.color.primaryBlack);
    }

    public void onBindView(Note note) {
        mBinding.setNote(note);
        mBinding.ImageViewMore.setVisibility(View.GONE);

        if (StringUtil.isNullOrEmpty(note.title))
            mBinding.TextViewTitle.setVisibility(View.GONE);
        else
            mBinding.TextViewTitle.setVisibility(View.VISIBLE);
    }

    public void onBindView(Note note, boolean selectMode) {
        onBindView(note, selectMode, null);
    }

    /**
     * The checkbox is restored from note.is_checked before the listener is attached, so the new
     * listener does not fire for that restore. In either mode the note is set and the title is
     * hidden when it is null or empty.
     */
    public void onBindView(Note note, boolean selectMode, CompoundButton.OnCheckedChangeListener listener) {
        if (selectMode) {
            mBinding.CheckBox.setVisibility(View.VISIBLE);
            mBinding.ImageButtonCopy.setVisibility(View.GONE);
            mBinding.ImageViewMore.setVisibility(View.GONE);
            mBinding.CheckBox.setChecked(note.is_checked);
            if (listener != null)
                mBinding.CheckBox.setOnCheckedChangeListener(listener);
        } else {
            mBinding.CheckBox.setVisibility(View.GONE);
            mBinding.ImageButtonCopy.setVisibility(View.VISIBLE);
            mBinding.ImageViewMore.setVisibility(View.VISIBLE);
        }
        mBinding.setNote(note);

        if (StringUtil.isNullOrEmpty(note.title))
            mBinding.TextViewTitle.setVisibility(View.GONE);
        else
            mBinding.TextViewTitle.setVisibility(View.VISIBLE);
    }

    public void setClickListener(View.OnClickListener copyListener, View.OnClickListener moreListener, View.OnClickListener magicListener) {
        mBinding.ImageButtonCopy.setOnClickListener(copyListener);
        mBinding.ImageViewMore.setOnClickListener(moreListener);
        mBinding.ImageViewMagic.setOnClickListener(magicListener);
    }

    /**
     * Picks the translucent or the white color resource and resolves it through ContextCompat
     * against the item view's context.
     */
    public void setTransparentBackground(boolean isTransparent) {
        FrameLayout layout = mBinding.LayoutContainer;
        Context context = itemView.getContext();
        layout.setBackgroundColor(isTransparent ? ContextCompat.getColor(context, R.color.lightLightTransparent) : ContextCompat.getColor(context, R.color.bgWhite));
    }
}
