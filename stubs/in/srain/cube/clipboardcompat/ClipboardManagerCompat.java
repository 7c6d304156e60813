// Stand-in for the cube clipboard-compat library's ClipboardManagerCompat: a small working
// replacement in stubs/, written from the app's callers (not the real library), over
// android.content.ClipboardManager.
package in.srain.cube.clipboardcompat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardManagerCompat {
    private final Context mContext;
    private final ClipboardManager mClipboardManager;

    ClipboardManagerCompat(Context context) {
        mContext = context;
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The text of the primary clip's first item, or "" when the clipboard holds none. */
    public CharSequence getText() {
        ClipData clip = mClipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        CharSequence text = clip.getItemAt(0).coerceToText(mContext);
        return text == null ? "" : text;
    }

    public void setText(CharSequence text) {
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
