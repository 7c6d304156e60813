/*
 * Base for activities that need Firebase: the root database reference and the FirebaseAuth
 * instance are fetched in the constructor.
 */
package cdh.clipboardnote.activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.setodio.basemodule.BaseActivity;

public abstract class InfonoteBaseActivity extends BaseActivity {
    protected DatabaseReference databaseReference;
    protected FirebaseAuth auth;

    protected InfonoteBaseActivity() {
        super();
        // These are set before any lifecycle callback runs, so subclasses can use them in any of
        // their init hooks.
        databaseReference = FirebaseDatabase.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
    }
}
