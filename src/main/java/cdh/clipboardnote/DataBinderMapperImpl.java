/*
 * Resolves Android data-binding requests for this app's thirteen layouts. A static table turns an
 * R.layout id into a small local number; getDataBinder switches on that number, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding class.
 * getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString turns
 * the property ids declared in BR into their names. collectDependencies hands the binding
 * library's own base-adapter mapper to the framework alongside this one.
 */
package cdh.clipboardnote;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cdh.clipboardnote.databinding.ActionbarSetodioLoadBindingImpl;
import cdh.clipboardnote.databinding.ActivityMainBindingImpl;
import cdh.clipboardnote.databinding.ActivityNoteDetailBindingImpl;
import cdh.clipboardnote.databinding.ActivityPaymentBindingImpl;
import cdh.clipboardnote.databinding.ActivityShareTextBindingImpl;
import cdh.clipboardnote.databinding.ActivityWriteNoteBindingImpl;
import cdh.clipboardnote.databinding.DialogChoiceColorBindingImpl;
import cdh.clipboardnote.databinding.FragmentNoteBindingImpl;
import cdh.clipboardnote.databinding.FragmentUppertabViewpagerBindingImpl;
import cdh.clipboardnote.databinding.LayoutNoticeBoxBindingImpl;
import cdh.clipboardnote.databinding.LayoutPremiumItemBindingImpl;
import cdh.clipboardnote.databinding.ViewholderCategoryBindingImpl;
import cdh.clipboardnote.databinding.ViewholderNoteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts" in getDataBinder.
   */
  private static final int LAYOUT_ACTIONBARSETODIOLOAD = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYNOTEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYPAYMENT = 4;

  private static final int LAYOUT_ACTIVITYSHARETEXT = 5;

  private static final int LAYOUT_ACTIVITYWRITENOTE = 6;

  private static final int LAYOUT_DIALOGCHOICECOLOR = 7;

  private static final int LAYOUT_FRAGMENTNOTE = 8;

  private static final int LAYOUT_FRAGMENTUPPERTABVIEWPAGER = 9;

  private static final int LAYOUT_LAYOUTNOTICEBOX = 10;

  private static final int LAYOUT_LAYOUTPREMIUMITEM = 11;

  private static final int LAYOUT_VIEWHOLDERCATEGORY = 12;

  private static final int LAYOUT_VIEWHOLDERNOTE = 13;

  /**
   * Maps each R.layout id to one of the local constants above, sized for the 13 entries filled in
   * the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_setodio_load, LAYOUT_ACTIONBARSETODIOLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_detail, LAYOUT_ACTIVITYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_text, LAYOUT_ACTIVITYSHARETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_note, LAYOUT_ACTIVITYWRITENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choice_color, LAYOUT_DIALOGCHOICECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_uppertab_viewpager, LAYOUT_FRAGMENTUPPERTABVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notice_box, LAYOUT_LAYOUTNOTICEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_premium_item, LAYOUT_LAYOUTPREMIUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_category, LAYOUT_VIEWHOLDERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_note, LAYOUT_VIEWHOLDERNOTE);
  }

  /**
   * Returns a one-element list holding the mapper from the binding library's baseAdapters package,
   * so its mappings are available next to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.activity_main looks
   * up local id 2, and a view tagged "layout/activity_main_0" yields an ActivityMainBindingImpl;
   * the same layout with any other tag throws IllegalArgumentException, and a layout id absent
   * from the table returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so unrelated layouts never
      // trigger the missing-tag RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, and that string must match the one registered
      // for the same layout in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARSETODIOLOAD: {
          if("layout/actionbar_setodio_load_0".equals(tag)) {
            return new ActionbarSetodioLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_setodio_load is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEDETAIL: {
          if("layout/activity_note_detail_0".equals(tag)) {
            return new ActivityNoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARETEXT: {
          if("layout/activity_share_text_0".equals(tag)) {
            return new ActivityShareTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITENOTE: {
          if("layout/activity_write_note_0".equals(tag)) {
            return new ActivityWriteNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOICECOLOR: {
          if("layout/dialog_choice_color_0".equals(tag)) {
            return new DialogChoiceColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choice_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTE: {
          if("layout/fragment_note_0".equals(tag)) {
            return new FragmentNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPPERTABVIEWPAGER: {
          if("layout/fragment_uppertab_viewpager_0".equals(tag)) {
            return new FragmentUppertabViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_uppertab_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTICEBOX: {
          if("layout/layout_notice_box_0".equals(tag)) {
            return new LayoutNoticeBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notice_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMITEM: {
          if("layout/layout_premium_item_0".equals(tag)) {
            return new LayoutPremiumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCATEGORY: {
          if("layout/viewholder_category_0".equals(tag)) {
            return new ViewholderCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERNOTE: {
          if("layout/viewholder_note_0".equals(tag)) {
            return new ViewholderNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_note is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each of the
    // thirteen cases either returns or throws.
    return null;
  }

  /**
   * Multi-view variant: returns null for a null or empty array; for a known layout it still
   * requires the first view to carry a tag, but no case here builds a binding, so every path that
   * does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], which would otherwise fail on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view tag into its R.layout id, e.g. "layout/fragment_note_0" gives
   * R.layout.fragment_note; a null or unregistered tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check guards the unboxing, because HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a BR id's name: 2 gives "payment", while an id with no entry, such as 4, gives null
   * from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverse table of the BR constants; it holds four entries, one per field in BR, and must be
   * kept in step with them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "note");
      sKeys.put(2, "payment");
      sKeys.put(3, "category");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId; its keys are the same strings getDataBinder compares
   * against, so both must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/actionbar_setodio_load_0", R.layout.actionbar_setodio_load);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_note_detail_0", R.layout.activity_note_detail);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_share_text_0", R.layout.activity_share_text);
      sKeys.put("layout/activity_write_note_0", R.layout.activity_write_note);
      sKeys.put("layout/dialog_choice_color_0", R.layout.dialog_choice_color);
      sKeys.put("layout/fragment_note_0", R.layout.fragment_note);
      sKeys.put("layout/fragment_uppertab_viewpager_0", R.layout.fragment_uppertab_viewpager);
      sKeys.put("layout/layout_notice_box_0", R.layout.layout_notice_box);
      sKeys.put("layout/layout_premium_item_0", R.layout.layout_premium_item);
      sKeys.put("layout/viewholder_category_0", R.layout.viewholder_category);
      sKeys.put("layout/viewholder_note_0", R.layout.viewholder_note);
    }
  }
}
