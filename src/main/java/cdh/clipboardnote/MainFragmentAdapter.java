/*
 * Maps the four navigator positions to fragments and tags for FragmentNavigator. Position 0 is the
 * category note list (created with false), 1 is categories, 2 is trash as a NoteFragment given
 * "trashcan", and 3 is search. MainActivity passes these constants to showFragment. Any other
 * position yields null from both onCreateFragment and getTag.
 */
package cdh.clipboardnote;

import android.support.v4.app.Fragment;

import cdh.clipboardnote.fragment.CategoryFragment;
import cdh.clipboardnote.fragment.CategoryNoteFragment;
import cdh.clipboardnote.fragment.NoteFragment;
import cdh.clipboardnote.fragment.SearchNoteFragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

public class MainFragmentAdapter implements FragmentNavigatorAdapter {


  public static final int FRAGMENT_CATEGORY_NOTE = 0;
  public static final int FRAGMENT_CATEGORY = 1;
  public static final int FRAGMENT_TRASH = 2;
  public static final int FRAGMENT_SEARCH_NOTE = 3;

  @Override
  public Fragment onCreateFragment( int position ) {

    Fragment fragment = null;
    switch ( position ) {

      case FRAGMENT_CATEGORY_NOTE:
        fragment = CategoryNoteFragment.newInstance( false );
        break;

      case FRAGMENT_CATEGORY:
        fragment = CategoryFragment.newInstance();
        break;

      case FRAGMENT_TRASH:
        fragment = NoteFragment.newInstance( "trashcan" );
        break;

      case FRAGMENT_SEARCH_NOTE:
        fragment = SearchNoteFragment.newInstance();
        break;
    }
    return fragment;
  }

  // 프래그먼트 갯수 반환
  @Override
  public int getCount() {
    // Must equal the number of FRAGMENT_ constants, covering positions 0 to 3.
    return 4;
  }

  @Override
  public String getTag( int position ) {

    String tag = null;
    switch ( position ) {

      case FRAGMENT_CATEGORY_NOTE:
        tag = CategoryNoteFragment.TAG;
        break;
      case FRAGMENT_CATEGORY:
        tag = CategoryFragment.TAG;
        break;
      case FRAGMENT_TRASH:
        tag = NoteFragment.TAG;
        break;
      case FRAGMENT_SEARCH_NOTE:
        tag = SearchNoteFragment.TAG;
        break;

    }
    return tag;
  }
}
