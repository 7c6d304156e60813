/*
 * Binds the activity_note_detail layout and, in the base class's initEvents hook, opens a
 * CategoryNoteDialogFragment over it; the other hooks do nothing.
 */
package cdh.clipboardnote.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cdh.clipboardnote.R;
import cdh.clipboardnote.databinding.ActivityNoteDetailBinding;
import cdh.clipboardnote.fragment.CategoryNoteDialogFragment;
import cdh.clipboardnote.model.Note;

import com.setodio.basemodule.BaseActivity;

public class NoteDetailActivity extends BaseActivity {
    ActivityNoteDetailBinding binding;
    private Note mNote;

    @Override
    protected void initLayout() {
        // DataBindingUtil.setContentView both installs the layout and returns the generated
        // binding kept in binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_note_detail);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setActionBar() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initEvents() {
        CategoryNoteDialogFragment categoryNoteDialogFragment = new CategoryNoteDialogFragment();
        // Shown with the same "fragment_dialog" tag that FragDialogActivity uses.
        categoryNoteDialogFragment.show(getSupportFragmentManager(), "fragment_dialog");
    }

}
