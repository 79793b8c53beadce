/*
 * Shows the AP configuration step tips as a centered dialog sized to the screen. The only
 * in-dialog way to close it is the confirm button, because outside touches are disabled.
 */
package com.ixretro.abegal.configure.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixretro.abegal.configure.R;
import com.ixretro.core.widget.dialog.ABDialogFragment;

public class ABConfApStepTipsDialog extends ABDialogFragment {

    /**
     * Dismissing with state loss avoids the exception a normal dismiss raises after the host has
     * saved its state. Any other exception is caught and printed. The confirm button goes through
     * this override.
     */
    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(ABDialogFragment.STYLE_NO_TITLE, R.style.ObtainLocationDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.configure_alert_config_tips, container, false);

        view.findViewById(R.id.btn_tips_confirm).setOnClickListener(v -> dismiss());

        return view;
    }



    @Override
    public void onStart() {
        super.onStart();
        // 设置dialog尺寸
        int height = (int) (ScreenUtils.getScreenHeight() * 0.7);
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        // 80% of screen width by 70% of height: a 1080 × 2000 screen gives an 864 × 1400 dialog.
        // This is set in onStart, after the dialog window exists.
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Outside touches do not close it, so the user has to press confirm.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
