/*
 * Robolectric tests that go from MainActivity's navigation drawer into the premium payment screen
 * and the customer center, then check the views these screens show and the intents they start.
 * Each test starts the main screen through AppTestSupport and opens a screen with open. It reads
 * views with texts, which joins all text under a view, and reads preferences with click, which
 * returns the intent a preference starts. The Billing test products and purchase, the Firebase
 * premium_payment records and the premium flag in TinyDBUtil are shared between tests, so
 * closeStore clears the first two after each test.
 */
package cdh.clipboardnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceFragment;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cdh.clipboardnote.Util.DeviceUuidFactory;
import cdh.clipboardnote.Util.TinyDBUtil;
import cdh.clipboardnote.activity.BackupActivity;
import cdh.clipboardnote.activity.CustomerCenterActivity;
import cdh.clipboardnote.activity.PaymentActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Sku;

/** The premium screen and the customer center, both reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCustomerTest {

    @After
    public void closeStore() {
        // Passing no Sku leaves the store without the five products that
        // publishedProductsListedOnlyABoughtOneMakesPremium sets, so the next test sees an empty
        // product list.
        Billing.setTestProducts();
        // Deletes the payment records that a successful purchase writes, so a timestamp left by
        // one test cannot satisfy the exists check of a later test.
        FirebaseDatabase.getInstance().getReference().child("premium_payment").removeValue();
    }

    @Test
    public void premiumScreenListsNoProductAndRegisterOpensBackup() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        PaymentActivity payment = open(main, R.id.nav_premium, PaymentActivity.class);
        // With no products published, all five item layouts hold no text, and texts then returns
        // the empty string.
        for (int id : new int[]{R.id.LayoutPremiumItem1, R.id.LayoutPremiumItem2, R.id.LayoutPremiumItem3,
                R.id.LayoutPremiumItem4, R.id.LayoutPremiumItem5}) {
            assertEquals("", texts(payment.findViewById(id)));
        }
        assertEquals(View.GONE, payment.findViewById(R.id.TextViewActivatedPremium).getVisibility());
        assertTrue(texts(payment.findViewById(R.id.LayoutRegisterPremium)).contains(payment.getString(R.string.import_premium_des)));
        // The register row sends the user to the backup screen and finishes the payment screen
        // rather than keeping it on the back stack.
        payment.findViewById(R.id.LayoutRegisterPremium).performClick();
        assertEquals(BackupActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertTrue(payment.isFinishing());

        // The activated label is only checked on a newly opened screen, so the premium flag is set
        // before the screen is opened again.
        TinyDBUtil.setPremium(true);
        payment = open(main, R.id.nav_premium, PaymentActivity.class);
        assertEquals(View.VISIBLE, payment.findViewById(R.id.TextViewActivatedPremium).getVisibility());
    }

    @Test
    public void publishedProductsListedOnlyABoughtOneMakesPremium() throws Exception {
        Sku[] skus = new Sku[5];
        // Builds Skus level1 to level5. The expected texts show how an item's text is put
        // together: for the title "Coin 1 (Clipboard Note)", description "desc1" and price "$1",
        // item 1 reads "Coin 1 desc1$1". The suffix is dropped and the parts are joined with no
        // separator.
        for (int i = 1; i <= 5; i++) skus[i - 1] = new Sku("cdh_clipnote_level" + i, "Coin " + i + " (Clipboard Note)", "desc" + i, "$" + i);
        Billing.setTestProducts(skus);
        // Only level3 counts as bought, so clicking item 1 must leave premium off and clicking
        // item 3 must turn it on.
        Billing.setTestPurchase("cdh_clipnote_level3");
        MainActivity main = AppTestSupport.startMain();
        PaymentActivity payment = open(main, R.id.nav_premium, PaymentActivity.class);
        assertEquals("Coin 1 desc1$1", texts(payment.findViewById(R.id.LayoutPremiumItem1)));
        assertEquals("Coin 5 desc5$5", texts(payment.findViewById(R.id.LayoutPremiumItem5)));
        // The first child of an item layout is its coin image, and item 3 must be drawn from
        // ic_coin3.
        ImageView coin = (ImageView) ((ViewGroup) payment.findViewById(R.id.LayoutPremiumItem3)).getChildAt(0);
        assertEquals(R.drawable.ic_coin3, shadowOf(coin.getDrawable()).getCreatedFromResId());

        payment.findViewById(R.id.LayoutPremiumItem1).performClick();
        assertFalse(TinyDBUtil.isPremium());
        assertEquals(View.GONE, payment.findViewById(R.id.TextViewActivatedPremium).getVisibility());

        payment.findViewById(R.id.LayoutPremiumItem3).performClick();
        assertTrue(TinyDBUtil.isPremium());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.TextViewActivatedPremium).getVisibility());
        assertEquals(payment.getString(R.string.successed_premium_payment), AppTestSupport.latestToast());
        // A successful purchase records a timestamp under this device's UUID in the
        // premium_payment branch.
        assertTrue(BackupTest.exists("premium_payment/" + new DeviceUuidFactory(payment).getDeviceUuid() + "/timestamp"));
        // Hands the payment screen's result back to main as onActivityResult would, so main shows
        // its premium layout and hides the ad container.
        shadowOf(main).receiveResult(payment.getIntent(), shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals(View.VISIBLE, main.findViewById(R.id.LayoutPremium).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.AdViewContainer).getVisibility());
    }

    @Test
    public void customerCenterVersionReviewMailAndLicences() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        CustomerCenterActivity center = open(main, R.id.nav_customer, CustomerCenterActivity.class);
        PreferenceFragment fragment = fragment(center);
        assertEquals("version 1.0.0", ((TextView) center.findViewById(R.id.TextViewAppDes)).getText().toString());
        // In the default locale the chat entry is removed from the screen. chatEntryOnlyInKorean
        // checks that it is present under the ko qualifier.
        assertNull(fragment.getPreferenceScreen().findPreference("pref_customer_center"));

        Intent review = click(fragment, "pref_review");
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=cdh.clipboardnote", review.getDataString());

        // The mail intent comes wrapped in a chooser, so the SENDTO intent has to be taken from
        // EXTRA_INTENT.
        Intent chooser = click(fragment, "pref_request_email");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Device ID: " + new DeviceUuidFactory(center).getDeviceUuid()));
        assertTrue(body, body.contains("Version: 1.0.0"));
        // The body's device line is the model, then "/ ", then the release, then ", " and the SDK
        // level.
        assertTrue(body, body.contains("Device Info: " + Build.MODEL + "/ " + Build.VERSION.RELEASE + ", " + Build.VERSION.SDK_INT));

        assertEquals(LibsActivity.class.getName(), click(fragment, "pref_opensource_license").getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "ko")
    public void chatEntryOnlyInKorean() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        PreferenceFragment fragment = fragment(open(main, R.id.nav_customer, CustomerCenterActivity.class));
        Intent chat = click(fragment, "pref_customer_center");
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://chat.example.com/support", chat.getDataString());
    }

    /**
     * Calls the activity's selection handler with the menu item directly rather than tapping the
     * drawer. startNext then returns the activity that main started, cast to the requested type.
     */
    private static <T extends Activity> T open(MainActivity main, int item, Class<T> type) {
        NavigationView navigation = main.findViewById(R.id.NavigationView);
        main.onNavigationItemSelected(navigation.getMenu().findItem(item));
        return AppTestSupport.startNext(main, type);
    }

    private static PreferenceFragment fragment(Activity activity) {
        // The preference fragment is added through a transaction, so pending transactions must run
        // before findFragmentById can see it in the content view.
        activity.getFragmentManager().executePendingTransactions();
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static Intent click(PreferenceFragment fragment, String key) {
        fragment.getPreferenceScreen().findPreference(key).performClick(fragment.getPreferenceScreen());
        // Lets posted work run, so an intent started through the main looper is recorded before it
        // is read. A preference that starts nothing fails, with its key as the message.
        AppTestSupport.idle();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertNotNull(key, next);
        return next;
    }

    /**
     * Walks the view tree depth first in child order and joins the text with no separator. Views
     * that are neither TextView nor ViewGroup add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
