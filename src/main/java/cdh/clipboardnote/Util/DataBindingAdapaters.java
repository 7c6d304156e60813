/*
 * Data binding adapter that lets layouts bind an int resource id to android:src, applied through
 * setImageResource.
 */
package cdh.clipboardnote.Util;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

public class DataBindingAdapaters {
    @BindingAdapter({"android:src"})
    public static void setImageResource(ImageView imageView, int resource){
        imageView.setImageResource(resource);
    }

}
