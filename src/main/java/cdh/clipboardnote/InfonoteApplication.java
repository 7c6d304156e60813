/*
 * Application subclass that sets up process-wide state when the app starts and exposes it through
 * static getters. onCreate initialises the utility library, keeps the application context, opens a
 * TinyDB over shared preferences, restores the app colour and loads the saved category list; on a
 * first run or with an empty list it seeds one clipboard category plus a welcome note and saves
 * both. A Billing instance lives for the whole process and shows a toast whenever Play Store
 * purchases change. The static getters return null or 0 until onCreate has run.
 */
package cdh.clipboardnote;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import cdh.clipboardnote.Util.DateUtil;
import cdh.clipboardnote.Util.StringUtil;
import cdh.clipboardnote.Util.TinyDB;
import cdh.clipboardnote.model.Category;
import cdh.clipboardnote.model.Note;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.PlayStoreListener;

public class InfonoteApplication extends Application {

    private static Context mContext;
    private static ArrayList<Category> mCategoryList;
    private static int mAppColor;

    @Nonnull
    private final Billing mBilling = new Billing(this, new Billing.DefaultConfiguration() {
        @Nonnull
        @Override
        public String getPublicKey() {
            return StringUtil.def("", 3);
        }
    });

    // TinyDB 를 전역적으로 사용하기 위함.
    private static TinyDB mTinyDB;

    public static TinyDB getTinyDB() {
        return mTinyDB;
    }

    public static InfonoteApplication get(Activity activity) {
        return (InfonoteApplication) activity.getApplication();
    }

    public static Context getContext() {
        return mContext;
    }

    public static ArrayList<Category> getCategoryList() {
        return mCategoryList;
    }

    public static int getAppColor() {
        return mAppColor;
    }

    /**
     * Updates the in-memory colour first, then writes it under "app_color" with commit, which
     * blocks until the write finishes; the key matches the one read in onCreate.
     */
    public static void setAppColor(int appColor) {
        InfonoteApplication.mAppColor = appColor;
        mTinyDB.getPreferences().edit()
                .putInt("app_color", appColor).commit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Nonnull
    public Billing getBilling() {
        return mBilling;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);

        mContext = this;

        // Created before anything below reads preferences, and before setAppColor can be used,
        // since that method dereferences mTinyDB.
        mTinyDB = new TinyDB(getApplicationContext());

        mAppColor = mTinyDB.getPreferences().getInt
                ("app_color", ContextCompat.getColor(this, R.color.point_color));

        ArrayList categories = mTinyDB.getListObject
                ("category_list", Category.class);

        if (categories == null || categories.isEmpty()) {
            LogUtils.d("category null");
            mCategoryList = new ArrayList<>();

            mCategoryList.add(new Category("clipboard",
                    getString(R.string.category_clipboard)));

            // Notes already stored under "clipboard" are kept, with the welcome note appended
            // after them.
            ArrayList notes = mTinyDB.getListObject("clipboard"
                    , Note.class);

            if (notes == null) notes = new ArrayList<>();

            notes.add(new Note(getString(R.string.welcome_to_clipnote),
                    getString(R.string.welcome_to_clipnote_body),
                    DateUtil.getCurrentTime()));

            // Saving the seeded list means later launches take the else branch.
            mTinyDB.putListObject("category_list", mCategoryList);
            mTinyDB.putListObject("clipboard", notes);
        } else {
            mCategoryList = categories;
        }

        mBilling.addPlayStoreListener(new PlayStoreListener() {
            @Override
            public void onPurchasesChanged() {
                // called when inventory is changed
                Toast.makeText(InfonoteApplication.this, R.string.purchases_changed,
                        Toast.LENGTH_LONG).show();
            }
        });
    }
}
