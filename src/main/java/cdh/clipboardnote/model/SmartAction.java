/*
 * Plain holder for an action's title, description and drawable icon resource id, all set by the
 * constructor.
 */
package cdh.clipboardnote.model;

import android.support.annotation.DrawableRes;

public class SmartAction {
    public String title;
    public String des;
    @DrawableRes
    public int icon;

    public SmartAction(String title, String des, int icon) {
        this.title = title;
        this.des = des;
        this.icon = icon;
    }
}
