/*
 * Compound view holding two text fields and an optional description, meant to sit inside an alert
 * dialog. Every constructor funnels into initView, which inflates the layout into this FrameLayout
 * and caches the three child views. The getters, hint setters and editor-action setters act on
 * those cached fields: the plain-named ones on the first field and the ones ending in 2 on the
 * second.
 */
package cdh.clipboardnote.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cdh.clipboardnote.R;

public class EditText2InAlertDialog extends FrameLayout {

    TextView descriptionView;
    EditText firstEditText;
    EditText secondEditText;

    public EditText2InAlertDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public EditText2InAlertDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditText2InAlertDialog(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated with attachToRoot false and then added, so the child takes its layout
     * params from this FrameLayout. The findViewById lookups come after addView so the ids resolve
     * inside the attached child.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addView(inflater.inflate(R.layout.edittext2_alert_dialog, this, false));
        firstEditText = findViewById(R.id.EditText);
        secondEditText = findViewById(R.id.EditText2);
        descriptionView = findViewById(R.id.TextViewDescription);
    }

    /**
     * Returns the field's current contents as a String, which is empty rather than null when the
     * field is blank.
     */
    public String getText() {
        return firstEditText.getText().toString();
    }

    public String getText2() {
        return secondEditText.getText().toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Forces the description visible on each call, so it appears whatever visibility the layout
     * gave it.
     */
    public void setDescription(String description) {
        descriptionView.setVisibility(VISIBLE);
        descriptionView.setText(description);
    }

    public void setHint(String hintContent) {
        firstEditText.setHint(hintContent);
    }

    public void setHint2(String hintContent) {
        secondEditText.setHint(hintContent);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        firstEditText.setOnEditorActionListener(listener);
    }

    public void setOnEditorActionListener2(TextView.OnEditorActionListener listener) {
        secondEditText.setOnEditorActionListener(listener);
    }
}
