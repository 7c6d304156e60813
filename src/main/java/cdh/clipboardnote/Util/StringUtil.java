/*
 * Static string helpers that share one Random for building random identifiers. They XOR-mask
 * characters, compare strings with null handling, check for blank text, concatenate String arrays
 * and cut the trailing part off a YouTube-style link.
 */
package cdh.clipboardnote.Util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class StringUtil {

    public static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static Random rnd = new Random();

    /**
     * Throws so that no instance can ever be created, even through reflection.
     */
    private StringUtil() {
        throw new AssertionError();
    }

    /**
     * Each char is XORed with key, and the compound assignment narrows the result back to char.
     * Applying def twice with the same key returns the input, for example 'A' (65) with key 1
     * gives '@' (64) and then 'A' again. A null str throws NullPointerException.
     */
    public static String def(String str, int key) {
        char[] chars = str.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key;
        }

        return String.valueOf(chars);
    }

    public static boolean equals(String string, String anotherString) {
        return string != null ? string.equals(anotherString) : anotherString == null;
    }

    /**
     * Picks len characters uniformly from AB using the shared rnd. A len of 0 gives an empty
     * string, and a negative len makes the StringBuilder constructor throw
     * NegativeArraySizeException.
     */
    public static String getRandomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    /**
     * Returns true if the given string is null, or zero length after trimming.
     */
    public static boolean isBlank(CharSequence string) {
        // TextUtils.isEmpty handles null and zero length first, so toString is never called on
        // null.
        return TextUtils.isEmpty(string) || string.toString().trim().length() == 0;
    }

    /**
     * Accepts any object and tests the String.valueOf text: null or whitespace-only text gives
     * false, so "  " gives false and " a " gives true.
     */
    public static boolean isNotBlank(Object object) {
        if (object == null) {
            return false;
        }
        String string = String.valueOf(object);

        return string.trim().length() == 0 ? false : true;
    }

    /**
     * Returns true if the given CharSequence is null or zero length.
     */
    public static boolean isNullOrEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    /**
     * Totals the lengths first to size the list and the result array. Passing no arrays gives an
     * empty array, while a null element throws NullPointerException.
     */
    public static String[] join(String[]... arrays) {
        int len = 0;
        for (String[] s : arrays) {
            len += s.length;
        }
        List<String> tmpList = new ArrayList<>(len);

        for (String[] s : arrays) {
            tmpList.addAll(Arrays.asList(s));
        }
        return tmpList.toArray(new String[len]);
    }

    /**
     * @param cs 長さを取得したいCharSequence
     * @return CharSequenceの長さ ただし，渡されたインスタンスがnullの時は0を返す
     */
    public static int length(CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    public static String parseYoutubeLink(String link) {
        if (link == null) {
            return null;
        } else if (link.contains("https://youtu.be/")) {
            return link.replace("https://youtu.be/", "");
        } else if (link.contains("https://www.youtube.com/watch?v=")) {
            return link.replace("https://www.youtube.com/watch?v=", "");
        } else if (link.contains("/")) {
            int slashNum = link.lastIndexOf("/");
            return link.substring(slashNum + 1, link.length());
        } else if (link.contains("=")) {
            int slashNum = link.lastIndexOf("=");
            return link.substring(slashNum + 1, link.length());
        } else {
            return link;
        }
    }

    public static final String abc = "NJJAJiBMAdhrkhjD:t3ABRFEBBL@BR;BNJJA@dH@BRFBmeZmRf5POu(1tki`Ev6UGuSlHL;wE,53JPG5kfmw`KMzUjU;F;QSOJ`2eHDgv4amBZek,6A0hWSdEp7z0{MlMMnEej,hwrMs,dZFN@`;ww6tIaR,4BzBBz`W@st,r,Mwts[HB3Yqhbfd[r4pl,@OO@7BJgyoWZ:a5TOYSqeF7PL5lmiLQ0Dd`wh:@pE;1MuyPBbrrUFP2omJtW5riDUKZ:MajiwsJn;jLH`ZkahavMlH0SMEMzB,11ZtJIoTr`T3ZL4j0dFvQ,7Kf6eORPf5mhol(mRiL5o5heirMIdBAor1OwW@KMOvBOt[3AaDVjGzYbo1Ly3Rp3[r1lz@sWBPdRJGBRBA";

}
