/*
 * Drives the category list and the trash screens through the drawer, taps, name dialogs and popup
 * menus, and checks results in the stored TinyDB lists: category_list, trashcan, clipboard and
 * each category's own key. open starts the app once and reopens screens by drawer item,
 * addCategory and enterName go through the name dialog, and more picks a popup entry by title.
 * Every action is followed by idling the main looper so posted work has finished before anything
 * is checked.
 */
package cdh.clipboardnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cdh.clipboardnote.fragment.CategoryFragment;
import cdh.clipboardnote.fragment.NoteFragment;
import cdh.clipboardnote.model.Category;
import cdh.clipboardnote.model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The categories screen and the trash, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTrashTest {

    /**
     * Created by the first open call and reused by later ones in the same test.
     */
    private MainActivity main;
    /**
     * Root view of the fragment opened last; addCategory finds the plus button in it.
     */
    private View screen;

    @Test
    public void categoriesCountAddRenameRemove() throws Exception {
        RecyclerView list = open(R.id.nav_category, CategoryFragment.TAG);
        assertEquals("Clipboard", text(list, 0, R.id.TextViewTitle));
        // A fresh start has just the clipboard category, holding one note.
        assertEquals("Notes: 1", text(list, 0, R.id.TextViewBody));

        addCategory("Work");
        Thread.sleep(2); // keys are name + time in ms; a user never adds twice within one ms
        addCategory("Work");
        // Both Work categories are kept and told apart only by key; index 0 stays the clipboard.
        ArrayList<Category> stored = categories();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Work", stored.get(2).name);
        assertNotEquals(stored.get(1).key, stored.get(2).key);

        String key = stored.get(1).key;
        // Gives the first Work category a note so that removing it has something to send to the
        // trash.
        InfonoteApplication.getTinyDB().putListObject(key, new ArrayList<>(Arrays.asList(new Note("t", "work note", 1))));
        more(list, 1, "Edit name");
        enterName(ShadowDialog.getLatestDialog(), "Home");
        assertEquals("Home", categories().get(1).name);
        // Renaming changes only the name; the key, and with it the stored note list, stays the
        // same.
        assertEquals(key, categories().get(1).key);
        assertEquals("Home", text(list, 1, R.id.TextViewTitle));

        // Removing the category moves its notes to the trash and deletes its own list key from
        // preferences.
        more(list, 1, "Remove");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertEquals(2, categories().size());
        assertEquals("work note", notes("trashcan").get(0).content);
        assertFalse(InfonoteApplication.getTinyDB().getPreferences().contains(key));
    }

    @Test
    public void categoryRulesEmptyNameFreeLimitAndClipboard() throws Exception {
        RecyclerView list = open(R.id.nav_category, CategoryFragment.TAG);

        screen.findViewById(R.id.FAButtonPlus).performClick();
        AppTestSupport.idle();
        // An empty name is refused with a toast and a new name dialog opens in place of the first.
        Dialog first = ShadowDialog.getLatestDialog();
        enterName(first, "");
        assertEquals(main.getString(R.string.enter_correct_category_name), AppTestSupport.latestToast());
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        enterName(ShadowDialog.getLatestDialog(), "A");
        addCategory("B");
        addCategory("C");
        addCategory("D");
        // Clipboard plus A, B, C and D makes five categories, all added as a free user.
        assertEquals(5, categories().size());

        // A sixth add shows the premium alert, a framework dialog, and stores nothing.
        screen.findViewById(R.id.FAButtonPlus).performClick();
        AppTestSupport.idle();
        android.app.AlertDialog premium = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.if_more_category_need_premium), shadowOf(premium).getMessage().toString());
        assertEquals(5, categories().size());

        // The clipboard category cannot be removed; the toast names it and it stays first.
        more(list, 0, "Remove");
        assertEquals(main.getString(R.string.cannot_remove_clipboard_category, "Clipboard"), AppTestSupport.latestToast());
        assertEquals("clipboard", categories().get(0).key);
    }

    @Test
    public void draggedCategoryKeepsItsOrderAfterTheDrop() throws Exception {
        RecyclerView list = open(R.id.nav_category, CategoryFragment.TAG);
        addCategory("A");
        addCategory("B");

        // Presses the first row's centre and holds for a second so a long-press drag can start.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Ten moves of a quarter row each take the pointer 2.5 row heights down, e.g. with 100 px
        // rows from y 50 to y 300, past A and B.
        for (int step = 1; step <= 10; step++) {
            y += row.getHeight() * 0.25f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Idling after the drop lets the reorder be saved before it is read back.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        ArrayList<Category> stored = categories();
        // Stored order after the drop: A, B, then the clipboard category last.
        assertEquals(Arrays.asList("A", "B", "clipboard"), Arrays.asList(stored.get(0).name, stored.get(1).name, stored.get(2).key));
    }

    @Test
    public void trashRemoveForGoodMoveBackAndDeleteAll() throws Exception {
        // The trash is filled after start but before its screen opens, so the list reads these
        // three notes.
        main = AppTestSupport.startMain();
        InfonoteApplication.getTinyDB().putListObject("trashcan", new ArrayList<>(Arrays.asList(
                new Note("one", "1", 1), new Note("two", "2", 2), new Note("three", "3", 3))));
        RecyclerView list = open(R.id.nav_trash, NoteFragment.TAG);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 2 shows three, so rows follow the stored order.
        assertEquals("three", text(list, 2, R.id.TextViewTitle));

        // Remove for good takes the first note out of the trash without moving it anywhere.
        more(list, 0, "Remove for good");
        assertEquals(Arrays.asList("two", "three"), contents(notes("trashcan")));

        more(list, 0, "Move");
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choice 0 is the clipboard; the note is appended after its existing welcome note, so it
        // lands at index 1.
        choices.performItemClick(null, 0, 0);
        AppTestSupport.idle();
        assertEquals(Arrays.asList("three"), contents(notes("trashcan")));
        assertEquals("two", notes("clipboard").get(1).title);
        assertEquals(1, list.getAdapter().getItemCount());

        // iv_right on the main activity, once its confirm dialog's OK is pressed, empties the
        // trash and its list.
        main.findViewById(R.id.iv_right).performClick();
        AppTestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertTrue(notes("trashcan").isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Opens a drawer entry (starting the app first if needed) and returns that screen's list. */
    private RecyclerView open(int item, String tag) throws Exception {
        // Starts the app only on the first call; performIdentifierAction runs the drawer item as a
        // tap would, and the fragment is found by its tag.
        if (main == null) main = AppTestSupport.startMain();
        NavigationView nav = main.findViewById(R.id.NavigationView);
        nav.getMenu().performIdentifierAction(item, 0);
        AppTestSupport.idle();
        screen = main.getSupportFragmentManager().findFragmentByTag(tag).getView();
        return screen.findViewById(R.id.RecyclerViewNote);
    }

    private void addCategory(String name) {
        screen.findViewById(R.id.FAButtonPlus).performClick();
        AppTestSupport.idle();
        enterName(ShadowDialog.getLatestDialog(), name);
    }

    /**
     * Types the name into the dialog's EditText and presses the support dialog's OK.
     */
    private static void enterName(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.EditText)).setText(name);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
    }

    /** Taps a row's more button and the popup entry with this title. */
    private static void more(RecyclerView list, int position, String title) {
        // Every popup entry whose title matches is clicked, and none is when nothing matches; the
        // popup's content view is taken to be a ListView of MenuItems.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ImageViewMore).performClick();
        AppTestSupport.idle();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString().equals(title)) {
                menu.performItemClick(null, i, i);
            }
        }
        AppTestSupport.idle();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static ArrayList<Category> categories() {
        return InfonoteApplication.getTinyDB().getListObject("category_list", Category.class);
    }

    private static ArrayList<Note> notes(String key) {
        return InfonoteApplication.getTinyDB().getListObject(key, Note.class);
    }

    /**
     * Collects titles, unlike BackupTest's helper of the same purpose, which collects content.
     */
    private static ArrayList<String> contents(ArrayList<Note> notes) {
        ArrayList<String> out = new ArrayList<>();
        for (Note n : notes) out.add(n.title);
        return out;
    }
}
