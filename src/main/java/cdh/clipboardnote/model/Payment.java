/*
 * Holds the display data for one purchase option and formats a price amount.
 */
package cdh.clipboardnote.model;

import android.support.annotation.DrawableRes;

import java.text.DecimalFormat;

public class Payment {
    public String title;
    public String des;
    public String price;
    @DrawableRes
    public int thumbnail;

    public Payment(String title, String des, String price, int thumbnail) {
        this.title = title;
        this.des = des;
        this.price = price;
        this.thumbnail = thumbnail;
    }

    public String getStringFromPrice(long price){
        // The pattern groups digits by thousands and adds the suffix character literally: 12000
        // becomes "12,000" plus the suffix. The method uses the argument, not the price field.
        DecimalFormat decimalFormat = new DecimalFormat("###,###원");
        return decimalFormat.format(price);
    }
}
