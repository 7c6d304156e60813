/*
 * Searches every stored note as the user types into the action bar's text field and lists the
 * matches. The query is substring-matched against each note's title and content across all
 * categories kept in TinyDB. The notes list is shared: the TextWatcher clears and refills it, and
 * the adapter shows that same list and is refreshed after each change. Tapping a result can copy
 * its body to the clipboard or open SmartActionActivity with that body.
 */
package cdh.clipboardnote.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.MainActivity;
import cdh.clipboardnote.R;
import cdh.clipboardnote.SetodioLoadActionBar;
import cdh.clipboardnote.Util.StringUtil;
import cdh.clipboardnote.activity.SmartActionActivity;
import cdh.clipboardnote.databinding.FragmentNoteBinding;
import cdh.clipboardnote.model.Category;
import cdh.clipboardnote.model.Note;
import cdh.clipboardnote.viewholder.NoteViewHolder;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.setodio.basemodule.BaseFragment;

import in.srain.cube.clipboardcompat.ClipboardManagerCompatFactory;

import java.util.ArrayList;

public class SearchNoteFragment extends BaseFragment {
    public static final String TAG = SearchNoteFragment.class.getSimpleName();

    protected FragmentNoteBinding binding;

    protected BaseItemDraggableAdapter<Note, NoteViewHolder> adapter;
    /**
     * The one list the adapter is built on, so it must exist before setRecyclerAdapter runs; the
     * watcher changes it in place and never replaces it.
     */
    protected ArrayList<Note> notes;



    public static SearchNoteFragment newInstance(){
        return new SearchNoteFragment();
    }

    private void setRecyclerAdapter(){
        // The adapter keeps the notes reference itself, which is why later clear/add calls show up
        // after notifyDataSetChanged.
        adapter = new BaseItemDraggableAdapter<Note, NoteViewHolder>(R.layout.viewholder_note, notes) {
            @Override
            protected void convert(NoteViewHolder helper, Note item) {
                bindItem(helper, item);
            }

            protected void bindItem(NoteViewHolder holder, final Note item) {
                holder.onBindView(item);
                // The first listener copies the note body to the clipboard, the second slot is
                // null, and the third starts SmartActionActivity with the body under
                // extra_note_body.
                holder.setClickListener(view -> {
                    ClipboardManagerCompatFactory
                            .create(SearchNoteFragment.this.getContext())
                            .setText(item.content);
                }, null, view -> {
                    Intent intent = new Intent(SearchNoteFragment.this.getContext(), SmartActionActivity.class);
                    // The intent carries FLAG_ACTIVITY_NEW_TASK, so the activity opens in a new
                    // task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("extra_note_body", item.content);
                    SearchNoteFragment.this.startActivity(intent);
                });
            }
        };
        binding.RecyclerViewNote.setAdapter(adapter);


    }
    private void setSearchNoteActionBar(){
        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        MainActivity activity = ((MainActivity) getActivity());
        SetodioLoadActionBar actionBar = activity.mActionBar;
        // Right-side buttons from the screen shown earlier are removed before the search field is
        // set up.
        actionBar.clearRightButton();

        actionBar.setTitle("");
        actionBar.setVisibilityEditText(getString(R.string.enter_search_content),
                View.VISIBLE,
                new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.d(editable);
                // Clearing first means an emptied query shows an empty list, not the last results.
                notes.clear();
                if(editable.length() > 0){
                    // The category_list entry holds the categories, and each category's key is in
                    // turn the TinyDB key for its notes.
                    ArrayList<Category> categories = InfonoteApplication.getTinyDB()
                            .getListObject("category_list",
                                    Category.class);
                    for(Category category : categories){
                        ArrayList<Note> categoryNotes = InfonoteApplication.getTinyDB()
                                .getListObject(category.key, Note.class);
                        for(Note note : categoryNotes){

                            // Matching is case-sensitive and skips null or empty fields; query
                            // "abc" matches title "xabcx" but not "ABC", and a note matching in
                            // both fields is added once.
                            if((!StringUtil.isNullOrEmpty(note.content) && note.content.contains(editable)) ||
                                    (!StringUtil.isNullOrEmpty(note.title) && note.title.contains(editable))){
                                LogUtils.d("edittable : " + editable + "note : " + note.content);
                                notes.add(note);
                            }
                        }
                    }
                }
                // initEvents installs this watcher before setRecyclerAdapter, so the adapter can
                // still be null when text first changes.
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }





            }
        });
        actionBar.setLeftButton(R.drawable.ic_close);
        // The close button leaves search and goes back to the category note screen.
        actionBar.setOnLeftButtonClickListener(view -> {
            ((MainActivity) getActivity()).goCategoryNoteFragment();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        notes = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(getView());
    }

    @Override
    protected void initEvents() {
        setSearchNoteActionBar();
        binding.RecyclerViewNote.setLayoutManager(new LinearLayoutManager(getContext()));
        // The shared fragment_note layout carries a floating button, hidden on this screen.
        binding.FAButtonPlus.setVisibility(View.GONE);
        setRecyclerAdapter();
    }

    @Override
    protected void loadData() {

    }




}
