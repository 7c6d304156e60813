/*
 * Shows one category's notes, stored as a list under mNoteKey in TinyDB, in a reversed
 * RecyclerView with drag, swipe and a check mode. The in-memory notes list is shared by the
 * adapter and every mutation. Each change edits the list, notifies the adapter, then writes the
 * whole list back under the key. Soft removals also append to the "trashcan" list, which is
 * trimmed from the front past 999 entries. New and edited notes both come back from
 * WriteNoteActivity under one request code, and onActivityResult routes them to putNewNote or
 * changeNote. onStart and setMenuVisibility reload the saved list and rebuild the adapter.
 */
package cdh.clipboardnote.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.MainActivity;
import cdh.clipboardnote.R;
import cdh.clipboardnote.SetodioLoadActionBar;
import cdh.clipboardnote.activity.SmartActionActivity;
import cdh.clipboardnote.activity.WriteNoteActivity;
import cdh.clipboardnote.databinding.FragmentNoteBinding;
import cdh.clipboardnote.model.Category;
import cdh.clipboardnote.model.Note;
import cdh.clipboardnote.viewholder.NoteViewHolder;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.setodio.basemodule.BaseFragment;

import in.srain.cube.clipboardcompat.ClipboardManagerCompatFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NoteFragment extends BaseFragment {
    /**
     * Replaced by setRecyclerAdapter on every mode change, sort and reload. It is built over
     * notes, so notes must change before each notify call.
     */
    protected BaseItemDraggableAdapter<Note, NoteViewHolder> adapter;
    protected FragmentNoteBinding binding;
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    public static final String TAG = NoteFragment.class.getSimpleName();

    protected ArrayList<Note> notes;

    /**
     * Set by notifyItemInserted when another screen writes into this category. setMenuVisibility
     * reloads only while it is set.
     */
    private boolean itemChanged = false;

    /**
     * Index of the note being edited, or -1 when no edit is pending. changeNote acts only when it
     * is not -1.
     */
    int editPosition = -1;

    /**
     * A copy of the note as it was opened, so changeNote finds it again after onStart reloads the
     * list in its saved order.
     */
    private Note editNote;

    private boolean isCheckMode = false;

    /**
     * TinyDB key for this list. The value "trashcan" switches to the trash menu, hides the add
     * button and swaps the action bar.
     */
    private String mNoteKey;

    /**
     * Replaces the note that was opened, wherever it stands in the list now, saves the list,
     * scrolls back to that note, and clears the pending index.
     */
    private void changeNote(Note note) {
        if (editPosition != -1) {
            // A note matches only when created_at, title and content all agree. If several match,
            // the last one wins; if none matches, the index from when the editor opened is kept.
            for (int i = 0; i < notes.size(); i++)
                if (notes.get(i).created_at == editNote.created_at && TextUtils.equals(notes.get(i).title, editNote.title) && TextUtils.equals(notes.get(i).content, editNote.content))
                    editPosition = i;
            notes.set(editPosition, note);
            adapter.notifyItemChanged(editPosition);
            // Writes the whole list back, so the replaced note persists.
            InfonoteApplication.getTinyDB().putListObject(mNoteKey, notes);
            binding.RecyclerViewNote.scrollToPosition(editPosition);
            editPosition = -1;
        }
    }

    /**
     * The request code is shared with new notes. onActivityResult tells them apart by the
     * "extra_note_editted" extra.
     */
    private void goEditNoteActivity(final int position) {
        editPosition = position;
        // Takes a separate copy, because onStart may replace the notes list before the result
        // arrives.
        editNote = new Note(notes.get(position).title, notes.get(position).content, notes.get(position).created_at);
        Intent intent = new Intent(getActivity(), WriteNoteActivity.class);
        intent.putExtra("extra_note", (Parcelable) notes.get(position));
        startActivityForResult(intent, WriteNoteActivity.REQUEST_CODE);
    }

    /**
     * position is the note's index at the moment of the click. bindNote passes it in by looking
     * the note up then.
     */
    final void moreButtonClicked(View view, final int position) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        if (mNoteKey.equals("trashcan"))
            popupMenu.getMenuInflater().inflate(R.menu.menu_trashcan_note, popupMenu.getMenu());
        else
            popupMenu.getMenuInflater().inflate(R.menu.menu_note, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_edit:
                        goEditNoteActivity(position);
                        break;
                    // Soft delete: the note is moved to the trash list.
                    case R.id.item_remove:
                        removeNote(position);
                        break;
                    case R.id.item_move:
                        showCategoryMoveDialog(position);
                        break;
                    // Permanent delete: the note does not go to the trash.
                    case R.id.item_clearly_remove:
                        removeNoteCleary(position);
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    public static NoteFragment newInstance(String notekey) {
        // The key goes on the field, not into arguments. initData replaces it only when arguments
        // exist.
        NoteFragment noteFragment = new NoteFragment();
        noteFragment.mNoteKey = notekey;
        return noteFragment;
    }

    private void putNewNote(Note note) {
        // Appends at the end. The reversed layout draws the last item at the top.
        notes.add(note);
        adapter.notifyItemInserted(notes.size() - 1);
        InfonoteApplication.getTinyDB().putListObject(mNoteKey, notes);
        setNoteIndex();
    }

    private void removeAllNotes() {
        // Nothing is copied to the trash. This is reached from the trash action bar, so there it
        // empties the trash for good.
        notes.clear();

        adapter.notifyDataSetChanged();
        InfonoteApplication.getTinyDB().putListObject(mNoteKey, notes);
        setNoteIndex();
    }

    private void removeNote(int position) {
        // The removed note is appended to the trash before this list is saved.
        Note removed_note = notes.remove(position);
        adapter.notifyItemRemoved(position);

        moveNoteToTrashCan(removed_note);
        InfonoteApplication.getTinyDB().putListObject(mNoteKey, notes);
        setNoteIndex();
    }

    private void removeNoteCleary(int position) {
        // Unlike removeNote, nothing goes to the trash; the list is only saved.
        notes.remove(position);
        adapter.notifyItemRemoved(position);

        InfonoteApplication.getTinyDB().putListObject(mNoteKey, notes);
        setNoteIndex();
    }

    /**
     * Creates a fresh adapter for the current notes and checkMode, reattaches drag and swipe
     * support and the listeners, and sets it on the RecyclerView. Any caller that replaces notes
     * or changes mode must call this, or the view keeps the old list.
     */
    private void setRecyclerAdapter(final boolean checkMode) {
        adapter = new BaseItemDraggableAdapter<Note, NoteViewHolder>(R.layout.viewholder_note, notes) {
            @Override
            protected void convert(NoteViewHolder helper, Note item) {
                bindNote(helper, item);
            }

            protected void bindNote(NoteViewHolder holder, final Note note) {
                // In check mode the holder gets a checkbox listener that writes straight into the
                // note's is_checked.
                if (!checkMode) {
                    holder.onBindView(note, checkMode);
                } else {
                    holder.onBindView(note, checkMode, new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean is_checked) {
                            note.is_checked = is_checked;
                        }
                    });

                }
                // The three callbacks copy the content to the clipboard, open the more menu, and
                // start SmartActionActivity with the content.
                holder.setClickListener(v -> {
                    ClipboardManagerCompatFactory.create(NoteFragment.this.getContext()).setText(note.content);
                }, v -> {
                    // The index is looked up at click time, because drags and removals shift
                    // positions after the row was bound.
                    moreButtonClicked(v, notes.indexOf(note));
                }, v -> {
                    Intent intent = new Intent(NoteFragment.this.getContext(), SmartActionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("extra_note_body", note.content);
                    startActivity(intent);
                });
            }
        };

        // The helper of the list built before is taken off, so helpers do not pile up.
        if (mItemTouchHelper != null) mItemTouchHelper.attachToRecyclerView(null);
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(binding.RecyclerViewNote);

        // The callback accepts swipes toward either the start or the end.
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        adapter.enableDragItem(mItemTouchHelper);

        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag start");
                // Gives a 50 ms vibration and a transparent row while dragging; onItemDragEnd
                // restores the background.
                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

                NoteViewHolder holder = ((NoteViewHolder) viewHolder);
                holder.setTransparentBackground(true);
                v.vibrate(50);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag end");
                adapter.notifyDataSetChanged();

                // Saves notes as it stands after the drag. sortUser and the reloads return to this
                // order.
                InfonoteApplication.getTinyDB().putListObject(mNoteKey, notes);

                NoteViewHolder holder = ((NoteViewHolder) viewHolder);
                holder.setTransparentBackground(false);
            }


        };

        adapter.setOnItemDragListener(listener);


        binding.RecyclerViewNote.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In check mode a row tap toggles its check and redraws that row. Otherwise it
                // opens the editor.
                if (checkMode) {
                    notes.get(position).is_checked = !notes.get(position).is_checked;
                    NoteFragment.this.adapter.notifyItemChanged(position);
                } else
                    goEditNoteActivity(position);
            }
        });
    }

    private void showCategoryMoveDialog(final int note_position) {
        // Names are added in the order of getCategoryList, so the chosen index reads the key from
        // that same list.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice);
        for (Category category : InfonoteApplication.getCategoryList()) {
            arrayAdapter.add(category.name);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(getString(R.string.choice_category))
                .setAdapter(arrayAdapter, (dialog, which) -> {
                    String key = InfonoteApplication.getCategoryList().get(which).key;
                    // Choosing the current category does nothing.
                    if (!key.equals(mNoteKey)) {

                        // The target list is loaded fresh and the note is appended at its end
                        // before it leaves this list.
                        ArrayList<Note> targetNotes = InfonoteApplication.getTinyDB().getListObject(key, Note.class);
                        targetNotes.add(notes.get(note_position));

                        notes.remove(note_position);
                        adapter.notifyItemRemoved(note_position);

                        // Both lists are saved: this one first, then the target.
                        InfonoteApplication.getTinyDB().putListObject(mNoteKey, notes);
                        InfonoteApplication.getTinyDB().putListObject(key, targetNotes);

                        // Outside the trash, the parent CategoryNoteFragment is told so it can
                        // refresh the target category.
                        if(!mNoteKey.equals("trashcan"))
                            ((CategoryNoteFragment)getParentFragment()).notifyItemInserted(key);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The key from arguments wins when arguments exist. A missing list becomes empty and is
        // saved at once, so later reads of the key find a list.
        if (getArguments() != null)
            mNoteKey = getArguments().getString("extra_category_title");

        notes = InfonoteApplication.getTinyDB().getListObject(mNoteKey, Note.class);
        if (notes == null) notes = new ArrayList<>();
        InfonoteApplication.getTinyDB().putListObject(mNoteKey, notes);
    }

    @Override
    protected void initViews() {
        LogUtils.d("");

        binding = DataBindingUtil.bind(getView());
    }

    @Override
    protected void initEvents() {
        // The trash has no add button and gets its own action bar.
        if(mNoteKey.equals("trashcan")) {
            binding.FAButtonPlus.setVisibility(View.GONE);
            setTrashCanActionBar();
        }

        binding.FAButtonPlus.setColorNormal(InfonoteApplication.getAppColor());
        binding.FAButtonPlus.setColorPressed(InfonoteApplication.getAppColor());

        // With reverseLayout, position 0 sits at the bottom and higher positions stack upward.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);

        layoutManager.setStackFromEnd(true);
        binding.RecyclerViewNote.setLayoutManager(layoutManager);
        setRecyclerAdapter(false);
        binding.TextViewNoteNum.setVisibility(View.VISIBLE);

        setNoteIndex();

        // Keeps the visible-position counter current while scrolling.
        binding.RecyclerViewNote.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setNoteIndex();
            }
        });
    }

    /**
     * Moves every checked note to the category under key, then saves both lists and tells the
     * parent fragment.
     */
    public void changeCategoryCheckedNotes(String key) {
        if (!key.equals(mNoteKey)) {

            ArrayList<Note> target_notes = InfonoteApplication.getTinyDB().getListObject(key, Note.class);
            if (target_notes == null)
                target_notes = new ArrayList<>();

            // Checked notes are copied into the target in their current order.
            int i = 0;
            while (i < notes.size()) {
                if (notes.get(i).is_checked)
                    target_notes.add(notes.get(i));
                i++;
            }

            // Removal walks back to front, so each removal leaves the indices still to visit
            // unchanged. For example, with checks at 1 and 3 of 5 notes, it removes 3 and then 1.
            int j = notes.size() - 1;

            while (j >= 0) {
                if (notes.get(j).is_checked) {
                    notes.remove(j);
                    adapter.notifyItemRemoved(j);
                }
                j--;
            }
            // Clears the check on every note in the target list, including notes that were already
            // there.
            for(Note n: target_notes) {
                n.is_checked = false;
            }

            InfonoteApplication.getTinyDB().putListObject(key, target_notes);
            InfonoteApplication.getTinyDB().putListObject(mNoteKey, notes);
            setNoteIndex();

            ((CategoryNoteFragment)getParentFragment()).notifyItemInserted(key);
        }
    }

    @Override
    protected void loadData() {
        // The editor starts without extras, so its result lacks extra_note_editted and
        // onActivityResult treats it as a new note.
        binding.FAButtonPlus.setOnClickListener((view -> {

            Intent writeNoteIntent = new Intent(getActivity(), WriteNoteActivity.class);
            startActivityForResult(writeNoteIntent, WriteNoteActivity.REQUEST_CODE);

        }));
    }

    /**
     * Appends one note to the trash list. When the trash already holds more than 999 notes, the
     * oldest is dropped first, so a list of 1000 stays at 1000.
     */
    public void moveNoteToTrashCan(Note note) {
        ArrayList<Note> trashcanNotes = InfonoteApplication.getTinyDB().getListObject("trashcan", Note.class);

        if(trashcanNotes.size() > 999) trashcanNotes.remove(0);

        trashcanNotes.add(note);

        InfonoteApplication.getTinyDB().putListObject("trashcan", trashcanNotes);
    }

    public void moveNotesToTrashCan(ArrayList<Note> removed_notes) {
        // Trims the trash and appends for each note in turn, so the cap is checked before every
        // add.
        ArrayList<Note> trashcanNotes = InfonoteApplication.getTinyDB().getListObject("trashcan", Note.class);

        for(Note n : removed_notes) {
            if(trashcanNotes.size() > 999) trashcanNotes.remove(0);
            trashcanNotes.add(n);
        }
        InfonoteApplication.getTinyDB().putListObject("trashcan", trashcanNotes);

    }

    /**
     * Only marks the list as stale. The reload waits for setMenuVisibility(true) while the
     * fragment is resumed.
     */
    public void notifyItemInserted() {
        itemChanged = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WriteNoteActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Note note = data.getParcelableExtra("extra_note");
                // The editor reports whether this was an edit. A missing flag counts as a new
                // note.
                boolean isEdit = data.getBooleanExtra("extra_note_editted", false);
                if (isEdit)
                    changeNote(note);
                else
                    putNewNote(note);
            } else {
                // 그 전으로
                binding.RecyclerViewNote.scrollToPosition(editPosition);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each start reloads the saved list, which drops in-memory order such as an unsaved sort.
        // It rebuilds in normal mode, so check mode ends.
        notes = InfonoteApplication.getTinyDB().getListObject(mNoteKey, Note.class);
        if (notes == null) notes = new ArrayList<>();

        setRecyclerAdapter(false);
    }

    /**
     * Walks back to front so each removal leaves the indices still to visit unchanged. The removed
     * notes are collected in reverse list order and reach the trash in that order.
     */
    public void removeCheckedNotes() {
        ArrayList<Note> removed_notes = new ArrayList<>();
        int i = (notes.size() - 1);
        while (i >= 0) {
            if (notes.get(i).is_checked) {
                removed_notes.add(notes.remove(i));

                adapter.notifyItemRemoved(i);
                LogUtils.d("removed:" + i);
            }
            i--;
        }

        moveNotesToTrashCan(removed_notes);

        InfonoteApplication.getTinyDB().putListObject(mNoteKey, notes);

        setNoteIndex();
    }

    public void setCheckMode(boolean b) {
        // Keeps the mode and rebuilds the adapter so rows bind with or without checkboxes.
        isCheckMode = b;
        setRecyclerAdapter(isCheckMode);
    }

    public void setCheckStatus(boolean is_checked) {
        // Sets every note's check, then rebuilds in check mode so the boxes redraw.
        for (Note n : notes) n.is_checked = is_checked;
        setRecyclerAdapter(true);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if (menuVisible) {
            // Reloads only when the fragment is resumed and the flag is set, then clears the flag.
            // If the fragment is not resumed, the flag stays for a later call.
            if (isResumed() && itemChanged) {
                LogUtils.d("itemchanged:" + mNoteKey);
                notes = InfonoteApplication.getTinyDB().getListObject(mNoteKey, Note.class);
                if (notes == null) notes = new ArrayList<>();

                setRecyclerAdapter(false);

                itemChanged = false;
            }
        }
    }

    /**
     * Shows the last visible position plus one over the item count. For example, with 12 notes and
     * last visible position 4 it shows "5/12"; an empty list shows "0/0".
     */
    public void setNoteIndex() {
        if (notes.size() > 0) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) binding.RecyclerViewNote.getLayoutManager());
            int itemCount = layoutManager.getItemCount();

            int curItemIndex = layoutManager.findLastVisibleItemPosition() + 1;

            binding.TextViewNoteNum.setText(curItemIndex + "/" + itemCount);
        } else {
            binding.TextViewNoteNum.setText("0/0");
        }
    }

    public void setTrashCanActionBar() {
        // Casts the host to MainActivity to reach its action bar. The right button asks for
        // confirmation before calling removeAllNotes.
        SetodioLoadActionBar actionBar = ((MainActivity) getActivity()).mActionBar;
        actionBar.clearRightButton();

        actionBar.setTitle(getString(R.string.category_trashcan));
        actionBar.setRightButton(R.drawable.ic_delete_sweep);

        actionBar.setOnRightButtonClickListener(v -> {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.delete_all))
                    .setMessage(getString(R.string.delete_all_des))
                    .setPositiveButton(getString(R.string.okay), (dialog, which) -> removeAllNotes())
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show();
        });

    }

    /**
     * Sorts ascending by created_at, so the newest note is last and therefore drawn on top. The
     * sorted order is not saved here, but the next save of notes (remove, drag, move) writes it as
     * it stands. An edit does not: the editor stops this screen, and onStart reloads the saved order.
     */
    public void sortLatest() {

        Collections.sort(notes, new Comparator<Note>() {
            @Override
            public int compare(Note o1, Note o2) {
                // Returns 1 when o1 is newer, which gives ascending created_at order.
                if(o2.created_at < o1.created_at) {
                    return 1;
                }
                else if(o2.created_at > o1.created_at) { return -1;}

                return 0;
            }
        });

        for(Note n : notes) {
            LogUtils.d(n.content);
        }


        setRecyclerAdapter(false);
        setNoteIndex();
    }

    public void sortOld() {
        // Descending by created_at, so the oldest note is last and drawn on top. Like sortLatest,
        // the order is not saved here.
        Collections.sort(notes, new Comparator<Note>() {
            @Override
            public int compare(Note o1, Note o2) {
                if(o2.created_at > o1.created_at) {
                    return 1;
                }
                else if(o2.created_at < o1.created_at) { return -1;}

                return 0;
            }
        });

        for(Note n : notes) {
            LogUtils.d(n.content);
        }

        setRecyclerAdapter(false);
        setNoteIndex();
    }

    public void sortUser() {
        // Reloads the saved list, which holds the order last written by a drag, removal or move.
        notes = InfonoteApplication.getTinyDB().getListObject(mNoteKey, Note.class);

        for(Note n : notes) {
            LogUtils.d(n.content);
        }

        setRecyclerAdapter(false);
        setNoteIndex();
    }
}
