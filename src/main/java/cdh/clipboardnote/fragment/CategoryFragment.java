/*
 * Shows the category list as a reorderable list and lets the user add, rename and remove
 * categories, saving every change to the "category_list" entry in TinyDB. The adapter is built
 * over the application's shared category list, so additions, renames, removals and drag reorders
 * all change that one list. Each change is written back to storage and then reported to the
 * adapter. Each row shows how many notes are stored under that category's key. Removing a category
 * moves its notes into the "trashcan" list and deletes its own entry.
 */
package cdh.clipboardnote.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.MainActivity;
import cdh.clipboardnote.R;
import cdh.clipboardnote.SetodioLoadActionBar;
import cdh.clipboardnote.Util.DateUtil;
import cdh.clipboardnote.Util.PremiumUtil;
import cdh.clipboardnote.Util.TinyDBUtil;
import cdh.clipboardnote.databinding.FragmentNoteBinding;
import cdh.clipboardnote.model.Category;
import cdh.clipboardnote.model.Note;
import cdh.clipboardnote.view.EditTextInAlertDialog;
import cdh.clipboardnote.viewholder.CategoryViewHolder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.setodio.basemodule.BaseFragment;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment {

    public static final String TAG = "CategoryFragment";

    protected FragmentNoteBinding binding;

    protected BaseItemDraggableAdapter<Category, CategoryViewHolder> adapter;

    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind( getView() );

    }

    @Override
    protected void initEvents() {
        setCategoryActionBar();

        binding.FAButtonPlus.setImageResource(R.drawable.fab_add);
        binding.FAButtonPlus.setColorNormal(InfonoteApplication.getAppColor());
        binding.FAButtonPlus.setColorPressed(InfonoteApplication.getAppColor());
        binding.RecyclerViewNote.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new BaseItemDraggableAdapter<Category, CategoryViewHolder>(R.layout.viewholder_category, InfonoteApplication.getCategoryList()) {
            @Override
            protected void convert(CategoryViewHolder helper, Category item) {
                bindCategory(helper, item);
            }

            protected void bindCategory( final CategoryViewHolder holder, final Category category ) {

                holder.mBinding.setCategory( category );
                // The body is the number of notes stored in TinyDB under this category's key, read
                // fresh each time the row is bound.
                holder.setBody(InfonoteApplication.getTinyDB().getListObject(category.key, Note.class).size());

                // The index is looked up with indexOf when the click happens, not taken from the
                // bind, so it reflects the list order after any drag reordering.
                holder.setOnItemClickListener( v -> {
                    moreButtonClicked( holder.mBinding.ImageViewMore, InfonoteApplication.getCategoryList().indexOf(category) );
                });

                LogUtils.d("item key:" + category.key + " category_clipboard_key:clipboard");

                // The category keyed "clipboard" is drawn bold. It is also the one category that
                // removeCategory refuses to delete.
                if( category.key.equals("clipboard") ) {
                    holder.mBinding.TextViewTitle.setTypeface( Typeface.DEFAULT_BOLD );
                }else{
                    holder.mBinding.TextViewTitle.setTypeface( Typeface.DEFAULT );

                }
            }
        };

        // Rows can be dragged through this callback. Swipe directions are set on it, but only
        // dragging is enabled on the adapter.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(binding.RecyclerViewNote);
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        adapter.enableDragItem(mItemTouchHelper);

        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag start");

                Vibrator vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());


            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag end");

                // The adapter was given the application's category list itself, so the drag has
                // already reordered that list. Writing it here saves the new order.
                InfonoteApplication.getTinyDB().putListObject( "category_list", InfonoteApplication.getCategoryList() );

                adapter.notifyDataSetChanged();
            }
        };

        adapter.setOnItemDragListener(listener);
        binding.RecyclerViewNote.setAdapter( adapter );

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap on the row itself opens the rename dialog for that position.
                showCategoryDialog( position );
            }
        });
    }

    /**
     * Shows the edit/remove popup for a category. The position is captured now and is used later,
     * when a menu item is picked.
     */
    final void moreButtonClicked( View v, final int position ) {

        android.support.v7.widget.PopupMenu popup = new android.support.v7.widget.PopupMenu(v.getContext(), v );
        MenuInflater menuInflater = popup.getMenuInflater();
        menuInflater.inflate(R.menu.menu_category, popup.getMenu());
        popup.setOnMenuItemClickListener(new android.support.v7.widget.PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_edit_name:
                        showCategoryDialog(position);
                        break;
                    case R.id.item_remove:
                        removeCategory( position );
                        break;
                }

                return false;
            }
        });

        popup.show();
    }

    @Override
    protected void loadData() {

        // Free users may only add a category while there are fewer than 5. With 4 categories the
        // dialog opens; with 5 the premium payment dialog opens instead. Premium users have no
        // limit.
        binding.FAButtonPlus.setOnClickListener( v -> {

            if(TinyDBUtil.isPremium() ) {
                showCategoryDialog(-1);
            }else {
                if (InfonoteApplication.getCategoryList().size() < 5) {
                    showCategoryDialog(-1);
                } else {
                    PremiumUtil.showPremiumPaymentDialog(getContext(), getString(R.string.if_more_category_need_premium));
                }
            }

        });

    }

    /**
     * A position of -1 means a new category. Any other value is the list index of the category to
     * rename.
     */
    private void showCategoryDialog( final int position ) {

        EditTextInAlertDialog input = new EditTextInAlertDialog(getActivity());
        input.setHint(getString(R.string.enter_category_name));

        AlertDialog d = new AlertDialog.Builder( getActivity() )
                .setView(input)
                .setNegativeButton( R.string.cancel, null )
                .setPositiveButton( R.string.okay , (dialogInterface, i) -> {

                    String newCategoryTitle = input.getText().toString();

                    if( newCategoryTitle.isEmpty() ) {
                        showShortToast( getString(R.string.enter_correct_category_name) );
                        // Pressing the positive button closes the dialog by itself, so an empty
                        // name reopens a fresh dialog for the same position.
                        showCategoryDialog( position );
                        return;
                    }

                    if(position == -1){
                        addCategory( newCategoryTitle );
                    }else {
                        editCategory( newCategoryTitle, position );
                    }
                })
                .create();

        d.setTitle(getString(position == -1 ? R.string.new_category : R.string.edit_category_name));
        d.show();
        // This is set on the window after show() so that the keyboard opens together with the
        // dialog.
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard's Done key does the same as OK. On an empty name it shows the toast
                // but keeps this dialog open. Otherwise it closes the dialog itself, because no
                // button was pressed.
                if( actionId == EditorInfo.IME_ACTION_DONE ) {
                    String newCategoryTitle = input.getText().toString();

                    if( newCategoryTitle.isEmpty() ) {
                        showShortToast(getString(R.string.enter_correct_category_name));
                    } else {
                        if( position == -1 ) {
                            addCategory(newCategoryTitle);
                        } else {
                            editCategory(newCategoryTitle, position);
                        }
                        d.dismiss();
                    }
                }

                return false;
            }
        });
    }

    private void addCategory(String categoryTitle) {
        // The key is the title with the current time appended. Two categories with the same name
        // still get different note-storage keys, as long as the times differ.
        Category category = new Category( categoryTitle + DateUtil.getCurrentTime(), categoryTitle );
        InfonoteApplication.getCategoryList().add(category);
        InfonoteApplication.getTinyDB().putListObject("category_list", InfonoteApplication.getCategoryList() );

        // The new category was appended, so its index is size - 1. For example, a list of 3
        // becomes 4, and item 3 is inserted.
        adapter.notifyItemInserted(InfonoteApplication.getCategoryList().size() - 1);

    }

    private void editCategory(String categoryTitle, int position) {
        // Only the name changes. The key stays the same, so the notes stored under it stay with
        // the category.
        InfonoteApplication.getCategoryList().get(position).name = categoryTitle;
        InfonoteApplication.getTinyDB().putListObject("category_list", InfonoteApplication.getCategoryList());

        adapter.notifyItemChanged(position);
    }

    private void removeCategory(final int position) {

        final Category category = InfonoteApplication.getCategoryList().get(position);

        // The clipboard category is refused before any confirmation dialog is shown.
        if(category.key.equals("clipboard")){
            ToastUtils.showLong(getString(R.string.cannot_remove_clipboard_category, getString(R.string.category_clipboard)));
            return;
        }

        new AlertDialog.Builder( getActivity() )
                .setTitle( getString(R.string.remove_category) )
                .setMessage( getString(R.string.really_remove_category) )
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.okay , (dialogInterface, i) -> {

                    // The category is removed at the position captured when the menu opened. The
                    // adapter is then told, and the shortened list is saved.
                    InfonoteApplication.getCategoryList().remove(position);

                    adapter.notifyItemRemoved(position);
                    InfonoteApplication.getTinyDB().putListObject("category_list", InfonoteApplication.getCategoryList());

                    // move note to trash-can

                    ArrayList<Note> noteList = InfonoteApplication.getTinyDB().getListObject(category.key, Note.class);
                    // The removed category's notes are appended to the existing "trashcan" list.
                    // Only after that is the category's own storage key deleted.
                    ArrayList<Note> trashcanNoteList = InfonoteApplication.getTinyDB().getListObject("trashcan", Note.class);
                    trashcanNoteList.addAll(noteList);
                    InfonoteApplication.getTinyDB().putListObject( "trashcan", trashcanNoteList );

                    InfonoteApplication.getTinyDB().remove(category.key);
                    LogUtils.d(getString(R.string.removed_category, category.name));
                })
                .show();
    }

    private void setCategoryActionBar() {

        // This cast requires the fragment to be hosted by MainActivity.
        SetodioLoadActionBar actionBar = ((MainActivity)getActivity()).mActionBar;
        actionBar.clearRightButton();
        actionBar.setTitle( getString( R.string.category ) );

    }
}
