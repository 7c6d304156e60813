/*
 * Exercises the Backup screen, opened the way a user does from the main drawer, against the app's
 * stored TinyDB state. Tests cover the premium gate on export, local export and import through the
 * file picker preferences, cloud export and import keyed by device id and file name, copying the
 * device id, and transferring premium from another id. seed builds the state a backup should hold,
 * wipe changes it, and assertRestored checks the merged result; tearDown removes the database
 * entries and uploaded file the tests create.
 */
package cdh.clipboardnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import cdh.clipboardnote.Util.DeviceUuidFactory;
import cdh.clipboardnote.Util.TinyDB;
import cdh.clipboardnote.Util.TinyDBUtil;
import cdh.clipboardnote.activity.BackupActivity;
import cdh.clipboardnote.fragment.BackupFragment;
import cdh.clipboardnote.model.Category;
import cdh.clipboardnote.model.Note;

import com.github.angads25.filepicker.view.FilePickerDialog;
import com.github.angads25.filepicker.view.FilePickerPreference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** The Backup screen, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /**
     * A fresh empty directory for each test; export writes into it and the test reads back what
     * appears there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackupActivity activity;
    private BackupFragment fragment;

    /**
     * Removes the entries premiumTransferFromAnotherDeviceId writes and the uploaded file the
     * cloud test checks for, so one run leaves nothing for the next.
     */
    @After
    public void tearDown() {
        FirebaseDatabase.getInstance().getReference().child("premium_payment/other-device").removeValue();
        FirebaseDatabase.getInstance().getReference().child("premium_payment/" + selfId()).removeValue();
        new File(System.getProperty("java.io.tmpdir"), "firebase-storage/YOUR_STORAGE_BUCKET/" + selfId() + "%2Fmybackup").delete();
    }

    @Test
    public void freeUserExportShowsPremiumDialog() throws Exception {
        open();
        // Premium is not set in this test, so the click must end at the premium alert rather than
        // the file picker.
        click("pref_export_file");
        assertEquals(activity.getString(R.string.if_this_function_need_premium),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void premiumExportThenImportMergesBack() throws Exception {
        // Premium is set first so that export opens the file picker instead of the premium alert.
        TinyDBUtil.setPremium(true);
        seed();
        open();
        // Both storage permissions are granted before any backup file is written or read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click("pref_export_file");
        assertTrue(ShadowDialog.getLatestDialog() instanceof FilePickerDialog);
        ((FilePickerPreference) fragment.findPreference("pref_export_file")).onSelectedFilePaths(new String[]{folder.getRoot().getPath()});
        // The folder was chosen by calling onSelectedFilePaths on the preference directly; exactly
        // one backup file should then be in it.
        File[] files = folder.getRoot().listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(BackupFragment.EXT));
        assertFalse(files[0].getName().contains(":")); // not a valid name on FAT storage

        // Changes the stored state after the backup so that an import has something visible to
        // restore.
        wipe();
        byte[] backup = Files.readAllBytes(files[0].toPath());
        File broken = folder.newFile("broken" + BackupFragment.EXT);
        // The real backup with its last 20 bytes cut off, e.g. 500 bytes become 480, makes a file
        // whose import has to fail.
        Files.write(broken.toPath(), Arrays.copyOf(backup, backup.length - 20));
        ((FilePickerPreference) fragment.findPreference("pref_import_file")).onSelectedFilePaths(new String[]{broken.getPath()});
        assertEquals(activity.getString(R.string.failed_import), AppTestSupport.latestToast());
        // A failed import leaves the result canceled and the clipboard still holding only kept, so
        // a broken file changes nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("kept"), contents(InfonoteApplication.getTinyDB().getListObject("clipboard", Note.class)));
        ((FilePickerPreference) fragment.findPreference("pref_import_file")).onSelectedFilePaths(new String[]{files[0].getPath()});
        // Idling lets the import's posted work finish before the toast and result code are read.
        AppTestSupport.idle();

        assertEquals(activity.getString(R.string.successed_import), AppTestSupport.latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A merge, not a replacement: kept stays first and the welcome note from the backup
        // follows it.
        assertRestored(Arrays.asList("kept", activity.getString(R.string.welcome_to_clipnote_body)));
    }

    @Test
    public void deviceIdShownAndCopied() throws Exception {
        open();
        Preference id = fragment.findPreference("pref_device_id");
        // The summary shows the same id that selfId computes.
        assertEquals(selfId(), id.getSummary().toString());
        // Tapping the preference copies the id to the clipboard and confirms with a toast.
        click("pref_device_id");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(selfId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied_device_id), AppTestSupport.latestToast());
    }

    @Test
    public void cloudExportAndImportByDeviceIdAndName() throws Exception {
        TinyDBUtil.setPremium(true);
        seed();
        open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click("pref_cloud_export_file");
        // OK with the name field still empty is refused with a toast instead of uploading.
        okay();
        assertEquals(activity.getString(R.string.enter_a_correct_file_name), AppTestSupport.latestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.EditText)).setText("mybackup");
        // The dialog is read afresh with getLatestDialog, then OK with the name mybackup starts
        // the upload.
        okay();
        assertEquals(activity.getString(R.string.upload_completed), AppTestSupport.latestToast());
        // The upload is stored under this device's id and the name, the same path tearDown
        // deletes.
        assertTrue(new File(System.getProperty("java.io.tmpdir"), "firebase-storage/YOUR_STORAGE_BUCKET/" + selfId() + "%2Fmybackup").isFile());

        wipe();
        click("pref_cloud_import_file");
        // Empty import dialog: the device id is checked first and refused.
        okay();
        assertEquals(activity.getString(R.string.enter_correct_device_id), AppTestSupport.latestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.EditText)).setText(selfId());
        // With only the device id filled, the file name check fails next, so the fields are
        // checked id first, then name.
        okay();
        assertEquals(activity.getString(R.string.enter_the_correct_file_name), AppTestSupport.latestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.EditText)).setText(selfId());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.EditText2)).setText("mybackup");
        // Both fields are filled on the latest dialog, and this OK downloads and merges the
        // uploaded backup.
        okay();
        assertEquals(activity.getString(R.string.successed_import), AppTestSupport.latestToast());
        // Same expectation as the local import: kept first, then the restored welcome note, plus
        // work and the trash.
        assertRestored(Arrays.asList("kept", activity.getString(R.string.welcome_to_clipnote_body)));
    }

    @Test
    public void premiumTransferFromAnotherDeviceId() throws Exception {
        open();
        // An id containing a slash is refused with the device-id message.
        transfer("bad/id");
        assertEquals(activity.getString(R.string.enter_correct_device_id), AppTestSupport.latestToast());
        // A well-formed id with no premium_payment entry is reported as not existing and leaves
        // premium off.
        transfer("unknown-device");
        assertEquals(activity.getString(R.string.not_exist_premium_id), AppTestSupport.latestToast());
        assertFalse(TinyDBUtil.isPremium());

        // Writing a child under other-device makes that entry exist; the transfer is not checked
        // against the value itself.
        FirebaseDatabase.getInstance().getReference().child("premium_payment/other-device/timestamp").setValue(1L);
        transfer("other-device");
        assertEquals(activity.getString(R.string.successed_register_premium), AppTestSupport.latestToast());
        assertTrue(TinyDBUtil.isPremium());
        // The transfer moves the entry: other-device's is gone and one under this device's id now
        // exists.
        assertFalse(exists("premium_payment/other-device"));
        assertTrue(exists("premium_payment/" + selfId()));
    }

    /**
     * Goes the user's way: main after the splash, the drawer's backup item, then the
     * BackupActivity that main started; executePendingTransactions makes the fragment attached to
     * android.R.id.content findable at once.
     */
    private void open() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        NavigationView navigation = main.findViewById(R.id.NavigationView);
        main.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_backup));
        activity = AppTestSupport.startNext(main, BackupActivity.class);
        activity.getFragmentManager().executePendingTransactions();
        fragment = (BackupFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * performClick runs the preference's own click handling as a tap would; idling then lets any
     * posted work finish.
     */
    private void click(String key) {
        fragment.findPreference(key).performClick(fragment.getPreferenceScreen());
        AppTestSupport.idle();
    }

    /**
     * Presses OK on the latest support AlertDialog; the cloud dialogs are support dialogs, unlike
     * the framework dialog transfer uses.
     */
    private static void okay() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
    }

    /**
     * Opens the EditTextPreference dialog, types the id into its EditText and presses that
     * framework dialog's OK.
     */
    private void transfer(String deviceId) {
        EditTextPreference premium = (EditTextPreference) fragment.findPreference("pref_import_premium");
        click("pref_import_premium");
        premium.getEditText().setText(deviceId);
        ((AlertDialog) premium.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
    }

    /** Stored state at backup time: clipboard with the welcome note, category "work", one note in the trash. */
    private static void seed() {
        TinyDB db = InfonoteApplication.getTinyDB();
        // The in-memory category list gets work at index 1 after the clipboard and is then written
        // back to category_list.
        InfonoteApplication.getCategoryList().add(new Category("work", "Work"));
        db.putListObject("category_list", InfonoteApplication.getCategoryList());
        // A category's notes are stored under its key, here work, holding note a.
        db.putListObject("work", new ArrayList<>(Arrays.asList(new Note("a", 1L))));
        db.putListObject("trashcan", new ArrayList<>(Arrays.asList(new Note("t", 2L))));
    }

    /** After the backup: "work" and the trash are gone, clipboard holds another note. */
    private static void wipe() {
        TinyDB db = InfonoteApplication.getTinyDB();
        // Index 1 is the work category from seed; index 0, the clipboard, stays.
        InfonoteApplication.getCategoryList().remove(1);
        db.putListObject("category_list", InfonoteApplication.getCategoryList());
        db.remove("work");
        db.remove("trashcan");
        // Replacing the clipboard list drops the welcome note, so its return shows the import
        // worked.
        db.putListObject("clipboard", new ArrayList<>(Arrays.asList(new Note("kept", 3L))));
    }

    /**
     * Checks category order and each list's contents after a restore, with the clipboard compared
     * in order against the given list.
     */
    private static void assertRestored(java.util.List<String> clipboard) {
        TinyDB db = InfonoteApplication.getTinyDB();
        ArrayList<Category> categories = db.getListObject("category_list", Category.class);
        assertEquals(2, categories.size());
        assertEquals("work", categories.get(1).key);
        assertEquals(clipboard, contents(db.getListObject("clipboard", Note.class)));
        assertEquals(Arrays.asList("a"), contents(db.getListObject("work", Note.class)));
        assertEquals(Arrays.asList("t"), contents(db.getListObject("trashcan", Note.class)));
    }

    private static java.util.List<String> contents(ArrayList<Note> notes) {
        java.util.List<String> out = new ArrayList<>();
        for (Note note : notes) out.add(note.content);
        return out;
    }

    /**
     * The device id as DeviceUuidFactory computes it, which the screen, the clipboard and the
     * stored paths are expected to use.
     */
    private static String selfId() {
        return new DeviceUuidFactory(RuntimeEnvironment.getApplication()).getDeviceUuid().toString();
    }

    /**
     * Reads the path once; the test idles the main looper so the listener has run before found is
     * read, and a cancelled or missing read returns false. The one-element array lets the
     * anonymous listener write the result.
     */
    static boolean exists(String path) {
        boolean[] found = new boolean[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.exists();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppTestSupport.idle();
        return found[0];
    }
}
