/*
 * Shows a centred dialog asking whether to abandon a payment. Its two text buttons close the
 * dialog and report the choice through PayResultListener as cancel or continuePay.
 * setPayResultListener must be called before the user taps, because with no listener a tap neither
 * closes the dialog nor reports anything. onCreate applies a title-less style, and onStart sizes
 * the window from the screen dimensions.
 */
package com.ixretro.abegal.cloud.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixretro.core.widget.R;
import com.ixretro.core.widget.dialog.ABDialogFragment;

public class CloudCancelDialog extends ABDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.ixretro.abegal.cloud.R.layout.cloud_cancel_dialog, container, false);
        TextView tvCancel = rootView.findViewById(com.ixretro.abegal.cloud.R.id.tv_cancel_cancel);
        TextView tvContinue = rootView.findViewById(com.ixretro.abegal.cloud.R.id.tv_cancel_continue);
        tvCancel.setOnClickListener(v -> {
            // dismiss runs before the callback, so the dialog is already closing when the listener
            // acts.
            if (null != mPayResultListener) {
                dismiss();
                mPayResultListener.cancel();
            }
        });
        tvContinue.setOnClickListener(v -> {
            if (null != mPayResultListener) {
                dismiss();
                mPayResultListener.continuePay();
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The names are swapped relative to setLayout(width, height). The window ends up 70% of
        // screen width wide and 40% of screen height tall; for example, a 1080x2340 screen gives
        // 756 by 936.
        int width = (int) ((double) ScreenUtils.getScreenHeight() * 0.4);
        int height = (int) ((double) ScreenUtils.getScreenWidth() * 0.7);
        getDialog().getWindow().setLayout(height, width);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FeedBackDialog);
    }

    PayResultListener mPayResultListener;

    public void setPayResultListener(PayResultListener listener) {
        this.mPayResultListener = listener;
    }

    public interface PayResultListener {
        void cancel();

        void continuePay();
    }
}
