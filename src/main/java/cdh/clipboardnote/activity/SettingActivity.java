/*
 * Hosts the settings screen. It adds a SettingFragment to the content root under the custom action
 * bar, whose back arrow finishes the activity. setAppColor recolours the bar at once and sets
 * RESULT_OK for the caller that used REQUEST_CODE.
 */
package cdh.clipboardnote.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;
import cdh.clipboardnote.SetodioLoadActionBar;
import cdh.clipboardnote.fragment.SettingFragment;

public class SettingActivity extends AppCompatActivity {
    /**
     * Request code whose RESULT_OK tells the caller that the app colour changed.
     */
    public static final int REQUEST_CODE = 11;

    SetodioLoadActionBar actionBar;

    private boolean isColorChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setupActionBar();
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingFragment()).commit();
    }

    protected void setupActionBar() {
        actionBar = new SetodioLoadActionBar(this, getString(R.string.settings),
                new ColorDrawable(InfonoteApplication.getAppColor()));
        actionBar.setLeftButton(R.drawable.ic_keyboard_arrow_left_white_36dp);
        actionBar.setOnLeftButtonClickListener(v -> {
            finish();
        });
    }

    public void setAppColor(int color) {
        // Only this screen's bar changes here; other screens learn of the change through the
        // RESULT_OK set below.
        actionBar.setColor(new ColorDrawable(color));
        isColorChanged = true;
        setResult(Activity.RESULT_OK);
    }
}
