/*
 * Shared constants for the app: a developer-mode flag, a storage bucket reference, and string keys
 * whose names point to contact, version, backup and start-ad settings.
 */
package cdh.clipboardnote;

public class Global {
    /**
     * Because this is a compile-time constant, Java inlines it into every class that reads it, so
     * changing it needs those classes rebuilt.
     */
    public static final boolean DEVELOPER_MODE = false;

    public static final String FIREBASE_STORAGE_REFERENCE = "gs://storage-bucket.example";

    public static final String CUSTOMER_KAKAO = "customer_kakao";
    public static final String CUSTOMER_EMAIL = "customer_email";
    public static final String APP_VERSION = "app_version";
    public static final String BACKUP_FREE = "backup_free";
    public static final String START_AD_PROB = "start_ad_prob";

    /*
        Test Ad unit ids
     */
    public static final String ADMOB_TEST_HWAN_NOX = "";
    public static final String ADMOB_TEST_HWAN_GALAXY7 = "";

}
