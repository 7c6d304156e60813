// Stand-in for the cube clipboard-compat library's factory: a small working replacement in
// stubs/, written from the app's callers (not the real library).
package in.srain.cube.clipboardcompat;

import android.content.Context;

public class ClipboardManagerCompatFactory {

    public static ClipboardManagerCompat create(Context context) {
        return new ClipboardManagerCompat(context);
    }
}
