/*
 * Shows a titleless dialog of color buttons arranged in three palette rows and hands the picked
 * color to a listener. initLayout inflates the data-bound layout and stores the binding.
 * initEvents then reads that binding and attaches a click handler to every child of each palette
 * row. The handler passes the button's background color to choiceDismiss, which notifies the
 * listener and closes the dialog. The cancel text only closes the dialog, so the listener hears
 * nothing.
 */
package cdh.clipboardnote.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.Window;

import cdh.clipboardnote.R;
import cdh.clipboardnote.databinding.DialogChoiceColorBinding;

import com.setodio.basemodule.BaseDialog;

public class ChoiceColorDialog extends BaseDialog {

    DialogChoiceColorBinding binding;
    OnChoiceColorListener choiceListener;
    /**
     * The no-title feature is requested in the constructor because Android requires
     * requestWindowFeature before any content is set.
     */
    public ChoiceColorDialog(Context context, OnChoiceColorListener choiceListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.choiceListener = choiceListener;
    }

    /**
     * With a null listener a pick still dismisses the dialog and the color is dropped.
     */
    private void choiceDismiss(int color) {
        if (choiceListener != null)
            choiceListener.onChoiced(color);
        dismiss();
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_choice_color, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

    }

    /**
     * Needs binding from initLayout to be set already. Each child of the palette rows must be an
     * AppCompatButton with a plain ColorDrawable background, since the handler casts to both. The
     * reported color is the ARGB int held by that drawable.
     */
    @Override
    protected void initEvents() {
        // each palette button reports its background color
        for (int i=0; i<binding.LayoutPallete1.getChildCount(); i++)
            binding.LayoutPallete1.getChildAt(i).setOnClickListener(view -> choiceDismiss(((ColorDrawable)((AppCompatButton)view).getBackground()).getColor()));
        for (int i=0; i<binding.LayoutPallete2.getChildCount(); i++)
            binding.LayoutPallete2.getChildAt(i).setOnClickListener(view -> choiceDismiss(((ColorDrawable)((AppCompatButton)view).getBackground()).getColor()));
        for (int i=0; i<binding.LayoutPallete3.getChildCount(); i++)
            binding.LayoutPallete3.getChildAt(i).setOnClickListener(view -> choiceDismiss(((ColorDrawable)((AppCompatButton)view).getBackground()).getColor()));
        binding.tvCancel.setOnClickListener(view -> dismiss());
    }

    public interface OnChoiceColorListener {
        void onChoiced(int color);
    }
}
