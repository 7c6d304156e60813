/*
 * Wraps a support ActionBar whose custom view is the actionbar_setodio_load layout, and offers
 * setters for its title, a left button, up to three right icon buttons, a search EditText and a
 * select-all CheckBox. Each constructor installs the custom view, binds it into actionBarBinding,
 * sets the background and sets the title. Every other method works through that binding, so none
 * may run before a constructor finishes. The title and the search field share the bar: attaching a
 * search watcher hides the title, and removing it shows the title again. One TextWatcher is
 * remembered so it can be detached later.
 */
package cdh.clipboardnote;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import cdh.clipboardnote.databinding.ActionbarSetodioLoadBinding;

import com.setodio.basemodule.AppCompatPreferenceActivity;

public class SetodioLoadActionBar {
    /**
     * Binding for the custom view; it is set in every constructor and read by every other method.
     */
    ActionbarSetodioLoadBinding actionBarBinding;

    private ActionBar mActionBar;

    /**
     * The watcher last attached by setVisibilityEditText, kept so a later call with a null watcher
     * can remove it.
     */
    private TextWatcher mEditTextTextWatcher;
    /**
     * This constructor shows an image-style header: the text title is hidden through
     * setImageTitle.
     */
    public SetodioLoadActionBar(AppCompatActivity activity, @DrawableRes int res, Drawable color){
        mActionBar = activity.getSupportActionBar();

        // setDisplayOptions replaces the whole option mask, so the default title and home views
        // are turned off and only the custom view stays.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(R.layout.actionbar_setodio_load);
        // The custom view must already be installed by setCustomView, or findViewById cannot find
        // actionbar_root to bind.
        actionBarBinding = DataBindingUtil.bind(activity.findViewById(R.id.actionbar_root));

        mActionBar.setBackgroundDrawable(color);
        setImageTitle(res);
    }

    /**
     * Same setup as the image constructor, except the binding comes from getCustomView and the
     * title text is shown.
     */
    public SetodioLoadActionBar(AppCompatActivity activity, String title, Drawable color){
        mActionBar = activity.getSupportActionBar();
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(R.layout.actionbar_setodio_load);

        mActionBar.setBackgroundDrawable(color);

        // Binding must come after setCustomView, since getCustomView returns the view that call
        // inflated.
        actionBarBinding = DataBindingUtil.bind(mActionBar.getCustomView());


        setTitle(title);
    }

    /**
     * Overload for the preference activity base class; the steps are the same as the String
     * constructor.
     */
    public SetodioLoadActionBar(AppCompatPreferenceActivity activity, String title, Drawable color){
        mActionBar = activity.getSupportActionBar();
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(R.layout.actionbar_setodio_load);

        mActionBar.setBackgroundDrawable(color);

        actionBarBinding = DataBindingUtil.bind(mActionBar.getCustomView());
        setTitle(title);
    }

    /**
     * Resets the right side of the bar: it closes search and clears the three right icons and
     * their click handlers.
     */
    public void clearRightButton(){

        // A null watcher makes setVisibilityEditText show the title again and detach any stored
        // watcher.
        setVisibilityEditText("", View.GONE, null);
        // Resource 0 clears the image, but unlike setRightButton(0) it leaves the view's
        // visibility unchanged.
        actionBarBinding.ivRight.setImageResource(0);
        actionBarBinding.ivRight2.setImageResource(0);
        actionBarBinding.ivRight3.setImageResource(0);

        actionBarBinding.ivRight.setOnClickListener(null);
        actionBarBinding.ivRight2.setOnClickListener(null);
        actionBarBinding.ivRight3.setOnClickListener(null);
    }

    public void setColor(Drawable color){
        mActionBar.setBackgroundDrawable(color);

    }
    /**
     * Only hides tvTitle; setTitle is what makes it visible again.
     */
    public void setImageTitle(@DrawableRes int res){
        actionBarBinding.tvTitle.setVisibility(View.GONE);
    }
    public void setLeftButton(@DrawableRes int res){
        actionBarBinding.ivLeft.setImageResource(res);
    }
    public void setMarquee(boolean start){
        // A marquee only runs on a single-line view with MARQUEE ellipsizing.
        actionBarBinding.tvTitle.setSingleLine(true);
        actionBarBinding.tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        actionBarBinding.tvTitle.setMarqueeRepeatLimit(1000);
        // The marquee scrolls only while the view is selected, so start=true runs it and false
        // stops it.
        actionBarBinding.tvTitle.setSelected(start);
    }
    public void setOnLeftButtonClickListener(View.OnClickListener listener){
        actionBarBinding.ivLeft.setOnClickListener(listener);
    }
    public void setOnRightButton2ClickListener(View.OnClickListener listener){
        actionBarBinding.ivRight2.setOnClickListener(listener);
    }
    public void setOnRightButton3ClickListener(View.OnClickListener listener){
        actionBarBinding.ivRight3.setOnClickListener(listener);
    }





    public void setOnRightButtonClickListener(View.OnClickListener listener){
        actionBarBinding.ivRight.setOnClickListener(listener);
    }

    /**
     * Resource 0 means no button: the view is hidden, and any other id shows it with that image.
     */
    public void setRightButton(@DrawableRes int res){
        if(res == 0) {
            actionBarBinding.ivRight.setVisibility(View.GONE);
        }else{
            actionBarBinding.ivRight.setVisibility(View.VISIBLE);
            actionBarBinding.ivRight.setImageResource(res);
        }
    }
    public void setRightButton2(@DrawableRes int res){
        if(res == 0) {
            actionBarBinding.ivRight2.setVisibility(View.GONE);
        }else {
            actionBarBinding.ivRight2.setVisibility(View.VISIBLE);
            actionBarBinding.ivRight2.setImageResource(res);
        }
    }
    public void setRightButton3(@DrawableRes int res){
        if(res == 0) {
            actionBarBinding.ivRight3.setVisibility(View.GONE);
        }else {
            actionBarBinding.ivRight3.setVisibility(View.VISIBLE);
            actionBarBinding.ivRight3.setImageResource(res);
        }
    }

    /**
     * Changes only the label, not the checked state: when selected is true the label offers to
     * deselect all, otherwise to select all.
     */
    public void setSelectAllCheckBox(boolean selected){
        if(selected){
            actionBarBinding.CheckBoxSelectAll.setText(InfonoteApplication.getContext().getString(R.string.deselect_all));
        }else{
            actionBarBinding.CheckBoxSelectAll.setText(InfonoteApplication.getContext().getString(R.string.select_all));
        }
    }

    public void setSelectAllCheckListener(CompoundButton.OnCheckedChangeListener listener){
        actionBarBinding.CheckBoxSelectAll.setOnCheckedChangeListener(listener);
    }
    public void setTitle(String title){
        actionBarBinding.tvTitle.setVisibility(View.VISIBLE);
        actionBarBinding.tvTitle.setText(title);
    }

    /**
     * Shows or hides the search field with the given hint and swaps its listener. A non-null
     * watcher hides the title; a null watcher shows the title and detaches the stored one.
     */
    public void setVisibilityEditText(String hint, int visible, TextWatcher textWatcher){
        actionBarBinding.EditTextSearch.setHint(hint);
        actionBarBinding.EditTextSearch.setVisibility(visible);
        if(textWatcher != null){
            actionBarBinding.tvTitle.setVisibility(View.GONE);

            // The watcher is attached before the text is cleared, so clearing the field already
            // reports an empty query to it.
            actionBarBinding.EditTextSearch.addTextChangedListener(textWatcher);
            actionBarBinding.EditTextSearch.setText("");
            // Only the latest watcher is remembered; a watcher attached by an earlier call is not
            // removed here.
            this.mEditTextTextWatcher = textWatcher;
        }else{
            actionBarBinding.tvTitle.setVisibility(View.VISIBLE);
            // With no stored watcher there is nothing to remove, so a null call only restores the
            // title and the field settings.
            if(this.mEditTextTextWatcher != null){
                actionBarBinding.EditTextSearch.removeTextChangedListener(this.mEditTextTextWatcher);
                this.mEditTextTextWatcher = null;
            }
        }

    }

    public void setVisibleSelectAllCheckBox(int visible){
        actionBarBinding.CheckBoxSelectAll.setVisibility(visible);
    }
}
