/*
 * Shows a dialog asking the user to go premium, whose confirm button opens PaymentActivity.
 */
package cdh.clipboardnote.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;
import cdh.clipboardnote.activity.PaymentActivity;

public class PremiumUtil {
    public static final void showPremiumPaymentDialog(Context context, String des) {
        // The title string comes from the application context; the dialog itself and the launched
        // activity use the passed context, which must be able to show a dialog.
        new AlertDialog.Builder(context)
                .setTitle(InfonoteApplication.getContext().getString(R.string.need_premium))
                .setMessage(des)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.okay, (dialog, which) -> {
                            // Cancel passes a null listener, so it only dismisses.
                            context.startActivity(new Intent(context, PaymentActivity.class));
                        }
                )
                .show();
    }
}
