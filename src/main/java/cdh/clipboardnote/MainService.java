/*
 * Runs as a long-lived started service that holds one clipboard listener, one notification and at
 * most one overlay view. onCreate registers the listener and posts the notification. After that,
 * each clip change reads the settings, may rewrite the stored list through TinyDB, and may add or
 * refresh the overlay. The noticeBox field is the only state shared between the listener and the
 * button handlers. onDestroy undoes what onCreate and the listener set up, then sends the restart
 * broadcast.
 */
package cdh.clipboardnote;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cdh.clipboardnote.Util.DateUtil;
import cdh.clipboardnote.Util.NotificationManager;
import cdh.clipboardnote.activity.FragDialogActivity;
import cdh.clipboardnote.activity.ShareTextActivity;
import cdh.clipboardnote.activity.SmartActionActivity;
import cdh.clipboardnote.databinding.LayoutNoticeBoxBinding;
import cdh.clipboardnote.model.Note;

import java.util.ArrayList;

/**
 * Watches the clipboard. Copied text is appended to the "clipboard" list when auto-save is on and
 * shown in the bottom notice box when that is on, as the settings stand at each copy. The top notice
 * is set up in onCreate, so its switch applies after a restart: onDestroy broadcasts this class's
 * name and RestartReceiver starts the service again.
 */
public class MainService extends Service {
    /**
     * Shared by notify, startForeground and cancel, so all three act on the same notification
     * whichever path posted it.
     */
    private static final int NOTIFICATION_ID = 1;

    private ClipboardManager clipboardManager;
    private WindowManager windowManager;
    /**
     * Null while no overlay is on screen; showNoticeBox sets it and removeNoticeBox clears it, so
     * a non-null value means the view is attached to windowManager.
     */
    private LayoutNoticeBoxBinding noticeBox;

    /**
     * Runs on each primary clip change and uses only the first item's text; a clip whose first
     * item has no text is ignored.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener clipChangedListener = () -> {
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return;
        String text = clip.getItemAt(0).getText().toString();
        // Preferences are read at each copy, not cached, so a changed setting applies from the
        // next copy without a restart.
        SharedPreferences preferences = InfonoteApplication.getTinyDB().getPreferences();

        boolean autoSave = preferences.getBoolean("pref_auto_save", true);
        if (autoSave) {
            // The whole list is loaded, extended and written back with a synchronous commit. There
            // is no duplicate check, so text copied twice is stored twice: three stored notes
            // become four, then five.
            ArrayList<Note> notes = InfonoteApplication.getTinyDB().getListObject("clipboard", Note.class);
            notes.add(new Note(text, DateUtil.getCurrentTime()));
            InfonoteApplication.getTinyDB().putListObject("clipboard", notes);
        }
        // Overlay permission exists from M; below it SYSTEM_ALERT_WINDOW is granted at install.
        if (preferences.getBoolean("pref_show_bottom_notice", false) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
            showNoticeBox(text);
            // "Choose a category" moves the last stored clipboard note: the copied text only when
            // auto-save stored it.
            noticeBox.ButtonShareText.setVisibility(autoSave ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // onDestroy must remove this same instance, which is why the listener is held in a final
        // field.
        clipboardManager.addPrimaryClipChangedListener(clipChangedListener);

        // From O the top notice switch is hidden and the notice is always shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O the service runs in the foreground with this notification, which keeps it
            // exempt from background service limits.
            startForeground(NOTIFICATION_ID, buildNotification());
        } else if (InfonoteApplication.getTinyDB().getPreferences().getBoolean("pref_show_top_notice", true)) {
            ((android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(NOTIFICATION_ID, buildNotification());
        }
    }

    private Notification buildNotification() {
        // FLAG_IMMUTABLE exists only from M. Request code 0 with the same intent means each build
        // yields the same PendingIntent for FragDialogActivity.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, FragDialogActivity.class), flags);
        // Ongoing keeps the user from swiping the notice away; only cancel or stopForeground in
        // onDestroy removes it.
        return new NotificationCompat.Builder(this, NotificationManager.getMainNotificationChannel(this))
                .setSmallIcon(R.drawable.ic_copy)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.top_notice_des))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    private void showNoticeBox(String text) {
        // The box is inflated and added once; later copies while it is shown only replace its
        // text.
        if (noticeBox == null) {
            noticeBox = LayoutNoticeBoxBinding.inflate(LayoutInflater.from(this));
            noticeBox.ButtonShareText.setOnClickListener(v -> startFromNoticeBox(ShareTextActivity.class));
            noticeBox.ButtonSmartAction.setOnClickListener(v -> startFromNoticeBox(SmartActionActivity.class));

            // TYPE_PHONE is not allowed for app overlays from O, so TYPE_APPLICATION_OVERLAY is
            // used there.
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            // Full width and content height. Not focusable, so key input and the keyboard stay
            // with the app underneath. Translucent, so the layout's transparency shows.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM;
            windowManager.addView(noticeBox.getRoot(), params);
        }
        noticeBox.TextViewNotice.setText(text);
    }

    private void startFromNoticeBox(Class<?> activityClass) {
        // The box is removed first so it does not sit over the started activity; the next copy
        // inflates a new one.
        removeNoticeBox();
        Intent intent = new Intent(this, activityClass);
        // A service context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void removeNoticeBox() {
        if (noticeBox != null) {
            windowManager.removeView(noticeBox.getRoot());
            // Clearing the field makes the next showNoticeBox inflate and add a fresh view instead
            // of updating one that is no longer attached.
            noticeBox = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // not read, so a null intent on recreation does no harm.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        clipboardManager.removePrimaryClipChangedListener(clipChangedListener);
        removeNoticeBox();
        // stopForeground clears the notice posted from O on; cancel clears the one posted with
        // notify below O.
        stopForeground(true);
        ((android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
        // The action is the class's fully qualified name, which RestartReceiver has to be
        // registered for. This runs on every destroy, including a stopService call.
        sendBroadcast(new Intent(MainService.class.getName()));
    }
}
