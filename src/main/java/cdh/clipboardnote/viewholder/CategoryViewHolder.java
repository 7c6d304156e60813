/*
 * Row holder for a category list that binds the row's generated binding once and fills the body
 * text with a formatted note count.
 */
package cdh.clipboardnote.viewholder;

import android.view.View;

import cdh.clipboardnote.R;
import cdh.clipboardnote.databinding.ViewholderCategoryBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class CategoryViewHolder extends BaseViewHolder {

    View rootView;

    public ViewholderCategoryBinding mBinding;

    public CategoryViewHolder(View view) {
        super(view);
        rootView = view;
        mBinding = ViewholderCategoryBinding.bind(view);
    }

    /**
     * The count is converted to a String and substituted into the exist_note_count format
     * resource.
     */
    public void setBody(int noteCount) {
        mBinding.TextViewBody.setText(rootView.getContext().getString(R.string.exist_note_count, String.valueOf(noteCount)));
    }

    /**
     * Despite the name, only the more icon gets the listener, not the whole row.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        mBinding.ImageViewMore.setOnClickListener(listener);
    }
}
