/*
 * Gives the device one UUID and keeps it in SharedPreferences, so later constructions read the
 * stored value instead of deriving it again. The first construction in a process fills a static
 * cache under a class lock, and getDeviceUuid just returns that cache. The two isValidUuid checks
 * share one rule for rejecting id strings; one also shows a toast.
 */
package cdh.clipboardnote.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cdh.clipboardnote.R;

import com.blankj.utilcode.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUuidFactory {
    /**
     * Volatile so the unsynchronized null check in the constructor sees a value fully written by
     * another thread.
     */
    protected static volatile UUID cachedUuid;

    public DeviceUuidFactory(Context context) {
        // Double-checked locking: the outer check avoids the lock once the cache is set, and the
        // inner one stops two threads from both deriving and writing.
        if (cachedUuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (cachedUuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(
                            "device_id.xml", Context.MODE_PRIVATE);
                    final String id = prefs.getString("device_id", null);

                    if (id != null) {
                        // Use the ids previously computed and stored in the prefs file
                        cachedUuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(
                                context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                        try {
                            if (!"9774d56d682e549c".equals(androidId)) {
                                // nameUUIDFromBytes always gives the same UUID for the same bytes,
                                // so the id stays stable across reinstalls of the prefs.
                                cachedUuid = UUID.nameUUIDFromBytes(androidId
                                        .getBytes("utf8"));
                            } else {
                                final String deviceId = ((TelephonyManager) context
                                        .getSystemService(Context.TELEPHONY_SERVICE))
                                        .getDeviceId();
                                // With no telephony id the UUID is random, so only the stored
                                // prefs value keeps it the same from then on.
                                cachedUuid = deviceId != null ? UUID
                                        .nameUUIDFromBytes(deviceId.getBytes("utf8"))
                                        : UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            // Wrapped because the checked exception cannot pass out of the
                            // constructor.
                            throw new RuntimeException(e);
                        }

                        // Write the value out to the prefs file
                        prefs.edit()
                                .putString("device_id", cachedUuid.toString())
                                .commit();
                    }
                }
            }
        }
    }

    /**
     * Rejects null, empty, or any string containing . $ [ ] # or /, and shows a cannot_use toast
     * when rejecting.
     */
    public static boolean isValidUuid(String uuid) {
        if (StringUtil.isNullOrEmpty(uuid)) {
            ToastUtils.showLong(R.string.cannot_use);
            return false;
        }

        if (
                uuid.contains(".")
                        || uuid.contains("$")
                        || uuid.contains("[")
                        || uuid.contains("]")
                        || uuid.contains("#")
                        || uuid.contains("/")) {
            ToastUtils.showLong(R.string.cannot_use);
            return false;
        }
        return true;
    }

    /**
     * Same rule as isValidUuid, without the toast.
     */
    public static boolean isValidUuidNotNotice(String uuid) {
        if (StringUtil.isNullOrEmpty(uuid)) {
            return false;
        }

        if (
                uuid.contains(".")
                        || uuid.contains("$")
                        || uuid.contains("[")
                        || uuid.contains("]")
                        || uuid.contains("#")
                        || uuid.contains("/")) {
            return false;
        }
        return true;
    }

    /**
     * Returns the UUID for the current device. It is derived from ANDROID_ID, or from
     * TelephonyManager.getDeviceId() when ANDROID_ID is the known faulty value, or is random
     * when no device id is available. The value is stored in SharedPreferences and reused.
     *
     * @return the UUID for this device
     */
    public UUID getDeviceUuid() {
        // Null until a DeviceUuidFactory has been constructed in this process.
        return cachedUuid;
    }
}
