/*
 * Hosts the app's main screen: a navigation drawer, a container that FragmentNavigator switches
 * between the category note list, categories, trash and search, and a bottom banner ad. On
 * creation it sets up Remote Config, may request a start-up interstitial, signs in anonymously if
 * no user exists, and fetches config to compare the latest app version with the installed one. A
 * splash dialog covers start-up. The interstitial is shown only while that splash is still up, and
 * closing the ad hides the splash and may ask for the overlay permission. Locally stored premium
 * status skips the splash and interstitial. Premium status, whether stored locally or found under
 * the device UUID in the database, hides the banner. Back presses and drawer selections read
 * shared check-mode and search-mode flags, and the splash and interstitial flags survive
 * recreation through the saved bundle.
 */
package cdh.clipboardnote;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import cdh.clipboardnote.Util.AdmobUtil;
import cdh.clipboardnote.Util.DeviceUuidFactory;
import cdh.clipboardnote.Util.ReviewUtil;
import cdh.clipboardnote.Util.SystemUtils;
import cdh.clipboardnote.Util.TinyDBUtil;
import cdh.clipboardnote.activity.BackupActivity;
import cdh.clipboardnote.activity.CustomerCenterActivity;
import cdh.clipboardnote.activity.InfonoteBaseActivity;
import cdh.clipboardnote.activity.PaymentActivity;
import cdh.clipboardnote.activity.SettingActivity;
import cdh.clipboardnote.databinding.ActivityMainBinding;
import cdh.clipboardnote.fragment.CategoryNoteFragment;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Random;
import java.util.UUID;

public class MainActivity extends InfonoteBaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {

    /**
     * Request code for the overlay-permission settings screen. onActivityResult matches it to turn
     * off the bottom-notice preference when permission is still denied.
     */
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 100;
    ActivityMainBinding binding;
    public SetodioLoadActionBar mActionBar;
    private FragmentNavigator mNavigator;
    private boolean isCheckMode = false;
    private boolean isSearchMode = false;
    private Intent intent;
    private RestartReceiver restartReceiver;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Set after the first version check that completes without an exception. The minor and patch
     * update toasts run only while it is false; the forced-update dialog ignores it.
     */
    private boolean isConfigLoad = false;
    private static final String STATE_KEY_INTERSTITIAL = "state_key_interstitial";
    private InterstitialAd mInterstitialAd;

    private static final String STATE_KEY_SPLASH = "state_key_splash";
    /**
     * Set only once an ad is actually requested, so a failed random roll or a premium user leaves
     * it false.
     */
    boolean isInterstitialRequested = false;
    /**
     * Restored from the saved bundle so a recreated activity does not show the start-up ad again.
     * onAdLoaded shows the ad only while this is false.
     */
    boolean isInterstitialShown = false;
    /**
     * True once the splash has been started, here or before recreation through the bundle. Unlike
     * isSplashShowing, hideSplashScreen does not clear it.
     */
    protected boolean isSplashShown = false;



    protected Dialog splashDialog;
    // 스플래쉬 보여지고 있는지 여부
    protected boolean isSplashShowing = false;

    // onBackPressed 를 2회 클릭해서 종료한다. 1회 누르면 토스트 문구 '한번 더 누르면 종료' 가 출력된다.
    boolean isExitPending = false;
    /**
     * Clears the pending exit when message 1000 arrives, which onBackPressed posts 2000 ms after
     * the first back press, so only a second press inside that window exits.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                isExitPending = false;
            }
        }
    };

    @Override
    public void setActionBar() {
        // The left button toggles the drawer: it closes it when open at the start edge, otherwise
        // opens it.
        mActionBar = new SetodioLoadActionBar(this, getString(R.string.app_name),
                new ColorDrawable(InfonoteApplication.getAppColor()));
        mActionBar.setLeftButton(R.drawable.ic_menu_white);
        mActionBar.setOnLeftButtonClickListener(view -> {
            if (binding.DrawalLayout.isDrawerOpen(Gravity.START)) {
                binding.DrawalLayout.closeDrawer(Gravity.START);
            } else {
                // 드로어를 연다
                binding.DrawalLayout.openDrawer(Gravity.START);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        // Saved flags must be restored before the ad is requested, and Remote Config must be set
        // up before loadInterstitialAd reads start_ad_prob from it.
        parseSavedInstanceState(savedInstanceState);
        initFirebaseRemoteConfig();
        loadInterstitialAd();
        anonymousLogin();
        // 구글 파이어베이스에서 최신 버전을 비교 후 알린다.
        fetchRemoteConfig();
    }


    /**
     * Signs in anonymously only when no Firebase user exists yet. The outcome is only logged, so a
     * failed sign-in does not stop the activity.
     */
    private void anonymousLogin() {
        FirebaseUser currentUser = auth.getCurrentUser();

        if (currentUser == null) {
            auth.signInAnonymously()
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                LogUtils.d("loginSuccess");
                            } else {
                                LogUtils.d("loginFail");
                            }

                        }
                    });
        }
    }

    private void parseSavedInstanceState(Bundle bundle) {

        LogUtils.d("");
        if (bundle != null) {
            LogUtils.d("not null");
            // When a bundle exists, a missing key counts as already shown (default true), so
            // neither the splash nor the ad repeats after recreation.
            isInterstitialShown = bundle.getBoolean(STATE_KEY_INTERSTITIAL, true);
            isSplashShown = bundle.getBoolean(STATE_KEY_SPLASH, true);
        }

    }

    private void initFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings;

        // With developer mode off, fetchRemoteConfig keeps its 10-minute cache instead of 0.
        configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // These XML defaults answer every read until a fetch is activated.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    private void loadInterstitialAd() {
        if (!isInterstitialRequested) {

            LogUtils.d("loadInterstitialAd");
            // 프리미엄 사용자가 아닌경우 전면광고를 보여준다.
            if (!TinyDBUtil.isPremium()) {

                // nextInt(100) yields 0 to 99, so start_ad_prob works as a percentage: with 30,
                // rolls 0 to 29 request the ad, 30 chances in 100. With 0 it never does, and with
                // 100 or more it always does. The value is the default or a previously activated
                // one, since the fetch runs after this in onCreate.
                if (new Random().nextInt(100) < mFirebaseRemoteConfig.getLong("start_ad_prob")) {

                    mInterstitialAd = getLoadedInterstitialAd(getString(R.string.admob_app_start));

                    mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Closing the ad ends the splash at once instead of waiting for its
                            // 8-second timer, then asks for the overlay permission.
                            hideSplashScreen();
                            acquireCanDrawOverlays();
                        }


                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            LogUtils.d("onAdLoaded");

                            // Shows the ad only while the splash still covers the screen and it
                            // has not been shown before. An ad that loads after the splash is gone
                            // is not shown.
                            if (!isInterstitialShown && isSplashShowing) {
                                LogUtils.d("showInterstitialAd");
                                mInterstitialAd.show();
                                isInterstitialShown = true;
                            }

                        }
                    });
                    isInterstitialRequested = true;
                }


            }
        }
    }

    private void fetchRemoteConfig() {

        long cacheExpiration = 10 * 60L; // 10 minutes in seconds.
        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }


        // processRemoteConfig runs whether the fetch succeeds or fails. On failure it compares
        // against the values already active or the defaults.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        LogUtils.d("fetch succeeded");
                        // activateFetched makes the fetched values the ones getString returns from
                        // now on.
                        mFirebaseRemoteConfig.activateFetched();
                    } else {
                        LogUtils.d("fetch failed");
                    }
                    processRemoteConfig();
                });
    }

    private void processRemoteConfig() {
        try {

            String latestAppVersion = mFirebaseRemoteConfig.getString("app_version");
            String deviceAppVersion = SystemUtils.getVersionName(this);

            // Both versions need at least three dot-separated numeric parts. Otherwise the log
            // lines or parseInt throw, the catch prints it, no prompt appears and isConfigLoad
            // stays false.
            final String[] latestAppVersionSplit = latestAppVersion.split("\\.");
            final String[] DeviceAppVersionSplit = deviceAppVersion.split("\\.");

            LogUtils.d("deviceAppVersion:" + deviceAppVersion);
            LogUtils.d("latestAppVersionSplit:" + latestAppVersionSplit[0] + "," + latestAppVersionSplit[1] + "," + latestAppVersionSplit[2]);
            LogUtils.d("DeviceAppVersionSplit:" + DeviceAppVersionSplit[0] + "," + DeviceAppVersionSplit[1] + "," + DeviceAppVersionSplit[2]);
            LogUtils.d("appPackageName:" + getPackageName());


            // A higher major version forces an update, e.g. latest 2.0.0 against installed 1.5.3.
            // Either button dismisses the dialog, and the dismiss listener calls finishAffinity,
            // so the app closes even after opening the store.
            if (Integer.parseInt(latestAppVersionSplit[0]) > Integer.parseInt(DeviceAppVersionSplit[0])) {

                new AlertDialog.Builder(this)
                        .setTitle(R.string.update)
                        .setMessage(R.string.update_message_force)
                        .setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore();
                            }
                        })
                        .setNegativeButton(R.string.finish_app, null)
                        .setOnDismissListener(dialog -> finishAffinity())
                        .show();

            } else if (!isConfigLoad && Integer.parseInt(latestAppVersionSplit[1]) > Integer.parseInt(DeviceAppVersionSplit[1])
                    && Integer.parseInt(latestAppVersionSplit[0]) == Integer.parseInt(DeviceAppVersionSplit[0])) {
                // Reached when the majors match and the latest minor is higher, e.g. 1.6.0 against
                // 1.5.3.
                showToastMessage(R.string.exist_update_version);


            } else if (!isConfigLoad && Integer.parseInt(latestAppVersionSplit[2]) > Integer.parseInt(DeviceAppVersionSplit[2])
                    && Integer.parseInt(latestAppVersionSplit[1]) == Integer.parseInt(DeviceAppVersionSplit[1])
                    && Integer.parseInt(latestAppVersionSplit[0]) == Integer.parseInt(DeviceAppVersionSplit[0])) {
                // Reached when major and minor match and the patch is higher, e.g. 1.5.4 against
                // 1.5.3. A lower minor such as 1.4.9 against 1.5.3 matches no update branch.
                showToastMessage(R.string.exist_update_version);
                LogUtils.d("is using latest version");
            } else {
                LogUtils.d("is using latest version");
            }

            isConfigLoad = true;


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void redirectStore() {
        final String appPackageName = getPackageName();
        // Opens the store listing for this app's own package name with a view intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The receiver listens for broadcasts whose action is MainService's class name. It is
        // registered here and unregistered in onDestroy, so the two must stay paired.
        restartReceiver = new RestartReceiver();
        intent = new Intent(this, MainService.class);
        IntentFilter intentFilter = new IntentFilter(MainService.class.getName());
        registerReceiver(restartReceiver, intentFilter);
        startService(intent);

        // The default position is set before onCreate restores any saved navigator state, then the
        // category note list is shown.
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), new MainFragmentAdapter(), R.id.FragmentContainer);
        mNavigator.setDefaultPosition(MainFragmentAdapter.FRAGMENT_CATEGORY_NOTE);
        mNavigator.onCreate(savedInstanceState);
        mNavigator.showFragment(MainFragmentAdapter.FRAGMENT_CATEGORY_NOTE);
        checkPremium();

    }

    /**
     * Reads premium_payment/<device UUID> once from the database, and any existing entry marks the
     * user premium in storage and in the UI. A missing entry or a cancelled read does not clear
     * premium status, and an invalid UUID skips the lookup.
     */
    private void checkPremium() {

        UUID uniqueUuid = new DeviceUuidFactory(this).getDeviceUuid();

        if (DeviceUuidFactory.isValidUuid(uniqueUuid.toString())) {

            databaseReference.child("premium_payment").child(uniqueUuid.toString())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if (dataSnapshot.exists()) {
                                TinyDBUtil.setPremium(true);
                                setPremium(true);
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }

    }

    /**
     * Acts only on API 26 and up when overlay drawing is not yet granted, and only the first time.
     * The shown flag is stored right after the settings screen is launched. The result returns to
     * onActivityResult under OVERLAY_PERMISSION_REQUEST_CODE.
     */
    public void acquireCanDrawOverlays() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!Settings.canDrawOverlays(activity)) {
                if (!TinyDBUtil.isShownDrawingPermission()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE);
                    showToastMessage(R.string.draw_overlay_permission_des);
                    TinyDBUtil.setIsShownDrawingPermission(true);
                }
            }
        }

    }

    @Override
    protected void initViews() {

        // 스플래쉬를 한번도 호출하지 않았다면 스플래쉬 호출
        if (!this.isSplashShown && !this.isSplashShowing) {
            showSplashScreen();
        }

    }

    @Override
    protected void initEvents() {
        setNavigationViewColor();
        // The banner is always set up first, then setPremium hides its container for premium
        // users.
        AdmobUtil.setAdmob(this, getString(R.string.admob_main_bottom),AdSize.SMART_BANNER, binding.AdViewContainer);
        // 프리미엄 사용자는 하단 배너 광고 비활성화 및 프리미엄 글, 제거 마크 출력
        if (TinyDBUtil.isPremium()) {
            setPremium(true);
        }

    }


    @Override
    protected void loadData() {
        binding.NavigationView.setNavigationItemSelectedListener(this);
        binding.DrawalLayout.setDrawerListener(this);
    }

    protected void showSplashScreen() {
        // Both flags are set even for premium users, who get no dialog. isSplashShown is saved in
        // onSaveInstanceState so a recreated activity does not show the splash again.
        this.isSplashShown = true;
        this.isSplashShowing = true;

        // 프리미엄 사용자는 스플래시 스크린을 보여주지 않는다.
        if (!TinyDBUtil.isPremium()) {
            splashDialog = new Dialog(this, R.style.SplashScreen);
            splashDialog.setContentView(R.layout.layout_splash);
            splashDialog.findViewById(R.id.LayoutContainer).setBackgroundColor(InfonoteApplication.getAppColor());
            splashDialog.setCancelable(false);
            splashDialog.show();

            // The splash closes itself after 8000 ms if closing the interstitial has not closed it
            // first.
            new Handler().postDelayed(() -> {
                hideSplashScreen();
            }, 8000);

        }
    }

    protected void hideSplashScreen() {
        // Can run from both the timer and the ad's close callback. After the first call the null
        // check leaves only the flag update.
        this.isSplashShowing = false;
        if (splashDialog != null && splashDialog.isShowing()) {
            splashDialog.dismiss();
            splashDialog = null;
        }
    }

    public InterstitialAd getLoadedInterstitialAd(String adUnitId) {
        // Loading starts here and finishes asynchronously, so the returned ad is not loaded yet
        // and callers react through its listener.
        InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(adUnitId);
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }

    public void goCategoryNoteFragment() {
        mNavigator.showFragment(MainFragmentAdapter.FRAGMENT_CATEGORY_NOTE, true);
        isSearchMode = false;
        // The action bar is rebuilt through setActionBar when returning from search.
        setActionBar();
    }

    public void goSearchNoteFragment() {
        mNavigator.showFragment(MainFragmentAdapter.FRAGMENT_SEARCH_NOTE, true);
        // Search mode makes the next back press return to the category note list through
        // goCategoryNoteFragment.
        isSearchMode = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request codes are those passed in onNavigationItemSelected and setPremium.
        // Settings, with any result, and unknown codes fall through to the review prompt at the
        // end. Backup, Premium and the overlay code return before it.
        if (requestCode == SettingActivity.REQUEST_CODE) {
            // Setting Activity Result
            if (resultCode == RESULT_OK) {
                // Settings returning OK may have changed the app color, so the action bar, the
                // current fragment and the drawer colors are redrawn.
                mActionBar.setColor(new ColorDrawable(InfonoteApplication.getAppColor()));
                mNavigator.showFragment(mNavigator.getCurrentPosition(), true);
                setNavigationViewColor();
            }
        } else if (requestCode == BackupActivity.REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                return;
            } else {
                // An OK result redraws the current fragment and reapplies premium status if it is
                // stored locally.
                mNavigator.showFragment(mNavigator.getCurrentPosition(), true);
                if (TinyDBUtil.isPremium()) {
                    setPremium(true);
                    return;
                } else {
                    return;
                }
            }
        } else if (requestCode == PaymentActivity.REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                return;
            } else {
                setPremium(true);
                return;
            }

            // 다른앱 위에 그리기 권한 요청 콜백
            // 사용자가 권한을 거부시 체크를 하지 않도록 하인다.
        } else if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {

            // 권한 거부시에 SharedPreferences 항목을 '사용안함' 으로 전환 시킨다.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!Settings.canDrawOverlays(this)) {
                    // If permission is still denied after returning from settings, the
                    // bottom-notice preference is turned off; commit writes it synchronously.
                    InfonoteApplication.getTinyDB().getPreferences().edit().putBoolean("pref_show_bottom_notice", false).commit();
                }
            }
            return;
        } else {
            LogUtils.d("else onResult");
        }

        ReviewUtil.showInduceReviewDialog(this);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {

        // Back-press priority: an open drawer first, then check mode, then search mode, then the
        // two-press exit.
        if (binding.DrawalLayout.isDrawerOpen(Gravity.START)) {
            binding.DrawalLayout.closeDrawer(Gravity.START);
            return;
        }

        if (isCheckMode) {
            // Check mode is on only while the category note list is current: a drawer item that
            // shows another screen here ends it first.
            CategoryNoteFragment fragment = (CategoryNoteFragment) mNavigator.getCurrentFragment();
            fragment.cancelCheckMode();
            isCheckMode = false;

        } else if (isSearchMode) {
            goCategoryNoteFragment();
        } else {

            if (!isExitPending) {

                isExitPending = true;
                // A second press within 2000 ms finishes through super.onBackPressed; after that,
                // message 1000 clears the flag.
                exitHandler.sendEmptyMessageDelayed(1000, 2000);
                showShortToast(getString(R.string.more_click_exit));
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    private void setNavigationViewColor() {

        // In each state list the checked spec comes first, because the first matching spec wins
        // and the empty spec matches every state. Checked items take the app color, and others
        // take deepGray for text.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{

                        new int[]{android.R.attr.state_checked},
                        new int[]{}

                },
                new int[]{

                        InfonoteApplication.getAppColor(),
                        ContextCompat.getColor(this, R.color.deepGray)
                }

        );

        // This list is applied to the item icons, and unchecked icons take textGray.
        ColorStateList navigationViewTextColor = new ColorStateList(
                new int[][]{

                        new int[]{android.R.attr.state_checked},
                        new int[]{}

                },
                new int[]{

                        InfonoteApplication.getAppColor(),
                        ContextCompat.getColor(this, R.color.textGray)
                }

        );


        binding.NavigationView.setItemTextColor(colorStateList);
        binding.NavigationView.setItemIconTintList(navigationViewTextColor);
        binding.NavigationView.getHeaderView(0).setBackgroundColor(InfonoteApplication.getAppColor());


    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Leaving through one of these items ends check mode first, with the current fragment cast
        // to CategoryNoteFragment.
        if (isCheckMode && (id == R.id.nav_note || id == R.id.nav_category || id == R.id.nav_trash)) {
            ((CategoryNoteFragment) mNavigator.getCurrentFragment()).cancelCheckMode();
        }
        if (id == R.id.nav_note) {
            mNavigator.showFragment(MainFragmentAdapter.FRAGMENT_CATEGORY_NOTE, true);
        } else if (id == R.id.nav_category) {
            mNavigator.showFragment(MainFragmentAdapter.FRAGMENT_CATEGORY, true);
        } else if (id == R.id.nav_trash) {
            mNavigator.showFragment(MainFragmentAdapter.FRAGMENT_TRASH, true);
        } else if (id == R.id.nav_settings) {
            Intent intent = new Intent(this, SettingActivity.class);
            // Settings, backup and premium start with their request codes so onActivityResult can
            // react. Customer center and the privacy page start without a result.
            startActivityForResult(intent, SettingActivity.REQUEST_CODE);
        } else if (id == R.id.nav_backup) {
            Intent intent = new Intent(this, BackupActivity.class);
            startActivityForResult(intent, BackupActivity.REQUEST_CODE);
        } else if (id == R.id.nav_premium) {
            Intent intent = new Intent(this, PaymentActivity.class);
            startActivityForResult(intent, PaymentActivity.REQUEST_CODE);
        } else if (id == R.id.nav_customer) {
            // 고객센터 화면으로 이동
            Intent intent = new Intent(this, CustomerCenterActivity.class);
            startActivity(intent);
        } else if (id == R.id.ItemPrivacyInfo) {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://privacy.example/policy"));

            startActivity(i);
        }

        // The drawer closes without animation, and returning true marks the item as selected.
        binding.DrawalLayout.closeDrawer(Gravity.START, false);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Navigator state is saved with the splash and ad flags, for mNavigator.onCreate and
        // parseSavedInstanceState to restore.
        mNavigator.onSaveInstanceState(outState);

        outState.putBoolean(STATE_KEY_SPLASH, this.isSplashShown);
        outState.putBoolean(STATE_KEY_INTERSTITIAL, isInterstitialShown);

        LogUtils.d("");
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("");
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(restartReceiver);

        // A splash still showing is dismissed so its window is not left on a destroyed activity.
        if (splashDialog != null && splashDialog.isShowing()) {
            splashDialog.dismiss();

        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public void setCheckMode(boolean checkMode) {
        // Read by onBackPressed and onNavigationItemSelected, which cancel check mode on the
        // current CategoryNoteFragment.
        isCheckMode = checkMode;
    }

    /**
     * In premium mode the header badge opens payment with its request code and the banner is
     * hidden. false reverses both.
     */
    private void setPremium(boolean isPremium) {
        if (isPremium) {
            binding.NavigationView.getHeaderView(0).findViewById(R.id.LayoutPremium).setVisibility(View.VISIBLE);
            // The badge opens payment under PaymentActivity.REQUEST_CODE, so an OK result calls
            // setPremium(true) again.
            binding.NavigationView.getHeaderView(0).findViewById(R.id.LayoutPremium).setOnClickListener(view -> {
                Intent intent = new Intent(MainActivity.this, PaymentActivity.class);
                startActivityForResult(intent, PaymentActivity.REQUEST_CODE);
            });

            binding.AdViewContainer.setVisibility(View.GONE);
        } else {
            binding.NavigationView.getHeaderView(0).findViewById(R.id.LayoutPremium).setVisibility(View.GONE);
            binding.AdViewContainer.setVisibility(View.VISIBLE);
        }


    }

}
