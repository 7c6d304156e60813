/*
 * Builds a support screen from the pref_customer_center preference XML. onCreate loads the
 * preferences and reads a contact email and a link from Firebase Remote Config. It then looks up
 * four preferences by key, hides one outside Korean locales, and attaches click handlers. The
 * handlers open the app's store page, open the configured link, compose an email prefilled with
 * device details, or show the open source license list. The order in onCreate matters: initView
 * needs the inflated preferences, and setView and setViewListener use the fields that initView
 * fills.
 */
package cdh.clipboardnote.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import cdh.clipboardnote.R;
import cdh.clipboardnote.Util.DeviceUuidFactory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;

import java.util.Locale;
import java.util.UUID;

public class CustomerCenterFragment extends PreferenceFragment {

    /**
     * Filled by initView through findPreference, so each key in the XML must match or the field
     * stays null when setViewListener uses it.
     */
    Preference reviewPreference;
    Preference customerCenterPreference;
    Preference requestEmailPreference;
    Preference openSourceLicensePreference;

    /**
     * Read once in onCreate. Later Remote Config activations do not reach these fields until the
     * fragment is created again.
     */
    private String mCDHEmail;
    private String mCustomerKakaoLink;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Builds the email body from the query template, the device UUID, the app version name, the
     * model, the Android release and SDK level, and the screen size. For example, it ends like
     * "Device Info: X/ 9, 28/ 1080x1920".
     */
    private String getContent() {
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(getActivity());
        UUID deviceUuid = uuidFactory.getDeviceUuid();

        String content = getString(R.string.query_email_content) + "\n\nDevice ID: " + deviceUuid.toString();

        try {
            // If the package lookup fails, only the version line is left out and the rest of the
            // body is still built.
            PackageInfo packInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = packInfo.versionName;
            content += "\nClipnote App Version: " + version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 기기 정보 추가
        content += "\nDevice Info: " + Build.MODEL;

        // 폰 버전 정보 추가
        content += "/ " + Build.VERSION.RELEASE + ", " + Build.VERSION.SDK_INT;

        // 폰 해상도 정보 추가
        DisplayMetrics dm = getResources().getDisplayMetrics();
        content += "/ " + dm.widthPixels + "x" + dm.heightPixels;
        return content;
    }

    private void initData() {
        // getString returns the value active for the key. Nothing here fetches or activates, so
        // the values are those activated earlier or the defaults.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mCDHEmail = mFirebaseRemoteConfig.getString("customer_email");
        mCustomerKakaoLink = mFirebaseRemoteConfig.getString("customer_kakao");
    }

    private void initView() {
        reviewPreference = findPreference("pref_review");
        customerCenterPreference = findPreference("pref_customer_center");
        requestEmailPreference = findPreference("pref_request_email");
        openSourceLicensePreference = findPreference("pref_opensource_license");
    }

    /**
     * Opens the store web page for this package through ACTION_VIEW. NEW_TASK lets the target
     * start in its own task.
     */
    private void redirectStore() {
        final String appPackageName = getActivity().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setView() {
        // Only a Korean default language keeps the customer-center entry. Elsewhere the field
        // still points at the removed preference, so its listener is attached but cannot be
        // reached.
        if (!Locale.getDefault().getLanguage().equals("ko")) {
            getPreferenceScreen().removePreference(customerCenterPreference);
        }
    }

    private void setViewListener() {
        reviewPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                redirectStore();
                // Returning false reports the click as not handled, so the preference's default
                // click handling can still run.
                return false;
            }
        });

        customerCenterPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mCustomerKakaoLink));
                startActivity(intent);
                return false;
            }
        });

        requestEmailPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // SENDTO with a mailto URI narrows the chooser to apps that handle email. The
                // address comes from Remote Config.
                Intent send = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", mCDHEmail, null));
                send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.clipnote_query));
                send.putExtra(Intent.EXTRA_TEXT, getContent());
                startActivity(Intent.createChooser(send, getString(R.string.select_email_app)));
                return false;
            }
        });

        openSourceLicensePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Opens the library license list in its own activity, with a light theme and a
                // dark toolbar.
                new LibsBuilder()
                        .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
                        .start(getActivity());
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be inflated before initView looks them up by key.
        addPreferencesFromResource(R.xml.pref_customer_center);
        initData();
        initView();
        setView();
        setViewListener();
    }
}
