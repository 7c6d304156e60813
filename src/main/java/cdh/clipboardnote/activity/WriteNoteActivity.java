/*
 * Screen for writing a new note or for viewing and editing one passed in as the "extra_note"
 * extra. An existing note opens read-only with unfocusable fields, and back leaves at once;
 * touching either field makes it editable, after which back asks for confirmation. Saving returns
 * the note with RESULT_OK. An existing note is changed in place and flagged with
 * "extra_note_editted", while a new one is stamped with the current time. The note and editable
 * fields are shared across initData, initViews, initEvents and the listeners.
 */
package cdh.clipboardnote.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;
import cdh.clipboardnote.SetodioLoadActionBar;
import cdh.clipboardnote.Util.AdmobUtil;
import cdh.clipboardnote.Util.DateUtil;
import cdh.clipboardnote.Util.StringUtil;
import cdh.clipboardnote.databinding.ActivityWriteNoteBinding;
import cdh.clipboardnote.model.Note;

import com.google.android.gms.ads.AdSize;
import com.setodio.basemodule.BaseActivity;

public class WriteNoteActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    ActivityWriteNoteBinding binding;
    Note note = null;
    SetodioLoadActionBar actionBar;
    boolean editable = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
        // `editable` is true for new notes and after a field is touched; only then does leaving
        // need confirmation.
        if (editable)
            showExitDialog(R.string.really_exit);
        else
            super.onBackPressed();
    }

    @Override
    protected void setActionBar() {
        actionBar = new SetodioLoadActionBar(this, getString(R.string.write_note), new ColorDrawable(InfonoteApplication.getAppColor()));
        actionBar.setLeftButton(R.drawable.ic_keyboard_arrow_left_white_36dp);
        actionBar.setOnLeftButtonClickListener(view -> onBackPressed());
        actionBar.setRightButton(R.drawable.ic_save_white_24dp);
        actionBar.setOnRightButtonClickListener(view -> writeNote());
    }

    private void writeNote() {
        String title = binding.EditTextTitle.getText().toString();
        String content = binding.EditTextBody.getText().toString();
        // Only the body is required; an empty title is saved as is.
        if (StringUtil.isNullOrEmpty(content)) {
            showShortToast(getString(R.string.enter_content));
            return;
        }
        Intent data = new Intent();
        // A non-null note means an existing one is being edited, so it keeps its creation time.
        if (note != null) {
            note.title = title;
            note.content = content;
            data.putExtra("extra_note_editted", true);
        } else {
            note = new Note(title, content, DateUtil.getCurrentTime());
        }
        // The cast makes the compile-time type Parcelable, which selects the Parcelable overload
        // of putExtra.
        data.putExtra("extra_note", (Parcelable) note);
        setResult(RESULT_OK, data);
        showToast(R.string.saved);
        finish();
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_note);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The note is only loaded in initViews, so its presence is read from the intent here.
        if (getIntent().hasExtra("extra_note"))
            editable = false;
    }

    @Override
    protected void initViews() {
        // This is null when no note was passed in, which selects the new-note path in initEvents.
        note = getIntent().getParcelableExtra("extra_note");
    }

    @Override
    protected void initEvents() {
        // Depends on initViews having already loaded `note`.
        if (note != null) {
            binding.TextViewClickEdit.setVisibility(View.VISIBLE);
            binding.EditTextTitle.setText(note.title);
            binding.EditTextBody.setText(note.content);
            binding.TextViewDate.setVisibility(View.VISIBLE);
            binding.TextViewDate.setText(note.convertLongToStringTimestamp(note.created_at));
            // Unfocusable fields keep the keyboard away until the user touches a field.
            binding.EditTextTitle.setFocusable(false);
            binding.EditTextBody.setFocusable(false);
            binding.EditTextTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    binding.EditTextTitle.setFocusableInTouchMode(true);
                    editable = true;
                    binding.TextViewClickEdit.setVisibility(View.GONE);
                    // Returning false lets the EditText still handle the touch itself after it
                    // becomes focusable.
                    return false;
                }
            });
            binding.EditTextBody.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    binding.EditTextBody.setFocusableInTouchMode(true);
                    binding.TextViewClickEdit.setVisibility(View.GONE);
                    editable = true;
                    return false;
                }
            });
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT requests the keyboard for the body of a new note.
            imm.showSoftInput(binding.EditTextBody, InputMethodManager.SHOW_IMPLICIT);
        }
        AdmobUtil.setAdmob(this, getString(R.string.admob_note_bottom), AdSize.SMART_BANNER, binding.AdViewContainer);
    }
}
