/*
 * Shows the settings screen from pref_setting and reacts when its switches and the color entry
 * change. onCreate loads the XML before looking up the preferences and attaching listeners,
 * because findPreference finds nothing until the XML is loaded. On Android O and later the top
 * notice switch is removed. Turning the bottom notice on needs overlay permission there: if the
 * permission is missing, the system settings page opens, the change is rejected, and
 * onActivityResult turns the switch on if the user grants it. Choosing an app color is allowed
 * only for premium users.
 */
package cdh.clipboardnote.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.widget.Toast;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.MainService;
import cdh.clipboardnote.R;
import cdh.clipboardnote.Util.PremiumUtil;
import cdh.clipboardnote.Util.TinyDBUtil;
import cdh.clipboardnote.activity.SettingActivity;
import cdh.clipboardnote.view.ChoiceColorDialog;

public class SettingFragment extends PreferenceFragment {

    SwitchPreference autoSavePreference;

    SwitchPreference bottomNoticePreference;

    SwitchPreference topNoticePreference;

    Preference appColorPreference;


    /**
     * Links the overlay-permission request in acquireCanDrawOverlays to its result in
     * onActivityResult.
     */
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 100;

    private void initView(){
        autoSavePreference = (SwitchPreference) findPreference("pref_auto_save");
        bottomNoticePreference = (SwitchPreference) findPreference("pref_show_bottom_notice");
        topNoticePreference = (SwitchPreference) findPreference("pref_show_top_notice");
        appColorPreference = findPreference("app_color");



        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // The preference leaves the screen but stays in the field, so attaching its listener
            // later still works.
            getPreferenceScreen().removePreference(topNoticePreference);
        }






    }

    private void setView(){
        
    }

    private void setViewListener(){









        topNoticePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Either new value stops MainService; returning true lets the switch save the new
                // state.
                if((Boolean)newValue){
                    getActivity().getApplicationContext().stopService(new Intent(getActivity().getApplicationContext(), MainService.class));
                }else{
                    getActivity().getApplicationContext().stopService(new Intent(getActivity().getApplicationContext(), MainService.class));
                }
                return true;
            }
        });


        bottomNoticePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if((Boolean)newValue){
                    // 그 액션을 실행시키면 됨
                    if(!acquireCanDrawOverlays()){
                        // Returning false leaves the switch off and unsaved while the user is sent
                        // to grant permission.
                        return false;
                    }
                }
                return true;
            }
        });


        appColorPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if(TinyDBUtil.isPremium()){
                    new ChoiceColorDialog(getActivity(), new ChoiceColorDialog.OnChoiceColorListener() {
                        @Override
                        public void onChoiced(int color) {
                            // The color is saved app-wide and applied to the open SettingActivity,
                            // so the host must be SettingActivity.
                            InfonoteApplication.setAppColor(color);
                            ((SettingActivity)getActivity()).setAppColor(color);
                        }
                    }).show();
                }else{
                    PremiumUtil.showPremiumPaymentDialog(getActivity(),
                            getString(R.string.if_this_function_need_premium));
                }
                // Returning false leaves the click to the preference's default handling.
                return false;
            }
        });
    }

    /**
     * Below API 26 this returns true without checking; on API 26 or higher without permission it
     * opens the system page, shows a toast and returns false.
     */
    public boolean acquireCanDrawOverlays(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!Settings.canDrawOverlays(getContext())) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getContext().getPackageName())), OVERLAY_PERMISSION_REQUEST_CODE);
                Toast.makeText(getContext(),getString(R.string.draw_overlay_permission_des),Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == OVERLAY_PERMISSION_REQUEST_CODE){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(Settings.canDrawOverlays(getContext())){
                    // setChecked stores the value without calling the change listener, so this
                    // does not ask for permission again.
                    bottomNoticePreference.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_setting);
        initView();
        setView();
        setViewListener();
    }
}
