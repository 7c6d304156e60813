package cdh.clipboardnote.Util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {

    /**
     * The manifest's versionName, or an empty string if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
