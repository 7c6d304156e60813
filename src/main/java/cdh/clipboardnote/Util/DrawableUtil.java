/*
 * Recolors compound drawables of a TextView and tints ImageViews from color resources. Each
 * compound method copies the drawable on one side, mutates the copy, applies a SRC_ATOP color
 * filter and puts it back.
 */
package cdh.clipboardnote.Util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

public class DrawableUtil {

    public static void changeDrawableLeftColor(Context context, TextView tv, @ColorRes int color) {
        // Index 0 is the left drawable; the TextView must have one there, or getConstantState is
        // called on null.
        Drawable originDrawable = tv.getCompoundDrawables()[0];

        Drawable newDrawable = originDrawable.getConstantState().newDrawable();
        // mutate gives the copy its own state, so the filter does not tint other drawables made
        // from the same resource.
        newDrawable = newDrawable.mutate();
        newDrawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP);

        // This call sets all four sides, so top, right and bottom drawables are cleared.
        tv.setCompoundDrawablesWithIntrinsicBounds(newDrawable, null, null, null);
    }



    // resource: true when color is a color resource id, false when it is a color value
    public static void changeDrawableLeftColor(Context context, TextView tv, int color, boolean resource) {
        Drawable originDrawable = tv.getCompoundDrawables()[0];

        Drawable newDrawable = originDrawable.getConstantState().newDrawable();
        newDrawable = newDrawable.mutate();
        if(resource){
            // A resource id is resolved to a color through the context first.
            newDrawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP);

        }else{
            // The raw ARGB value is used directly.
            newDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        tv.setCompoundDrawablesWithIntrinsicBounds(newDrawable, null, null, null);
    }

    public static void changeDrawableRightColor(Context context, TextView tv, @ColorRes int color) {
        // Index 2 is the right drawable; the other sides are cleared when it is set back.
        Drawable originDrawable = tv.getCompoundDrawables()[2];
        Drawable newDrawable = originDrawable.getConstantState().newDrawable();
        newDrawable = newDrawable.mutate();
        newDrawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP);

        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, newDrawable, null);
    }

    public static void changeDrawableTopColor(Context context, TextView tv, @ColorRes int color) {
        // Index 1 is the top drawable; the other sides are cleared when it is set back.
        Drawable originDrawable = tv.getCompoundDrawables()[1];
        Drawable newDrawable = originDrawable.getConstantState().newDrawable();
        newDrawable = newDrawable.mutate();
        newDrawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, newDrawable, null, null);
    }

    public static void changeImageViewColor(Context context, ImageView iv, @ColorRes int res){
        // Tints the whole image through the view's filter; the drawable itself is not changed.
        iv.setColorFilter(ContextCompat.getColor(context, res), PorterDuff.Mode.SRC_ATOP);
    }





}
