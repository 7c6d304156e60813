// Stand-in for the data binding library's TextViewBindingAdapter: a small working replacement in
// stubs/, written from the app's callers (not the real library).
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text only when it differs, so an edited field keeps its cursor. */
    public static void setText(TextView view, CharSequence text) {
        String oldText = view.getText() == null ? "" : view.getText().toString();
        String newText = text == null ? "" : text.toString();
        if (!oldText.equals(newText)) {
            view.setText(text);
        }
    }
}
