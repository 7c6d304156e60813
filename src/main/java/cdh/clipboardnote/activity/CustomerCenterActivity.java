/*
 * Shows the customer-center screen. It inflates activity_customer_center, builds the action bar
 * with a back arrow that finishes the activity, adds a CustomerCenterFragment to the content root
 * and writes the app's version name into a text view.
 */
package cdh.clipboardnote.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;
import cdh.clipboardnote.SetodioLoadActionBar;
import cdh.clipboardnote.Util.SystemUtils;
import cdh.clipboardnote.fragment.CustomerCenterFragment;

public class CustomerCenterActivity extends AppCompatActivity {

    SetodioLoadActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_center);
        init();
    }

    private void init() {
        setupActionBar();
        // The commit runs asynchronously, so the fragment view is attached after init returns. The
        // inflated layout's views already exist, which is why the TextView lookup below works
        // right away.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new CustomerCenterFragment()).commit();
        TextView TextViewAppDes = findViewById(R.id.TextViewAppDes);
        // For a version name of "1.2", the text shown is "version 1.2".
        TextViewAppDes.setText("version " + SystemUtils.getVersionName(this));
    }

    protected void setupActionBar() {
        actionBar = new SetodioLoadActionBar(this, getString(R.string.customer_center),
                new ColorDrawable(InfonoteApplication.getAppColor()));
        actionBar.setLeftButton(R.drawable.ic_keyboard_arrow_left_white_36dp);
        actionBar.setOnLeftButtonClickListener(v -> {
            finish();
        });
    }
}
