/*
 * Shows one NoteFragment tab per category. Each page's argument "extra_category_title" carries the
 * category key, and tab titles are the category names. In normal mode the action bar gets search,
 * select and sort buttons, and the second button switches a check mode. In check mode the tabs are
 * hidden and the same buttons move or delete the checked notes of the current page;
 * cancelCheckMode restores the normal bar. In dialog mode the action bar is left alone and a
 * button opens the main app instead.
 */
package cdh.clipboardnote.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.MainActivity;
import cdh.clipboardnote.R;
import cdh.clipboardnote.SetodioLoadActionBar;
import cdh.clipboardnote.model.Category;

import com.blankj.utilcode.util.LogUtils;
import com.setodio.basemodule.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.setodio.basemodule.smarttablayout.utils.v4.FragmentPagerItems;

public class CategoryNoteFragment extends UpperTabViewPagerFragment {

    public static final String TAG = "CategoryNoteFragment";

    private boolean isDialog = false;
    private boolean isCheckMode = false;

    public static CategoryNoteFragment newInstance( boolean isDialog ) {
        CategoryNoteFragment fragment  = new CategoryNoteFragment();
        // The mode is set directly on the instance. initEvents and createPagerItems read it when
        // they run.
        fragment.isDialog = isDialog;

        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {
        super.initEvents();

        if(!isDialog) {
            setNoteActionBar();
        }else{
            // In dialog mode the action bar is not touched. An open-app button is shown instead.
            binding.ButtonAppOpen.setVisibility(View.VISIBLE);
            binding.ButtonAppOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent( getContext(), MainActivity.class);
                    // These flags start MainActivity in a new task and clear any existing task
                    // first.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    public void cancelCheckMode() {
        // Leaves check mode. It rebuilds the normal action bar, shows the tabs again, re-enables
        // paging, turns off checking on the current page and tells the activity.
        SetodioLoadActionBar actionBar = ((MainActivity) getActivity()).mActionBar;
        ((MainActivity) getActivity()).setActionBar();
        setNoteActionBar();
        actionBar.setVisibleSelectAllCheckBox(View.GONE);

        binding.TabLayout.setVisibility(View.VISIBLE);
        binding.ViewPager.setPagingEnabled( true );
        ((NoteFragment) pagerAdapter.getPage(binding.ViewPager.getCurrentItem())).setCheckMode(false);
        isCheckMode = false;

        ((MainActivity) getActivity()).setCheckMode( false );

    }

    @Override
    protected void createPagerItems() {

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());

        if(isDialog){

            // 먼저 클립보드 카테고리를 탭으로 추가한다라. (다이얼로그 상태일때만 이렇게한다라)

            for( Category category : InfonoteApplication.getCategoryList() ) {

                if(category.key.equals("clipboard")) {
                    Bundle bundle = new Bundle();
                    bundle.putString( "extra_category_title", category.key );
                    creator.add( category.name, NoteFragment.class, bundle);

                }
            }

            // The second pass adds every other category in list order. For example, categories [A,
            // clipboard, B] become tabs clipboard, A, B in dialog mode, but stay A, clipboard, B
            // otherwise.
            for( Category category : InfonoteApplication.getCategoryList() ) {
                if(category.key.equals("clipboard")) {
                    continue;
                }

                Bundle bundle = new Bundle();
                bundle.putString( "extra_category_title", category.key );
                creator.add( category.name, NoteFragment.class, bundle);

            }
        }else {


            for (Category category : InfonoteApplication.getCategoryList()) {
                Bundle bundle = new Bundle();
                bundle.putString( "extra_category_title", category.key );
                creator.add( category.name, NoteFragment.class, bundle);

            }
        }

        FragmentPagerItems pages = creator.create();

        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        // With N categories the limit is N - 1, so the neighbouring pages cover every tab. This is
        // meant to keep all pages alive for the loops that call getPage on each index. The
        // ViewPager treats any value below 1 as 1.
        binding.ViewPager.setOffscreenPageLimit( InfonoteApplication.getCategoryList().size() - 1 );
    }

    /**
     * Left empty because pagerAdapter is already assigned in createPagerItems.
     */
    @Override
    protected void createPagerAdapter() {

    }

    ////////////////////////////////
    // Custom methods
    ////////////////////////////////

    public void notifyItemInserted( String categoryKey ) {
        LogUtils.d( "categoryKey : " + categoryKey );
        // Each page is found by the category key it was built with, since dialog mode puts the
        // clipboard tab first and the tabs then differ from list order.
        for(int i = 0; i < InfonoteApplication.getCategoryList().size(); i++ ) {
            // Any page built with a matching key refreshes its list.
            if( pagerAdapter.getPage(i).getArguments().getString("extra_category_title").equals(categoryKey) ) {
                ((NoteFragment)pagerAdapter.getPage(i)).notifyItemInserted();
            }
        }
    }

    public void setNoteActionBar() {

        // Any exception thrown while the action bar is wired up is caught and ignored, so the
        // method returns quietly.
        try {
            SetodioLoadActionBar actionBar = ((MainActivity) getActivity()).mActionBar;
            actionBar.setTitle( getString( R.string.app_name ) );
            actionBar.clearRightButton();
            actionBar.setRightButton( R.drawable.ic_search );
            actionBar.setRightButton2( R.drawable.ic_select_all );
            actionBar.setRightButton3( R.drawable.ic_sort );
            // The first right button searches outside check mode. In check mode its icon becomes
            // open-in-new and it moves the checked notes.
            actionBar.setOnRightButtonClickListener(v -> {
                if( !isCheckMode ) {
                    ((MainActivity) getActivity()).goSearchNoteFragment();
                }else {
                    showMoveCategoryDialog();
                }
            });

            // The second right button enters check mode. Once in check mode it shows the delete
            // icon and asks before deleting the checked notes.
            actionBar.setOnRightButton2ClickListener( v -> {

                if(!isCheckMode) {
                    isCheckMode = true;

                    ((MainActivity) getActivity()).setCheckMode( true );

                    // Hiding the tabs and stopping paging keeps the user on one page. Select-all,
                    // move and delete all act on the page at getCurrentItem.
                    binding.TabLayout.setVisibility(View.GONE);
                    binding.ViewPager.setPagingEnabled( false );

                    actionBar.setTitle("");
                    actionBar.setLeftButton( R.drawable.ic_close );
                    actionBar.setOnLeftButtonClickListener( view -> {
                        cancelCheckMode();
                    });
                    actionBar.setRightButton( R.drawable.ic_open_in_new );
                    actionBar.setRightButton2( R.drawable.ic_delete );
                    actionBar.setRightButton3( 0 );
                    actionBar.setVisibleSelectAllCheckBox(View.VISIBLE);
                    actionBar.setSelectAllCheckListener( new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged( CompoundButton compoundButton, boolean b) {
                            // Select-all checks or clears the notes on the current page only.
                            actionBar.setSelectAllCheckBox( b );
                            ((NoteFragment) pagerAdapter.getPage(binding.ViewPager.getCurrentItem()) ).setCheckStatus(b);
                        }
                    } );

                    ((NoteFragment) pagerAdapter.getPage(binding.ViewPager.getCurrentItem())).setCheckMode(true);

                }else{
                    String title = getString( R.string.delete_check_note );
                    String message = getString( R.string.delete_check_note_des );

                    new AlertDialog.Builder( getContext() )
                            .setTitle( title )
                            .setMessage( message )
                            .setPositiveButton( getString( R.string.okay ),(dialog,  which) -> {
                                ((NoteFragment) pagerAdapter.getPage(binding.ViewPager.getCurrentItem())).removeCheckedNotes();
                                // After deleting, check mode is left and the normal bar comes
                                // back.
                                cancelCheckMode();
                            })
                            .setNegativeButton( getString(R.string.cancel), null )
                            .show();
                }


            });

            actionBar.setOnRightButton3ClickListener( v -> {
                PopupMenu popupMenu = new PopupMenu( v.getContext(), v );
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate( R.menu.menu_note_sort, popupMenu.getMenu() );

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        if( item.getItemId() == R.id.item_sort_user ) {
                            // Each sort choice is applied to every page, one per category index,
                            // so all tabs use the same order.
                            for(int i = 0; i < InfonoteApplication.getCategoryList().size(); i++ ) {
                                ((NoteFragment) pagerAdapter.getPage(i)).sortUser();
                            }

                        } else if( item.getItemId() == R.id.item_sort_old ) {
                            for(int i = 0; i < InfonoteApplication.getCategoryList().size(); i++ ) {
                                ((NoteFragment) pagerAdapter.getPage(i)).sortOld();
                            }

                        } else if( item.getItemId() == R.id.item_sort_latest ) {
                            for(int i = 0; i < InfonoteApplication.getCategoryList().size(); i++ ) {
                                ((NoteFragment) pagerAdapter.getPage(i)).sortLatest();
                            }

                        }

                        // Returning true marks the menu click as handled.
                        return true;
                    }
                });

                popupMenu.show();
            });
        }catch( Exception e ) {

        }
    }

    private void showMoveCategoryDialog() {


        // Names are added in category-list order, so the chosen row index "which" is also the
        // index into getCategoryList.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice);

        for(Category category : InfonoteApplication.getCategoryList() ) {
            adapter.add( category.name );
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle( getString( R.string.choice_move_category ) )
                .setAdapter(adapter, (dialog, which) -> {

                    String categoryKey = InfonoteApplication.getCategoryList().get(which).key;

                    ((NoteFragment) pagerAdapter.getPage(binding.ViewPager.getCurrentItem())).changeCategoryCheckedNotes(categoryKey);

                    // After the checked notes move, check mode is left.
                    cancelCheckMode();
                })
                .setNegativeButton( getString(R.string.cancel), null );

        builder.show();
    }
}
