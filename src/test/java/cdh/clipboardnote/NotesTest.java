/*
 * Checks the notes screen from the launcher. Each test seeds TinyDB lists before launching
 * MainActivity through AppTestSupport, then drives the screen with clicks, popup menus, dialogs
 * and raw touch events. Results are checked both in the stored lists and in the drawn rows. A
 * tab's rows are drawn with the last stored note on top, so several helpers read from the end of
 * the adapter. The fixed w360dp-h640dp size keeps row positions and the counter's overlap check
 * the same from run to run. Page fragments are found by the tag FragmentPagerAdapter gives them.
 */
package cdh.clipboardnote;

import static cdh.clipboardnote.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cdh.clipboardnote.activity.WriteNoteActivity;
import cdh.clipboardnote.fragment.CategoryNoteFragment;
import cdh.clipboardnote.fragment.SearchNoteFragment;
import cdh.clipboardnote.model.Category;
import cdh.clipboardnote.model.Note;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The notes screen reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NotesTest {

    @Test
    public void tabsShowNewestOnTopWithCounterAndCopy() throws Exception {
        // "old" is stored first and is 60 minutes old, while the second note is 1 minute old. Row
        // 1 is drawn above row 0, and its empty title hides the title view.
        seed("clipboard", null, note("old", "first body", 60), note("", "second body", 1));
        seed("work", "Work");
        MainActivity main = AppTestSupport.startMain();

        SmartTabLayout tabs = main.findViewById(R.id.TabLayout);
        assertEquals(main.getString(R.string.category_clipboard), ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Work", ((TextView) tabs.getTabAt(1)).getText().toString());
        RecyclerView list = list(main, 0);
        assertTrue(row(list, 1).getY() < row(list, 0).getY());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.TextViewTitle).getVisibility());
        assertTrue(text(row(list, 0)).contains("first body"));
        assertEquals("2/2", counter(main, 0));
        assertEquals("0/0", counter(main, 1));

        // The copy button puts the note's body on the system clipboard.
        row(list, 0).findViewById(R.id.ImageButtonCopy).performClick();
        assertEquals("first body", clip(main));
    }

    @Test
    public void plusButtonWritesNoteOnTopOfFullTab() throws Exception {
        // old0 is 20 minutes old and old8 is 12 minutes old, so stored order runs from oldest to
        // newest.
        Note[] full = new Note[9];
        for (int i = 0; i < full.length; i++) full[i] = note("", "old" + i, 20 - i);
        seed("clipboard", null, full);
        MainActivity main = AppTestSupport.startMain();
        page(main, 0).getView().findViewById(R.id.FAButtonPlus).performClick();
        WriteNoteActivity write = AppTestSupport.startNext(main, WriteNoteActivity.class);

        // Saving with an empty body shows a toast and keeps the editor open.
        click(write, R.id.iv_right);
        assertEquals(write.getString(R.string.enter_content), AppTestSupport.latestToast());
        assertFalse(write.isFinishing());

        ((EditText) write.findViewById(R.id.EditTextTitle)).setText("Title");
        ((EditText) write.findViewById(R.id.EditTextBody)).setText("new body");
        click(write, R.id.iv_right);
        assertTrue(write.isFinishing());
        AppTestSupport.launched.pause().stop().restart(); // as while the editor covered the notes screen
        // Records where the new row is inserted.
        int[] inserted = {-1};
        list(main, 0).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
            }
        });
        returnResult(main, write);
        AppTestSupport.launched.resume();
        idle();

        RecyclerView list = list(main, 0);
        // Inserted at position 9, the end of the stored list, which is drawn at the top with y 0.
        // The counter then reads 10/10.
        assertEquals(9, inserted[0]);
        assertEquals("new body", stored("clipboard").get(9));
        assertTrue(text(list.getChildAt(list.getChildCount() - 1)).contains("Title\nnew body"));
        assertEquals(0f, list.getChildAt(list.getChildCount() - 1).getY(), 0f);
        assertEquals("10/10", counter(main, 0));
        Rect number = new Rect(), shown = new Rect(); // the counter covers no row
        page(main, 0).getView().findViewById(R.id.TextViewNoteNum).getGlobalVisibleRect(number);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(list.getChildAt(i).getGlobalVisibleRect(shown) && Rect.intersects(number, shown));
        }
    }

    @Test
    public void tappedNoteOpensReadOnlyAndIsEditedInPlace() throws Exception {
        // "first" is stored at index 0, so row 0 opens it.
        seed("clipboard", null, note("", "first", 9), note("", "second", 5));
        MainActivity main = AppTestSupport.startMain();
        RecyclerView list = list(main, 0);
        row(list, 0).performClick();
        WriteNoteActivity read = AppTestSupport.startNext(main, WriteNoteActivity.class);
        EditText body = read.findViewById(R.id.EditTextBody);
        assertEquals("first", body.getText().toString());
        // Opened read-only, so back finishes at once.
        assertFalse(body.isFocusable());
        read.onBackPressed();
        assertTrue(read.isFinishing());

        row(list, 0).performClick();
        WriteNoteActivity edit = AppTestSupport.startNext(main, WriteNoteActivity.class);
        body = edit.findViewById(R.id.EditTextBody);
        // A touch on the body switches the editor to edit mode. From then on, back asks before
        // leaving.
        body.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(body.isFocusableInTouchMode());
        edit.onBackPressed();
        idle();
        assertFalse(edit.isFinishing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.really_exit), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the editor open, so the change can still be saved.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        body.setText("changed");
        click(edit, R.id.iv_right);
        returnResult(main, edit);

        // The edit replaces the note at its own index instead of adding one.
        assertEquals(Arrays.asList("changed", "second"), stored("clipboard"));
        assertTrue(text(row(list, 0)).contains("changed"));
    }

    @Test
    public void noteMenuRemovesToTrashAndMovesToCategory() throws Exception {
        seed("clipboard", null, note("", "a", 9), note("", "b", 5));
        seed("work", "Work", note("", "w", 20));
        MainActivity main = AppTestSupport.startMain();
        RecyclerView list = list(main, 0);
        row(list, 0).findViewById(R.id.ImageViewMore).performClick();
        // Remove moves the note to the trashcan list instead of deleting it.
        choosePopupItem("Remove");
        assertEquals(Arrays.asList("b"), stored("clipboard"));
        assertEquals(Arrays.asList("a"), stored("trashcan"));
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.ImageViewMore).performClick();
        choosePopupItem("Move");
        // Item 1 is Work; the moved note is appended after "w".
        chooseDialogItem(1);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("w", "b"), stored("work"));
        // The Work tab still shows its old count until it becomes the current page.
        assertEquals(1, list(main, 1).getAdapter().getItemCount());
        ((ViewPager) main.findViewById(R.id.ViewPager)).setCurrentItem(1);
        idle();
        assertEquals(2, list(main, 1).getAdapter().getItemCount());
    }

    @Test
    public void trashKeepsNewest1000AndMoveToOwnCategoryDoesNothing() throws Exception {
        // A full trash: 1000 notes, t0 to t999.
        Note[] full = new Note[1000];
        for (int i = 0; i < full.length; i++) full[i] = note("", "t" + i, 100);
        seed("trashcan", null, full);
        seed("clipboard", null, note("", "a", 9), note("", "b", 5), note("", "c", 1));
        MainActivity main = AppTestSupport.startMain();
        RecyclerView list = list(main, 0);
        row(list, 0).findViewById(R.id.ImageViewMore).performClick();
        choosePopupItem("Move");
        // Item 0 is the clipboard itself, so nothing changes.
        chooseDialogItem(0);
        assertEquals(Arrays.asList("a", "b", "c"), stored("clipboard"));
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.ImageViewMore).performClick();
        choosePopupItem("Remove");
        List<String> trash = stored("trashcan");
        assertEquals(1000, trash.size());
        // Adding "a" drops the oldest entry, t0, so the size stays 1000 with "a" last.
        assertEquals("t1", trash.get(0));
        assertEquals("a", trash.get(999));

        click(main, R.id.iv_right2);
        // Checks b and c, the rows left after "a" was removed.
        row(list, 0).performClick();
        row(list, 1).performClick();
        click(main, R.id.iv_right2);
        confirm();
        trash = stored("trashcan");
        assertEquals(1000, trash.size());
        assertEquals("t3", trash.get(0));
        // Two more entries are dropped from the front, so t3 is first, and the two deleted notes
        // end the list as "c", "b".
        assertEquals(Arrays.asList("c", "b"), trash.subList(998, 1000));
    }

    @Test
    public void checkModeSelectsAllMovesDeletesAndCancels() throws Exception {
        seed("clipboard", null, note("", "a", 9), note("", "b", 5), note("", "c", 1));
        seed("work", "Work", note("", "w", 20));
        MainActivity main = AppTestSupport.startMain();
        RecyclerView list = list(main, 0);
        View tabs = main.findViewById(R.id.TabLayout);
        click(main, R.id.iv_right2);
        // Check mode hides the tabs and stops the pager from paging; iv_left leaves check mode.
        assertEquals(View.GONE, tabs.getVisibility());
        assertFalse(pagingOn(main));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.CheckBox).getVisibility());
        click(main, R.id.iv_left);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertTrue(pagingOn(main));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.CheckBox).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.CheckBoxSelectAll).getVisibility());

        click(main, R.id.iv_right2);
        click(main, R.id.CheckBoxSelectAll);
        for (int i = 0; i < 3; i++) assertTrue(((CheckBox) row(list, i).findViewById(R.id.CheckBox)).isChecked());
        // Unchecks "b", so only "a" and "c" go to the trash.
        row(list, 1).performClick();
        click(main, R.id.iv_right2);
        confirm();
        assertEquals(Arrays.asList("b"), stored("clipboard"));
        assertEquals(Arrays.asList("c", "a"), stored("trashcan"));
        assertEquals("1/1", counter(main, 0));

        click(main, R.id.iv_right2);
        row(list, 0).performClick();
        // In check mode iv_right opens the category chooser; item 1 is Work.
        click(main, R.id.iv_right);
        chooseDialogItem(1);
        assertEquals(Arrays.asList("w", "b"), stored("work"));
        assertEquals(Arrays.asList(), stored("clipboard"));
        assertEquals("0/0", counter(main, 0));
    }

    /** Sorts every tab; an edit after a sort replaces the note opened, not the one at its index. */
    @Test
    public void sortAppliesToEveryTab() throws Exception {
        seed("clipboard", null, note("", "new", 1), note("", "old", 30), note("", "mid", 10));
        seed("work", "Work", note("", "w new", 2), note("", "w old", 40));
        MainActivity main = AppTestSupport.startMain();
        click(main, R.id.iv_right3);
        choosePopupItem("Latest first");
        assertEquals("new|w new", top(main, 0) + "|" + top(main, 1));
        click(main, R.id.iv_right3);
        choosePopupItem("Oldest first");
        assertEquals("old|w old", top(main, 0) + "|" + top(main, 1));

        // Under "Oldest first" the adapter order is old, mid, new, so row 1 is "mid", stored at
        // index 2.
        row(list(main, 0), 1).performClick(); // "mid": second when sorted, third when saved
        WriteNoteActivity edit = AppTestSupport.startNext(main, WriteNoteActivity.class);
        EditText body = edit.findViewById(R.id.EditTextBody);
        body.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        body.setText("mid edited");
        click(edit, R.id.iv_right);
        AppTestSupport.launched.pause().stop().restart(); // as while the editor covered the notes screen
        returnResult(main, edit);
        AppTestSupport.launched.resume();
        idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list(main, 0).getAdapter().getItemCount(); i++) shown.add(text(row(list(main, 0), i)).split("\n")[1]);
        // After the edit, the tab shows stored order again, and that order is unchanged apart from
        // the new text.
        assertEquals(Arrays.asList("new", "old", "mid edited"), shown);
        assertEquals(Arrays.asList("new", "old", "mid edited"), stored("clipboard"));
        assertEquals(Arrays.asList("w new", "w old"), stored("work"));

        click(main, R.id.iv_right3);
        choosePopupItem("Latest first");
        click(main, R.id.iv_right3);
        choosePopupItem("My order");
        // "My order" shows stored order, so the last stored note of each tab is on top.
        assertEquals("mid edited|w old", top(main, 0) + "|" + top(main, 1));
        assertEquals(Arrays.asList("new", "old", "mid edited"), stored("clipboard"));
    }

    @Test
    public void draggedNoteKeepsItsPlace() throws Exception {
        seed("clipboard", null, note("", "a", 9), note("", "b", 5), note("", "c", 1));
        MainActivity main = AppTestSupport.startMain();
        RecyclerView list = list(main, 0);
        // Row 2 ("c") dropped on row 0 moves it to the front of the stored list.
        drag(list, 2, 0);
        assertEquals(Arrays.asList("c", "a", "b"), stored("clipboard"));
        assertTrue(text(row(list, 0)).contains("c"));
    }

    @Test
    public void searchFindsNotesOfEveryCategoryAndCloses() throws Exception {
        seed("clipboard", null, note("", "apple pie", 5), note("", "banana", 4));
        seed("work", "Work", note("Apple", "list", 3));
        MainActivity main = AppTestSupport.startMain();
        click(main, R.id.iv_right);
        EditText field = main.findViewById(R.id.EditTextSearch);
        // "pple" matches the body "apple pie" and the title "Apple" in another category.
        field.setText("pple");
        idle();
        RecyclerView results = screen(main, SearchNoteFragment.TAG).getView().findViewById(R.id.RecyclerViewNote);
        assertEquals(2, results.getAdapter().getItemCount());
        field.setText("Apple");
        idle();
        // "Apple" leaves only the Work note, so matching is case-sensitive and includes titles.
        assertEquals(1, results.getAdapter().getItemCount());
        row(results, 0).findViewById(R.id.ImageButtonCopy).performClick();
        assertEquals("list", clip(main));
        field.setText("");
        idle();
        // An empty query lists nothing, not every note.
        assertEquals(0, results.getAdapter().getItemCount());

        click(main, R.id.iv_left);
        assertTrue(screen(main, CategoryNoteFragment.TAG).isVisible());
        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, list(main, 0).getAdapter().getItemCount());
        click(main, R.id.iv_right3); // the bar that X brings back sorts, selects and searches again
        choosePopupItem("Oldest first");
        assertEquals("apple pie", top(main, 0));
        click(main, R.id.iv_right2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.CheckBoxSelectAll).getVisibility());
        click(main, R.id.iv_left);
        click(main, R.id.iv_right);
        ((EditText) main.findViewById(R.id.EditTextSearch)).setText("banana");
        idle();
        assertEquals(1, ((RecyclerView) screen(main, SearchNoteFragment.TAG).getView().findViewById(R.id.RecyclerViewNote)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** Body of the note drawn at the top of the tab. */
    private static String top(MainActivity main, int page) {
        RecyclerView list = list(main, page);
        return text(row(list, list.getAdapter().getItemCount() - 1)).split("\n")[1];
    }

    /** Whether the tab pager takes a swipe. */
    private static boolean pagingOn(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.ViewPager);
        // True if the pager takes the down event, meaning it would page on a swipe.
        return pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void chooseDialogItem(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        idle();
    }

    /** Long-presses row from and drags it onto row to, then lets go. */
    private static void drag(RecyclerView list, int from, int to) {
        View source = row(list, from);
        float x = source.getX() + 10, y = source.getY() + source.getHeight() / 2f;
        // Aims 10 px past the target row's centre in the drag's direction. Dragging upward gives
        // signum -1, so the end is 10 px above the centre. The source height stands in for the
        // target height.
        float endY = row(list, to).getY() + source.getHeight() / 2f + Math.signum(row(list, to).getY() - source.getY()) * 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for 1000 ms starts the long-press drag; ten 50 ms moves then carry the row to
        // endY.
        idleFor(1000);
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (endY - y) * i / 10, 0));
            idleFor(50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        idleFor(1000);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    private static void returnResult(MainActivity main, Activity done) {
        // Passes the editor's result to MainActivity, with the editor's starting intent as the
        // request.
        shadowOf(main).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    private static Note note(String title, String body, int minutesAgo) {
        // The timestamp is set in minutes before now; a larger minutesAgo means an older note.
        return new Note(title, body, System.currentTimeMillis() - minutesAgo * 60000L);
    }

    /** Before the launch: stores a category's notes, and lists the category when it has a name. */
    private static void seed(String key, String name, Note... notes) {
        // Only named categories go into category_list. The clipboard and trashcan lists are stored
        // under their keys without being listed.
        if (name != null) {
            InfonoteApplication.getCategoryList().add(new Category(key, name));
            InfonoteApplication.getTinyDB().putListObject("category_list", InfonoteApplication.getCategoryList());
        }
        InfonoteApplication.getTinyDB().putListObject(key, new ArrayList<>(Arrays.asList(notes)));
    }

    private static List<String> stored(String key) {
        List<String> bodies = new ArrayList<>();
        for (Note n : InfonoteApplication.getTinyDB().getListObject(key, Note.class)) bodies.add(n.content);
        return bodies;
    }

    private static Fragment screen(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String clip(MainActivity main) {
        return ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Fragment page(MainActivity main, int page) {
        return screen(main, CategoryNoteFragment.TAG).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.ViewPager + ":" + page);
    }

    private static RecyclerView list(MainActivity main, int page) {
        return page(main, page).getView().findViewById(R.id.RecyclerViewNote);
    }

    private static String counter(MainActivity main, int page) {
        return ((TextView) page(main, page).getView().findViewById(R.id.TextViewNoteNum)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a row, one a line. */
    private static String text(View view) {
        // Visibility is ignored, so hidden TextViews still add a line, possibly an empty one.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Chooses an item of the popup menu shown last (the newest window). */
    static void choosePopupItem(String title) {
        // The last window view is the newest, which is the popup just opened.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        int i = 0;
        while (!((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString().equals(title)) i++;
        menu.performItemClick(null, i, i);
        idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
