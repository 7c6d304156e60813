/*
 * Hosts the backup screen. It builds the custom action bar, whose back arrow finishes the
 * activity, and puts a BackupFragment in the window's content root. The premiumed and imported
 * callbacks only set RESULT_OK, so a caller that started this screen with REQUEST_CODE learns that
 * something changed.
 */
package cdh.clipboardnote.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;
import cdh.clipboardnote.SetodioLoadActionBar;
import cdh.clipboardnote.fragment.BackupFragment;

public class BackupActivity extends AppCompatActivity {
    /**
     * Request code for callers that start this screen with startActivityForResult, so they can
     * recognise its result.
     */
    public static final int REQUEST_CODE = 12;

    SetodioLoadActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setupActionBar();
        // No setContentView is called, so the fragment placed in android.R.id.content supplies the
        // whole screen.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new BackupFragment()).commit();
    }

    protected void setupActionBar() {
        actionBar = new SetodioLoadActionBar(this, getString(R.string.backup),
                new ColorDrawable(InfonoteApplication.getAppColor()));
        actionBar.setLeftButton(R.drawable.ic_keyboard_arrow_left_white_36dp);
        actionBar.setOnLeftButtonClickListener(v -> {
            finish();
        });
    }

    public void premiumed() {
        // Sets the result without finishing; the caller receives it only when the user later
        // leaves the screen.
        setResult(Activity.RESULT_OK);
    }

    public void imported() {
        setResult(Activity.RESULT_OK);
    }
}
