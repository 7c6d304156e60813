/*
 * Shows a CategoryNoteFragment in dialog mode as a title-less dialog, and calls an optional
 * callback when the dialog is dismissed.
 */
package cdh.clipboardnote.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cdh.clipboardnote.R;

public class CategoryNoteDialogFragment extends DialogFragment {

    OnDismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.dialog_category_note, null);

        // The title feature has to be requested before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        android.support.v4.app.FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.FragmentContainer, CategoryNoteFragment.newInstance(true)).commit();

        return fragmentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The base dismissal runs first. The callback is skipped when none was set.
        if( dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setOnDismissListener( OnDismissListener listener ) {
        dismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
