/*
 * Supplies the app's notification channel id. On Android O and later the first call creates a
 * low-importance channel with id "0" and marks it done in a static field; older versions get "0"
 * with no channel.
 */
package cdh.clipboardnote.Util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import cdh.clipboardnote.InfonoteApplication;

public class NotificationManager {
    private static String channelName = "ClipNote";
    private static String channelDiscription = "ClipNote Notification";

    /**
     * Null until getMainNotificationChannel runs on O or later; then it holds "0" for the life of
     * the process.
     */
    public static String channelID;

    /**
     * Uses channelID as set, so it expects getMainNotificationChannel to have assigned it first.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createMainNotificationChannel(Context context) {

        NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, android.app.NotificationManager.IMPORTANCE_LOW);

        notificationChannel.setDescription(channelDiscription);
        notificationChannel.enableLights(true);
        // Light color comes from the app's color.
        notificationChannel.setLightColor(InfonoteApplication.getAppColor());

        android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.createNotificationChannel(notificationChannel);

    }

    public static String getMainNotificationChannel(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return "0";
        } else {
            // The static check makes channel creation happen once per process.
            if (channelID == null) {
                channelID = "0";
                createMainNotificationChannel(context);
            }

            return channelID;
        }
    }


}
