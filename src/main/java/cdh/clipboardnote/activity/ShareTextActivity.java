/*
 * Shows a single-choice dialog of category names and moves the newest note of the "clipboard"
 * category into the chosen category, all in TinyDB lists. Names are added in getCategoryList()
 * order, so the clicked index maps back to the same Category. Any dismissal finishes the activity
 * with no animation.
 */
package cdh.clipboardnote.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;
import cdh.clipboardnote.model.Category;
import cdh.clipboardnote.model.Note;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class ShareTextActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only logs the incoming extras; the shared content itself is not read here.
        LogUtils.d(getIntent().getExtras());
        setContentView(R.layout.activity_share_text);
        // Raw adapter holding plain name strings; position "which" in the click handler indexes
        // the category list directly.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_single_choice);
        for (Category category : InfonoteApplication.getCategoryList()) {
            arrayAdapter.add(category.name);
        }

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.choice_category))
                .setAdapter(arrayAdapter, (dialog, which) -> {
                    // Choosing the clipboard category moves nothing and only tells the user the
                    // note is already saved there.
                    if (!"clipboard".equals(InfonoteApplication.getCategoryList().get(which).key)) {
                        ArrayList clipboardNotes = InfonoteApplication.getTinyDB().getListObject("clipboard", Note.class);
                        ArrayList list = InfonoteApplication.getTinyDB().getListObject(InfonoteApplication.getCategoryList().get(which).key, Note.class);
                        int id;
                        if (clipboardNotes.size() > 0) {
                            // Removes the last note, e.g. index 2 of a three-note list, and
                            // appends it to the end of the target list.
                            list.add(clipboardNotes.remove(clipboardNotes.size() - 1));
                            // Both lists are written back, target first, so the note leaves the
                            // clipboard list and lands in the chosen one.
                            InfonoteApplication.getTinyDB().putListObject(InfonoteApplication.getCategoryList().get(which).key, list);
                            InfonoteApplication.getTinyDB().putListObject("clipboard", clipboardNotes);
                            id = R.string.saved;
                        } else {
                            // With an empty clipboard list nothing is stored and an error toast is
                            // shown.
                            id = R.string.error;
                        }
                        ToastUtils.showShort(id);
                    } else {
                        ToastUtils.showLong(R.string.auto_saved_in_clipboard);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs after an item tap, Cancel or back alike, because the activity
                        // exists only to show this dialog.
                        finish();
                        overridePendingTransition(0, 0);
                    }
                })
                .show();
    }
}
