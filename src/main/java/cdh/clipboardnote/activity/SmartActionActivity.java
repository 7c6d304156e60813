/*
 * Shows a dialog of actions for one piece of text, taken from the "extra_note_body" extra or,
 * failing that, from the clipboard. For each candidate intent the package manager is queried, and
 * an entry is added only when at least one activity resolves it; the entry's description is the
 * list of those apps' labels. The call and SMS entries also require that the phone validator
 * accepts the text, since any exception skips both. A tap finds the chosen action by comparing its
 * title with the string resources and launches the matching intent. Any dismissal finishes the
 * activity.
 */
package cdh.clipboardnote.activity;

import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import cdh.clipboardnote.R;
import cdh.clipboardnote.Util.StringUtil;
import cdh.clipboardnote.adapter.SmartActionAdapter;
import cdh.clipboardnote.model.SmartAction;

import com.belvi.validator.PhoneFormatException;
import com.belvi.validator.PhoneNumberValidator;
import com.blankj.utilcode.util.LogUtils;

import in.srain.cube.clipboardcompat.ClipboardManagerCompatFactory;

import java.util.ArrayList;
import java.util.List;

public class SmartActionActivity extends AppCompatActivity {
    PackageManager packageManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageManager = this.getPackageManager();
        setContentView(R.layout.activity_share_text);
        final ArrayList<SmartAction> smartActions = new ArrayList<>();
        String text = null;
        if (getIntent() != null) {
            text = getIntent().getStringExtra("extra_note_body");
            // An empty extra counts as absent, so the clipboard fallback still runs.
            if (StringUtil.isNullOrEmpty(text)) text = null;
        }
        if (text == null) {
            // A clipboard that holds no text gives an empty text.
            CharSequence clipText = ClipboardManagerCompatFactory.create(this).getText();
            text = clipText == null ? "" : clipText.toString();
        }
        final String finalText = text;
        final Intent webSearchIntent = new Intent(Intent.ACTION_WEB_SEARCH);
        List<ResolveInfo> webSearchList = getAvailableList(webSearchIntent);
        if (webSearchList.size() > 0) {
            smartActions.add(new SmartAction(getString(R.string.search_in_web), getAvailableAppNames(webSearchList), R.drawable.ic_search_black));
        }
        List<ResolveInfo> availList = getAvailableList(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=address")));
        if (availList.size() > 0) {
            smartActions.add(new SmartAction(getString(R.string.show_in_map), getAvailableAppNames(availList), R.drawable.ic_explore));
        }
        final Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // Dashes and spaces are dropped, so "010-1234 5678" becomes "01012345678", and that is
        // what the tel: URI and the SMS address use.
        final String phoneNumber = text.replace("-", "").replace(" ", "");
        final Uri uri = Uri.parse("tel:" + phoneNumber);
        final Intent smsIntent = new Intent(Intent.ACTION_VIEW, uri);
        smsIntent.setType("vnd.android-dir/mms-sms");
        try {
            // The result is only logged; what matters is whether this throws, because an exception
            // jumps to the catch blocks and leaves out both the call and SMS entries.
            LogUtils.d("phone:"+ new PhoneNumberValidator().getUserCountry(this).isNumberValid(phoneNumber).getPhoneNumber());
            availList = getAvailableList(callIntent);
            if (availList.size() > 0) {
                LogUtils.d("callIntent");
                smartActions.add(new SmartAction(getString(R.string.call_to), getAvailableAppNames(availList), R.drawable.ic_call));
            }
            availList = getAvailableList(smsIntent);
            if (availList.size() > 0) {
                LogUtils.d("callIntent");
                smartActions.add(new SmartAction(getString(R.string.sms_to), getAvailableAppNames(availList), R.drawable.ic_email));
            }
        } catch (PhoneFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        availList = getAvailableList(shareIntent);
        if (availList.size() > 0) {
            smartActions.add(new SmartAction(getString(R.string.share_to), getAvailableAppNames(availList), R.drawable.ic_share));
            availList = getAvailableList(shareIntent);
        }
        if (!text.startsWith("https://") && !text.startsWith("http://"))
            text = "http://" + text;
        final Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
        availList = getAvailableList(linkIntent);
        if (availList.size() > 0)
            smartActions.add(new SmartAction(getString(R.string.link_to_web), getAvailableAppNames(availList), R.drawable.ic_link));
        SmartActionAdapter adapter = new SmartActionAdapter(this,
                smartActions);
        new AlertDialog.Builder(this).setTitle(getString(R.string.smart_action)).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // `which` indexes the same list the adapter shows, and dispatch matches on title
                // text, so every action title must be distinct.
                if (smartActions.get(which).title.equals(getString(R.string.search_in_web))) {
                    webSearchIntent.putExtra(SearchManager.QUERY, finalText);
                    startActivity(webSearchIntent);
                } else if (smartActions.get(which).title.equals(getString(R.string.show_in_map))) {
                    Intent toMapIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("geo:0,0?q=" + finalText));
                    startActivity(toMapIntent);
                } else if (smartActions.get(which).title.equals(getString(R.string.call_to))) {
                    // The tel: data is attached to the dial intent only at launch time.
                    callIntent.setData(uri);
                    startActivity(callIntent);
                } else if (smartActions.get(which).title.equals(getString(R.string.sms_to))) {
                    // The SMS app receives the stripped number as the "address" extra.
                    smsIntent.putExtra("address", phoneNumber);
                    startActivity(smsIntent);
                } else if (smartActions.get(which).title.equals(getString(R.string.share_to))) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, finalText);
                    startActivity(shareIntent);
                } else if (smartActions.get(which).title.equals(getString(R.string.link_to_web))) {
                    startActivity(linkIntent);
                }
            }

        }).setNegativeButton(getString(R.string.cancel), null).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This runs on every dismissal: a selection, Cancel or a tap outside. Passing 0, 0
                // suppresses the closing animation.
                finish();
                overridePendingTransition(0, 0);
            }
        }).show();

    }

    public List<ResolveInfo> getAvailableList(Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT, which are the ones
        // an implicit startActivity can reach.
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * Labels are joined with ", ", so apps labelled "A" and "B" give "A, B"; an empty list gives
     * "".
     */
    public String getAvailableAppNames(List<ResolveInfo> availList) {
        String appNames = "";
        for (ResolveInfo availInfo : availList) {
            if (appNames.length() > 0) appNames = appNames + ", ";
            appNames = appNames + availInfo.loadLabel(packageManager);
        }
        return appNames;
    }
}
