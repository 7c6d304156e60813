/*
 * Tests that open SettingActivity from the drawer, click its preferences, and check the values
 * stored in TinyDB's SharedPreferences and the colour the action bar actually paints. openSettings
 * has to run first, because it fills main, settings and fragment, which click and the assertions
 * read. Native graphics mode lets barColour draw the bar's background into a bitmap and sample a
 * real pixel.
 */
package cdh.clipboardnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;

import cdh.clipboardnote.Util.TinyDBUtil;
import cdh.clipboardnote.activity.SettingActivity;
import cdh.clipboardnote.view.ChoiceColorDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The settings screen from the drawer; its switches, the overlay permission and the app colour. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    private MainActivity main;
    private SettingActivity settings;
    private PreferenceFragment fragment;

    @Test
    public void switchesStoreValuesAndChosenColourRecoloursTheBars() throws Exception {
        // Picking a colour needs premium. The second test leaves this flag unset and gets the
        // premium dialog instead.
        TinyDBUtil.setPremium(true);
        openSettings();
        SharedPreferences prefs = InfonoteApplication.getTinyDB().getPreferences();

        click("pref_auto_save");
        assertFalse(((SwitchPreference) fragment.findPreference("pref_auto_save")).isChecked());
        // The default of true means a missing key would fail the check, so the click must have
        // stored false.
        assertFalse(prefs.getBoolean("pref_auto_save", true));
        // From O the top notice is always on and its switch is not shown.
        assertNull(fragment.findPreference("pref_show_top_notice"));

        click("app_color");
        ChoiceColorDialog dialog = (ChoiceColorDialog) ShadowDialog.getLatestDialog();
        // The first swatch of the second palette row, whose ColorDrawable gives the colour that
        // must end up stored and painted.
        View swatch = ((ViewGroup) dialog.findViewById(R.id.LayoutPallete2)).getChildAt(0);
        int colour = ((ColorDrawable) swatch.getBackground()).getColor();
        swatch.performClick();
        AppTestSupport.idle();
        assertFalse(dialog.isShowing());
        assertEquals(colour, prefs.getInt("app_color", 0));
        assertEquals(colour, barColour(settings));

        settings.finish();
        // Passes the settings screen's result back to main with an intent for SettingActivity. The
        // idle call then lets main recolour its action bar and drawer header.
        shadowOf(main).receiveResult(new Intent(main, SettingActivity.class), shadowOf(settings).getResultCode(), null);
        AppTestSupport.idle();
        assertEquals(colour, barColour(main));
        NavigationView nav = main.findViewById(R.id.NavigationView);
        assertEquals(colour, ((ColorDrawable) nav.getHeaderView(0).getBackground()).getColor());
    }

    @Test
    public void bottomNoticeNeedsOverlayPermissionAndColourNeedsPremium() throws Exception {
        openSettings();
        SwitchPreference bottom = (SwitchPreference) fragment.findPreference("pref_show_bottom_notice");

        click("pref_show_bottom_notice");
        // Without overlay permission, turning the bottom notice on opens the system permission
        // screen for this package, and the switch stays off.
        Intent permission = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
        assertEquals("package:" + settings.getPackageName(), permission.getDataString());
        assertFalse(bottom.isChecked());
        assertFalse(InfonoteApplication.getTinyDB().getPreferences().getBoolean("pref_show_bottom_notice", true));

        ShadowSettings.setCanDrawOverlays(true);
        // Grants the permission and then returns a cancelled result, which shows the screen checks
        // the permission itself rather than the result code before turning the switch on.
        shadowOf(settings).receiveResult(permission, Activity.RESULT_CANCELED, null);
        assertTrue(bottom.isChecked());
        assertTrue(InfonoteApplication.getTinyDB().getPreferences().getBoolean("pref_show_bottom_notice", false));

        // Records the colour before the click, to show that a refused choice changes neither the
        // bar nor the stored app_color.
        int colour = InfonoteApplication.getAppColor();
        click("app_color");
        AlertDialog premium = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.if_this_function_need_premium), shadowOf(premium).getMessage().toString());
        assertEquals(colour, barColour(settings));
        assertFalse(InfonoteApplication.getTinyDB().getPreferences().contains("app_color"));
    }

    private void openSettings() throws Exception {
        main = AppTestSupport.startMain();
        NavigationView nav = main.findViewById(R.id.NavigationView);
        // Fires the settings menu item through the menu itself, which reaches the same selection
        // handler as a tap.
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        settings = AppTestSupport.startNext(main, SettingActivity.class);
        settings.getFragmentManager().executePendingTransactions();
        fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void click(String key) {
        fragment.findPreference(key).performClick(fragment.getPreferenceScreen());
        AppTestSupport.idle();
    }

    /** The colour the action bar's background paints. */
    private static int barColour(Activity activity) {
        View bar = activity.findViewById(R.id.action_bar_container);
        // The bitmap matches the bar's laid-out size, and the centre pixel is read so that edges
        // or a shadow do not affect the result.
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.getBackground().draw(new Canvas(bitmap));
        return bitmap.getPixel(bar.getWidth() / 2, bar.getHeight() / 2);
    }
}
