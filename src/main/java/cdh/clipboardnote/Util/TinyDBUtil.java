/*
 * Reads and writes two boolean flags in the preferences held by the application's TinyDB: premium
 * status and whether the drawing permission was shown. Both default to false when unset.
 */
package cdh.clipboardnote.Util;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.Variable.SharedPreferenceKey;

public class TinyDBUtil {

    public static boolean isPremium(){
        return InfonoteApplication.getTinyDB().getPreferences().getBoolean(SharedPreferenceKey.pref_premium, false);
    }

    public static boolean isShownDrawingPermission(){
        return InfonoteApplication.getTinyDB().getPreferences().getBoolean(SharedPreferenceKey.pref_shown_drawing_permission, false);
    }

    public static void setIsShownDrawingPermission(boolean b){
        // commit writes synchronously, so the flag is stored before the method returns.
        InfonoteApplication.getTinyDB().getPreferences().edit().putBoolean(SharedPreferenceKey.pref_shown_drawing_permission, b).commit();
    }

    public static void setPremium(boolean b){
        InfonoteApplication.getTinyDB().getPreferences().edit().putBoolean(SharedPreferenceKey.pref_premium, b).commit();
    }
}
