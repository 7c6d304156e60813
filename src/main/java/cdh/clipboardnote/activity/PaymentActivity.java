/*
 * Sells premium access through five in-app products, using the Checkout billing library. initData
 * starts checkout and requests the inventory. InventoryCallback then fills five item rows with
 * title, description and price, and wires each row to itemClicked. A click starts a purchase flow
 * when the product is not owned, or consumes an owned purchase. Both paths reach setPremium, which
 * the isPremium flag limits to one call per screen: it writes a Firebase timestamp keyed by device
 * UUID, stores the local flag, sets RESULT_OK and shows the activated label. Every request result
 * reloads the inventory so ownership stays current.
 */
package cdh.clipboardnote.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;
import cdh.clipboardnote.SetodioLoadActionBar;
import cdh.clipboardnote.Util.DateUtil;
import cdh.clipboardnote.Util.DeviceUuidFactory;
import cdh.clipboardnote.Util.TinyDBUtil;
import cdh.clipboardnote.databinding.ActivityPaymentBinding;
import cdh.clipboardnote.model.Payment;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.Sku;

public class PaymentActivity extends InfonoteBaseActivity {
    /**
     * Request code callers use with startActivityForResult; setPremium answers it with RESULT_OK.
     */
    public static final int REQUEST_CODE = 13;

    ActivityPaymentBinding binding;
    SetodioLoadActionBar actionBar;

    /**
     * Starts as an empty "inapp" placeholder in initData and is replaced by each completed
     * inventory load.
     */
    private Inventory.Product mProduct;
    private ActivityCheckout mCheckout;
    private InventoryCallback mInventoryCallback;

    /**
     * Per-instance guard, because consume and the request listener can both call setPremium for
     * one click.
     */
    private boolean isPremium = false;

    /**
     * Builds the IDs cdh_clipnote_level1 to cdh_clipnote_level5; for example, i = 3 gives
     * "cdh_clipnote_level3".
     */
    private static List<String> getInAppSkus() {
        List<String> inSkus = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            inSkus.add("cdh_clipnote_level" + i);
        }
        return inSkus;
    }

    /**
     * Strips the parenthesized suffix from the SKU title.
     *
     * @param sku sku with title and description
     * @return title of the product (i.e. without app name)
     */
    private String getTitle(Sku sku) {
        // Example: for "Level 1 (ClipNote)" the index is 8, giving "Level 1 " with its trailing
        // space. A title starting with "(" (index 0) or without one (-1) is returned unchanged.
        final int index = sku.title.indexOf("(");
        if (index > 0) {
            return sku.title.substring(0, index);
        }
        return sku.title;
    }

    private void itemClicked(Sku sku) {
        final DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(PaymentActivity.this);
        final String deviceUUID = deviceUuidFactory.getDeviceUuid().toString();
        // A click does nothing unless the device UUID passes isValidUuid.
        if (DeviceUuidFactory.isValidUuid(deviceUUID)) {
            // An owned product is consumed instead of bought again; a missing purchase starts a
            // new purchase flow.
            final Purchase purchase = mProduct.getPurchaseInState(sku, Purchase.State.PURCHASED);
            if (purchase == null) {
                purchase(sku);
            } else {
                consume(purchase);
            }
        }
    }

    private void reloadInventory() {
        final Inventory.Request request = Inventory.Request.create();
        // Loading all purchases is what lets itemClicked find an owned product through
        // getPurchaseInState.
        request.loadAllPurchases();
        request.loadSkus("inapp", getInAppSkus());
        mCheckout.loadInventory(request, mInventoryCallback);
    }

    private void purchase(Sku sku) {
        final RequestListener<Purchase> listener = makeRequestListener();
        // No developer payload is sent; the listener reloads the inventory on success or error and
        // grants premium on success.
        mCheckout.startPurchaseFlow(sku, null, listener);
    }

    private void consume(Purchase purchase) {
        // whenReady defers the work until billing is connected. setPremium runs as soon as the
        // consume request is issued, without waiting for its result.
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@Nonnull BillingRequests requests) {
                requests.consume(purchase.token, makeRequestListener());
                if (!isPremium) {
                    setPremium();
                }
            }
        });
    }

    /**
     * Generic so the same listener serves both the purchase and the consume request. Either
     * outcome reloads the inventory, but only success grants premium.
     */
    private <T> RequestListener<T> makeRequestListener() {
        return new RequestListener<T>() {
            @Override
            public void onSuccess(@Nonnull T result) {
                reloadInventory();
                if (!isPremium) {
                    setPremium();
                }
            }

            @Override
            public void onError(int response, @Nonnull Exception e) {
                reloadInventory();
            }
        };
    }

    private void setPremium() {
        isPremium = true;

        final DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(PaymentActivity.this);
        final UUID deviceUuid = deviceUuidFactory.getDeviceUuid();
        // Writes to premium_payment/<device uuid>/timestamp, so a repeat from the same device
        // overwrites the earlier time.
        databaseReference.child("premium_payment").child(deviceUuid.toString()).child("timestamp").setValue(DateUtil.getCurrentTime());

        // initEvents reads this local flag on later visits to show the activated label at once.
        TinyDBUtil.setPremium(true);
        setResult(Activity.RESULT_OK);
        ToastUtils.showLong(getString(R.string.successed_premium_payment));
        binding.TextViewActivatedPremium.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The callback and placeholder must exist, and checkout must be started, before
        // reloadInventory uses them.
        mInventoryCallback = new InventoryCallback();
        mProduct = Inventory.Products.empty().get("inapp");
        mCheckout = Checkout.forActivity(this, InfonoteApplication.get(this).getBilling());
        mCheckout.start();
        reloadInventory();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // Shows the label for users who went premium in an earlier session, before any inventory
        // arrives.
        if (TinyDBUtil.isPremium())
            binding.TextViewActivatedPremium.setVisibility(View.VISIBLE);
        // This row advertises getting premium through a backup import; its click handler is set in
        // loadData.
        binding.LayoutRegisterPremium.setPayment(new Payment(getString(R.string.import_premium), getString(R.string.import_premium_des), "", R.drawable.ic_backup));
    }

    @Override
    protected void loadData() {
        binding.LayoutRegisterPremium.getRoot().setOnClickListener(v -> {
            // Opened with startActivity rather than for a result, and this screen closes right
            // away.
            startActivity(new Intent(this, BackupActivity.class));
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded first so Checkout receives the result of the purchase flow started in
        // purchase().
        mCheckout.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        // Pairs with mCheckout.start() in initData.
        mCheckout.stop();
        super.onDestroy();
    }

    @Override
    protected void setActionBar() {
        actionBar = new SetodioLoadActionBar(this, getString(R.string.premium),
                new ColorDrawable(InfonoteApplication.getAppColor()));
        actionBar.setLeftButton(R.drawable.ic_keyboard_arrow_left_white_36dp);
        actionBar.setOnLeftButtonClickListener(v -> {
            finish();
        });
    }

    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(Inventory.Products paramProducts) {
            // When in-app billing is unsupported, the item rows keep no click listeners, so
            // tapping them does nothing.
            mProduct = paramProducts.get("inapp");
            if (!mProduct.supported) {
                return;
            }

            // Index i fills LayoutPremiumItem(i+1) with coin icon i+1, using the skus in the order
            // the inventory returns them.
            for (int i = 0; i < 5; i++) {
                Sku sku = mProduct.getSkus().get(i);
                View.OnClickListener onClickListener;
                switch (i) {
                    case 0:
                        binding.LayoutPremiumItem1.setPayment(new Payment(getTitle(sku), sku.description, sku.price, R.drawable.ic_coin1));
                        // sku is declared inside the loop, so each lambda captures its own
                        // product.
                        onClickListener = v -> itemClicked(sku);
                        binding.LayoutPremiumItem1.getRoot().setOnClickListener(onClickListener);
                        break;
                    case 1:
                        binding.LayoutPremiumItem2.setPayment(new Payment(getTitle(sku), sku.description, sku.price, R.drawable.ic_coin2));
                        onClickListener = v -> itemClicked(sku);
                        binding.LayoutPremiumItem2.getRoot().setOnClickListener(onClickListener);
                        break;
                    case 2:
                        binding.LayoutPremiumItem3.setPayment(new Payment(getTitle(sku), sku.description, sku.price, R.drawable.ic_coin3));
                        onClickListener = v -> itemClicked(sku);
                        binding.LayoutPremiumItem3.getRoot().setOnClickListener(onClickListener);
                        break;
                    case 3:
                        binding.LayoutPremiumItem4.setPayment(new Payment(getTitle(sku), sku.description, sku.price, R.drawable.ic_coin4));
                        onClickListener = v -> itemClicked(sku);
                        binding.LayoutPremiumItem4.getRoot().setOnClickListener(onClickListener);
                        break;
                    case 4:
                        binding.LayoutPremiumItem5.setPayment(new Payment(getTitle(sku), sku.description, sku.price, R.drawable.ic_coin5));
                        onClickListener = v -> itemClicked(sku);
                        binding.LayoutPremiumItem5.getRoot().setOnClickListener(onClickListener);
                        break;
                }
            }
        }

        private PaymentActivity getOuterActivity() {
            return PaymentActivity.this;
        }
    }

    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(Purchase paramPurchase) {
        }

        @Override
        public void onError(int paramInt, Exception paramException) {

        }
    }
}
