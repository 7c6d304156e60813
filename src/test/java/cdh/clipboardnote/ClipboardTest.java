/*
 * Drives the app's clipboard features end to end under Robolectric. Text put on the system
 * clipboard while MainService runs should be stored in the "clipboard" note list and shown in the
 * foreground notification and the overlay notice box. The tests also cover the smart action
 * chooser, the share-to-category chooser and the quick notes dialog opened from the notification.
 * The helpers read results from TinyDB, the shadow package manager, the latest dialog and the
 * window manager's view list. Most of them idle the main looper around each action so that posted
 * work runs before the assertions.
 */
package cdh.clipboardnote;

import static org.junit.Assert.*;
import static cdh.clipboardnote.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.SearchManager;
import android.content.*;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import cdh.clipboardnote.activity.*;
import cdh.clipboardnote.model.*;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import java.util.*;

/** Smart action, the clipboard service, choosing a category and the quick notes dialog. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {

    /**
     * Used for string lookups, system services and expected component names.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void serviceSavesCopiesShowsNoticesAndRestarts() throws Exception {
        MainActivity main = launch();
        ShadowApplication shadowApp = shadowOf(main.getApplication());
        InfonoteApplication.getTinyDB().getPreferences().edit().putBoolean("pref_show_bottom_notice", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        // The service is built from the intent the launched activity started, so it gets the same
        // start request the app made.
        ServiceController<MainService> service = Robolectric.buildService(MainService.class, shadowApp.getNextStartedService()).create();

        copy("first copy");
        // Index 1: the clipboard list already holds one note at launch, and the copy is appended
        // after it.
        assertEquals("first copy", notes("clipboard").get(1).content);
        Notification notice = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(cdh.clipboardnote.Util.NotificationManager.getMainNotificationChannel(app), notice.getChannelId());
        // Tapping the foreground notification opens FragDialogActivity.
        assertEquals(new ComponentName(app, FragDialogActivity.class), shadowOf(notice.contentIntent).getSavedIntent().getComponent());

        assertEquals("first copy", ((TextView) noticeBox().findViewById(R.id.TextViewNotice)).getText().toString());
        assertEquals(View.VISIBLE, noticeBox().findViewById(R.id.ButtonShareText).getVisibility());
        noticeBox().findViewById(R.id.ButtonShareText).performClick();
        idle();
        assertEquals(new ComponentName(app, ShareTextActivity.class), shadowApp.getNextStartedActivity().getComponent());
        // A second copy refreshes the notice box before the smart action button is tapped.
        copy("second copy");
        noticeBox().findViewById(R.id.ButtonSmartAction).performClick();
        assertEquals(new ComponentName(app, SmartActionActivity.class), shadowApp.getNextStartedActivity().getComponent());

        // Destroying the service makes it schedule its own restart, which is read back as the next
        // started service.
        service.destroy();
        idle();
        assertEquals(new ComponentName(app, MainService.class), shadowApp.getNextStartedService().getComponent());

        InfonoteApplication.getTinyDB().getPreferences().edit().putBoolean("pref_auto_save", false).commit();
        Robolectric.buildService(MainService.class).create();
        copy("not saved");
        // Three notes: the one from launch plus the two auto-saved copies; "not saved" is not
        // stored.
        assertEquals(3, notes("clipboard").size());
        assertEquals(View.GONE, noticeBox().findViewById(R.id.ButtonShareText).getVisibility()); // would move another note
    }

    @Test
    public void smartActionListsHandledActionsAndStartsThemWithText() throws Exception {
        // Fake handlers, so that an action is offered only when an installed activity resolves its
        // intent.
        handle(Intent.ACTION_WEB_SEARCH, null, null);
        handle(Intent.ACTION_DIAL, null, null);
        handle(Intent.ACTION_VIEW, null, "vnd.android-dir/mms-sms");
        handle(Intent.ACTION_SEND, null, "text/plain");

        MainActivity main = startMain();
        ((RecyclerView) main.findViewById(R.id.RecyclerViewNote)).getChildAt(0).findViewById(R.id.ImageViewMagic).performClick();
        SmartActionActivity fromNote = startNext(main, SmartActionActivity.class);
        // The welcome note offers only these two, although dial and SMS handlers are already
        // registered.
        assertShown(R.string.search_in_web, R.string.share_to);
        assertEquals(app.getString(R.string.welcome_to_clipnote_body),
                choose(fromNote, R.string.search_in_web).getStringExtra(SearchManager.QUERY));

        handle(Intent.ACTION_VIEW, "geo", null);
        handle(Intent.ACTION_VIEW, "http", null);
        copy("650-253-0000");
        // Built without an intent, the activity works on the current clipboard text; this first
        // instance only opens the chooser checked next.
        fromClipboard();
        assertShown(R.string.search_in_web, R.string.show_in_map, R.string.call_to, R.string.sms_to,
                R.string.share_to, R.string.link_to_web);
        // Each choice uses a fresh activity, because choose() expects the activity to finish. Dial
        // and SMS strip the dashes, so "650-253-0000" becomes "6502530000".
        assertEquals("geo:0,0?q=650-253-0000", choose(fromClipboard(), R.string.show_in_map).getDataString());
        Intent dial = choose(fromClipboard(), R.string.call_to);
        assertEquals(Intent.ACTION_DIAL + " tel:6502530000", dial.getAction() + " " + dial.getDataString());
        assertEquals("6502530000", choose(fromClipboard(), R.string.sms_to).getStringExtra("address"));
        assertEquals("650-253-0000", choose(fromClipboard(), R.string.share_to).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://650-253-0000", choose(fromClipboard(), R.string.link_to_web).getDataString());
    }

    @Test
    public void chooseCategoryMovesLastClipboardNote() throws Exception {
        // The new category sits at row 1 of ShareTextActivity's list, after the clipboard at row
        // 0.
        InfonoteApplication.getCategoryList().add(new Category("memo", "Memo"));
        Robolectric.buildService(MainService.class).create();
        copy("copied");

        // The clipboard holds two notes here, so two moves empty it. A third move has nothing left
        // to move and reports an error, leaving memo at 2.
        chooseCategory(1, R.string.saved);
        assertEquals("copied", notes("memo").get(0).content);
        chooseCategory(1, R.string.saved);
        assertEquals(0, notes("clipboard").size());
        chooseCategory(1, R.string.error);
        assertEquals(2, notes("memo").size());
        // Picking the clipboard itself only reports that the note is already auto-saved there.
        chooseCategory(0, R.string.auto_saved_in_clipboard);
    }

    @Test
    public void quickNotesDialogShowsClipboardFirstAndOpensApp() throws Exception {
        // Memo is put first in the category list, yet quickNotes() still expects the clipboard as
        // tab 0.
        InfonoteApplication.getCategoryList().add(0, new Category("memo", "Memo"));
        Notification notice = shadowOf(Robolectric.buildService(MainService.class).create().get()).getLastForegroundNotification();
        FragDialogActivity fromNotice = Robolectric.buildActivity(FragDialogActivity.class,
                shadowOf(notice.contentIntent).getSavedIntent()).setup().get();
        quickNotes(fromNotice).getDialog().cancel();
        idle();
        // Cancelling the dialog finishes the activity that hosts it.
        assertTrue(fromNotice.isFinishing());

        DialogFragment detail = quickNotes(Robolectric.buildActivity(NoteDetailActivity.class).setup().get());
        list(detail, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ImageViewMore).performClick();
        NotesTest.choosePopupItem("Move");
        click(0); // Memo, first in the list and second of the tabs
        ((ViewPager) detail.getDialog().findViewById(R.id.ViewPager)).setCurrentItem(1);
        idle();
        // Page 1 is memo, which now holds the moved note.
        assertEquals(1, list(detail, 1).getAdapter().getItemCount());
    }

    /**
     * Goes through the dialog's child fragment to the pager page, found by the tag
     * FragmentPagerAdapter gives each page: pager id plus position.
     */
    private static RecyclerView list(DialogFragment dialog, int page) {
        return dialog.getChildFragmentManager().findFragmentById(R.id.FragmentContainer).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.ViewPager + ":" + page).getView().findViewById(R.id.RecyclerViewNote);
    }

    /** Checks the dialog's tabs (clipboard first) and its open-app button. */
    private DialogFragment quickNotes(FragmentActivity activity) {
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_dialog");
        SmartTabLayout tabs = dialog.getDialog().findViewById(R.id.TabLayout);
        assertEquals(app.getString(R.string.category_clipboard), ((TextView) tabs.getTabAt(0)).getText());
        dialog.getDialog().findViewById(R.id.ButtonAppOpen).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(app, MainActivity.class), open.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, open.getFlags());
        return dialog;
    }

    /**
     * Each call builds a fresh ShareTextActivity, picks a row of its chooser and checks the toast
     * that results.
     */
    private void chooseCategory(int position, int toast) {
        Robolectric.buildActivity(ShareTextActivity.class).setup();
        click(position);
        assertEquals(app.getString(toast), latestToast());
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
        // Idling lets the clipboard listener store the note and update the notice before the next
        // check.
        idle();
    }

    private static List<Note> notes(String category) {
        return InfonoteApplication.getTinyDB().getListObject(category, Note.class);
    }

    /** MainService's overlay notice box, or null. */
    private static View noticeBox() {
        // Searches every attached window view, since the overlay is added outside any activity.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.findViewById(R.id.TextViewNotice) != null) return view;
        }
        return null;
    }

    /** An installed app that handles the action (with this scheme or type). */
    private void handle(String action, String scheme, String type) throws Exception {
        // Action, scheme and type are joined into the class name, with nulls giving "null", so
        // each combination gets its own component.
        ComponentName handler = new ComponentName("h.app", "h.app." + action + scheme + type);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        if (type != null) filter.addDataType(type);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    private static SmartActionActivity fromClipboard() {
        return Robolectric.buildActivity(SmartActionActivity.class).setup().get();
    }

    private void assertShown(int... ids) {
        List<String> titles = new ArrayList<>();
        for (int id : ids) titles.add(app.getString(id));
        assertEquals(titles, shownTitles());
    }

    /**
     * Reads the titles of the SmartAction items in the latest dialog's list, in the order shown.
     */
    private static List<String> shownTitles() {
        idle();
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) titles.add(((SmartAction) adapter.getItem(i)).title);
        return titles;
    }

    private Intent choose(Activity activity, int title) {
        // The position comes from the shown titles, so the test does not depend on the chooser's
        // order.
        click(shownTitles().indexOf(app.getString(title)));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(int position) {
        // The idle before the click lets a dialog that was posted but not yet shown appear.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        idle();
    }
}
