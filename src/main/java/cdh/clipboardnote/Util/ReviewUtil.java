/*
 * Occasionally asks Korean or English users how they like the app and may send them to its store
 * page. A stored end timestamp gates the prompt, and each answer moves that timestamp forward by a
 * set number of days, so the method reads and writes the same preference.
 */
package cdh.clipboardnote.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;
import java.util.Random;

public class ReviewUtil {


    /**
     * The store page link is built from this app's package name.
     */
    private static void redirectStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        // NEW_TASK lets the start work from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static final boolean showInduceReviewDialog(Context context) {

        // Defaults to 0, so a user who was never prompted passes the time check.
        long induceEndTimestamp = InfonoteApplication.getTinyDB().getPreferences().getLong("review_induce_end_timestamp", 0L);

        LogUtils.d("currentTimestamp:" + DateUtil.getCurrentTime());
        LogUtils.d("induceEndTimestamp:" + induceEndTimestamp);


        // 한국어, 영어에서만
        if (Locale.getDefault().getLanguage().equals("ko") || Locale.getDefault().getLanguage().equals("en")) {


        } else {
            return false;
        }

        // When the stored end time is still in the future, the prompt is snoozed and nothing
        // shows.
        if (DateUtil.getCurrentTime() > induceEndTimestamp) {
            Random random = new Random();

            int randomInt = random.nextInt(100);  // 발생 확률 설정

            // 당첨
            if (randomInt < 5) {

                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.ic_face)
                        .setTitle(context.getString(R.string.satisfaction_survey))
                        .setMessage(context.getString(R.string.satisfy_app_usage))
                        .setNegativeButton(R.string.no, (dialogInterface, i) -> {
                            ToastUtils.showShort(R.string.update_harder);
                            // An unhappy user is not asked again for 30 days.
                            InfonoteApplication.getTinyDB().getPreferences().edit().putLong("review_induce_end_timestamp", DateUtil.getAfterTimestamp(DateUtil.getCurrentTime(), 30)).commit();
                        })
                        .setPositiveButton(R.string.yes, (d, v) -> {
                            new AlertDialog.Builder(context)
                                    .setIcon(R.drawable.ic_rate_review)
                                    .setTitle(context.getString(R.string.write_review_induce))
                                    .setMessage(context.getString(R.string.write_review_induce_des))
                                    .setNegativeButton(R.string.no, (dialog, which) -> {
                                        // Declining to review snoozes the prompt for 15 days.
                                        InfonoteApplication.getTinyDB().getPreferences().edit().putLong("review_induce_end_timestamp", DateUtil.getAfterTimestamp(DateUtil.getCurrentTime(), 15)).commit();

                                    })
                                    .setPositiveButton(R.string.yes, (diag, w) -> {
                                        redirectStore(context);
                                        // After going to the store, the next prompt is 1000 days
                                        // away.
                                        InfonoteApplication.getTinyDB().getPreferences().edit().putLong("review_induce_end_timestamp", DateUtil.getAfterTimestamp(DateUtil.getCurrentTime(), 1000)).commit();
                                    })
                                    .setOnCancelListener(dialog -> InfonoteApplication.getTinyDB().getPreferences().edit().putLong("review_induce_end_timestamp", DateUtil.getAfterTimestamp(DateUtil.getCurrentTime(), 15)).commit())
                                    .show();
                        })
                        .setOnCancelListener(dialog -> InfonoteApplication.getTinyDB().getPreferences().edit().putLong("review_induce_end_timestamp", DateUtil.getAfterTimestamp(DateUtil.getCurrentTime(), 15)).commit())
                        .show();


                // True means the first dialog was shown, not that the user has answered.
                return true;

            } else {

                return false;
            }
        }
        return false;
    }


}
