/*
 * Single-field variant of the dialog input view: a text field plus an optional description,
 * inflated into this FrameLayout by initView from every constructor. Callers can read the text and
 * set a hint, a description or an editor-action listener. They can also restrict typing to letters
 * and spaces through an input filter.
 */
package cdh.clipboardnote.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cdh.clipboardnote.R;

public class EditTextInAlertDialog extends FrameLayout {

    TextView descriptionView;
    EditText editText;

    public EditTextInAlertDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public EditTextInAlertDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditTextInAlertDialog(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * findViewById runs after addView so the ids resolve inside the freshly attached child.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addView(inflater.inflate(R.layout.edittext_alert_dialog, this, false));
        editText = findViewById(R.id.EditText);
        descriptionView = findViewById(R.id.TextViewDescription);
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDescription(String description) {
        descriptionView.setVisibility(VISIBLE);
        descriptionView.setText(description);
    }

    /**
     * setFilters replaces any filters already on the field. The filter sees each inserted chunk:
     * returning the source keeps it, and returning an empty string rejects it whole. Typing 'a' or
     * pasting 'Ab c' matches [a-zA-Z ]+ and is kept. Pasting 'ab1' fails the match and none of it
     * is inserted, not even 'ab'. Digits, accented letters and punctuation are all refused.
     */
    public void setEdittextOnlyAlphabet() {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // A deletion passes in an empty source, so an empty source is let through
                // unchanged.
                if (charSequence.equals(""))
                    return charSequence;
                if (charSequence.toString().matches("[a-zA-Z ]+"))
                    return charSequence;
                return "";
            }
        }});
    }

    public void setHint(String hintContent) {
        editText.setHint(hintContent);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }
}
