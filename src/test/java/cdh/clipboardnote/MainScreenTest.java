/*
 * Exercises MainActivity's decisions that depend on outside state. These are a premium payment
 * node in Firebase Realtime Database, the remote app_version from Remote Config, and the stored
 * review-prompt timestamp. The tests also cover the navigation drawer's targets and the order in
 * which back closes the drawer, check mode and search before it exits. The drawer is opened
 * through the action bar button and its slide is stepped by hand so that isDrawerOpen reflects the
 * end state. The @After method resets the server values these tests change, so later tests see the
 * device's own version and no premium node.
 */
package cdh.clipboardnote;

import static org.junit.Assert.*;
import static cdh.clipboardnote.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.*;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.*;

import cdh.clipboardnote.Util.*;
import cdh.clipboardnote.activity.*;
import cdh.clipboardnote.fragment.*;

import com.google.firebase.database.*;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The main screen's premium and version rules, drawer, back and review prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private DatabaseReference premiumNode;

    @After
    public void restoreServer() {
        if (premiumNode != null) premiumNode.removeValue();
        // Makes the remote version equal the installed one, which the version test shows brings no
        // update notice.
        FirebaseRemoteConfig.setServerValue("app_version", SystemUtils.getVersionName(app));
    }

    @Test
    public void premiumNodeTurnsPremiumOnAndSkipsSplash() throws Exception {
        // A fixed ANDROID_ID gives a stable device UUID, which names the premium node the app
        // reads.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        String id = new DeviceUuidFactory(app).getDeviceUuid().toString();
        premiumNode = FirebaseDatabase.getInstance().getReference().child("premium_payment/" + id);
        premiumNode.child("timestamp").setValue(1L);

        MainActivity main = launch();
        assertTrue(TinyDBUtil.isPremium());
        assertEquals(View.VISIBLE, main.findViewById(R.id.LayoutPremium).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.AdViewContainer).getVisibility());
        // A later launch as a premium user shows no splash dialog.
        assertNull(launch().splashDialog);
    }

    @Test
    public void remoteVersionDecidesUpdateNotice() throws Exception {
        // device 1.0.0; remote version -> force-update dialog (d), update toast (t) or nothing
        for (String[] c : new String[][]{{"2.0.0", "d"}, {"1.1.0", "t"}, {"1.0.1", "t"}, {"1.0.0", ""}, {"2", ""}}) {
            FirebaseRemoteConfig.setServerValue("app_version", c[0]);
            int toasts = ShadowToast.shownToastCount();
            MainActivity main = launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Builds "d" for a showing support AlertDialog and "t" for exactly one new toast with
            // the update message. For example, 1.1.0 should give "t" and 2.0.0 "d".
            String shown = (dialog instanceof android.support.v7.app.AlertDialog && dialog.isShowing() ? "d" : "")
                    + (ShadowToast.shownToastCount() - toasts == 1 && main.getString(R.string.exist_update_version).equals(latestToast()) ? "t" : "");
            // The message names the remote version that failed.
            assertEquals(c[0], c[1], shown);
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity main = startMain();
        ShadowActivity shadow = shadowOf(main);
        int[] items = {R.id.nav_category, R.id.nav_trash, R.id.nav_note, R.id.nav_settings, R.id.nav_backup, R.id.nav_premium};
        // The first three entries are fragment tags shown in place; the rest are activities
        // started for a result.
        Object[] screens = {CategoryFragment.TAG, NoteFragment.TAG, CategoryNoteFragment.TAG,
                SettingActivity.class, BackupActivity.class, PaymentActivity.class};
        for (int i = 0; i < 6; i++) {
            select(main, items[i]);
            if (i < 3) {
                assertTrue(main.getSupportFragmentManager().findFragmentByTag((String) screens[i]).isVisible());
                continue;
            }
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(((Class<?>) screens[i]).getName(), started.intent.getComponent().getClassName());
            // Request codes follow the item order: settings, backup and premium get 11, 12 and 13.
            assertEquals(8 + i, started.requestCode);
        }
        select(main, R.id.nav_customer);
        assertEquals(CustomerCenterActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        select(main, R.id.ItemPrivacyInfo);
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the scheme is checked, so both http and https pass.
        assertTrue(privacy.getData().getScheme().startsWith("http"));
    }

    @Test
    public void backClosesDrawerCheckModeSearchThenExitsOnSecondPress() throws Exception {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.DrawalLayout);
        View selectAll = main.findViewById(R.id.CheckBoxSelectAll);
        // Baseline for checking that no exit toast appears until the final back presses.
        int toasts = ShadowToast.shownToastCount();

        // Enters check mode, which shows the select-all checkbox.
        main.findViewById(R.id.iv_right2).performClick();
        drawer.openDrawer(Gravity.START); // swiped open: in check mode the left button leaves check mode
        settle(main);
        // The first back only closes the drawer; check mode stays.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(View.VISIBLE, selectAll.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, selectAll.getVisibility());

        for (int i = 0; i < 2; i++) { // the notes bar that back brings searches again
            main.findViewById(R.id.iv_right).performClick();
            idle();
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(SearchNoteFragment.TAG).isVisible());
            main.onBackPressed();
            idle();
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(CategoryNoteFragment.TAG).isVisible());
        }
        // None of the back presses so far showed the exit toast.
        assertEquals(toasts, ShadowToast.shownToastCount());

        main.findViewById(R.id.iv_right2).performClick();
        drawer.openDrawer(Gravity.START);
        settle(main);
        ((NavigationView) main.findViewById(R.id.NavigationView)).getMenu().performIdentifierAction(R.id.nav_category, 0);
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.CheckBoxSelectAll).getVisibility());
        main.onBackPressed(); // check mode ended with the drawer: this back is the first of the two to exit
        assertEquals(main.getString(R.string.more_click_exit), latestToast());
        // 2100 ms is past the exit window, so the next back shows the toast again instead of
        // exiting. 1900 ms after that falls inside the window, so the third back finishes. The
        // window therefore ends between 1900 and 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void reviewPromptStoresSnoozeOfEachAnswer() throws Exception {
        MainActivity main = startMain();
        SharedPreferences prefs = InfonoteApplication.getTinyDB().getPreferences();
        // survey answer (and review answer), then the snooze in days
        int[][] answers = {{AlertDialog.BUTTON_NEGATIVE, 0, 30}, {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, 15},
                {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE, 1000}};
        for (int[] a : answers) {
            // A zero end timestamp means no snooze is running, so the survey can show again.
            prefs.edit().putLong("review_induce_end_timestamp", 0L).commit();
            answer(returnUntilSurvey(main), a[0]);
            if (a[1] != 0) answer(ShadowAlertDialog.getLatestAlertDialog(), a[1]);
            // Compares the stored end with now plus the expected days. A difference under one
            // minute allows for time passing between the answer and this check.
            long snooze = prefs.getLong("review_induce_end_timestamp", 0L) - DateUtil.getAfterTimestamp(DateUtil.getCurrentTime(), a[2]);
            assertTrue(a[2] + " days", Math.abs(snooze) < 60000);
        }
        // Only the double positive answer starts an ACTION_VIEW activity.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        // After the 1000-day snooze, 300 returns bring no survey.
        assertNull(returnUntilSurvey(main));

        prefs.edit().putLong("review_induce_end_timestamp", 0L).commit();
        Locale.setDefault(Locale.FRANCE); // restored by Robolectric
        // With the snooze cleared but a French default locale, the survey still does not appear.
        assertNull(returnUntilSurvey(main));
    }

    /** Returns from settings until the 5 % survey shows; null if not in 300 tries. */
    private static AlertDialog returnUntilSurvey(MainActivity main) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // At a 5 % chance per return, 300 misses in a row happen with a probability of about
        // 0.95^300 ≈ 2e-7.
        for (int i = 0; i < 300; i++) {
            select(main, R.id.nav_settings);
            // Returning from settings with result code 0 is what triggers the survey draw.
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 0, null);
            idle();
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // Compared by identity, so only a newly shown dialog counts, not the one left from an
            // earlier answer.
            if (latest != before && latest.isShowing()) {
                assertEquals(main.getString(R.string.satisfaction_survey), shadowOf(latest).getTitle().toString());
                return latest;
            }
        }
        return null;
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Runs the drawer's slide. */
    private static void settle(MainActivity main) {
        // 20 steps of 50 ms give the drawer one second of looper time, and computeScroll advances
        // its scroller at each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            main.findViewById(R.id.DrawalLayout).computeScroll();
        }
    }

    /** Opens the drawer with the action bar's menu button and taps the item. */
    private static void select(MainActivity main, int item) {
        main.findViewById(R.id.iv_left).performClick();
        settle(main);
        // Guards against the left button doing something else, as it does in check mode.
        assertTrue(((DrawerLayout) main.findViewById(R.id.DrawalLayout)).isDrawerOpen(Gravity.START));
        ((NavigationView) main.findViewById(R.id.NavigationView)).getMenu().performIdentifierAction(item, 0);
        idle();
    }
}
