/*
 * Acts only as a host for CategoryNoteDialogFragment. It shows the dialog on creation and finishes
 * itself, with no exit animation, once the dialog reports that it was dismissed.
 */
package cdh.clipboardnote.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import cdh.clipboardnote.R;
import cdh.clipboardnote.fragment.CategoryNoteDialogFragment;

public class FragDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_text);

        FragmentManager fm = getSupportFragmentManager();
        CategoryNoteDialogFragment noteDialogFragment = new CategoryNoteDialogFragment();
        noteDialogFragment.setOnDismissListener(new CategoryNoteDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
                // Zero animation resources mean no window transition plays while the host closes
                // behind the dialog.
                overridePendingTransition(0, 0);
            }
        });
        noteDialogFragment.show(fm, "fragment_dialog");
    }
}
