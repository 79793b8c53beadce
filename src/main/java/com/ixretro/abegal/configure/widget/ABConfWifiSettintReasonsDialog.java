/*
 * Lists the Wi-Fi requirements in a scrollable text inside a fixed-size centered dialog. It closes
 * from the close text or from a touch outside.
 */
package com.ixretro.abegal.configure.widget;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixretro.abegal.configure.R;
import com.ixretro.abegal.configure.databinding.ConfigureWifiSettingDialogBinding;
import com.ixretro.core.widget.dialog.ABDialogFragment;

public class ABConfWifiSettintReasonsDialog extends ABDialogFragment {
    ConfigureWifiSettingDialogBinding configureWifiSettingDialogBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(ABDialogFragment.STYLE_NO_TITLE, R.style.FeedBackDialog);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.configure_wifi_setting_dialog, container, false);
        configureWifiSettingDialogBinding = DataBindingUtil.bind(view);
        // The close text uses the inherited dismiss.
        configureWifiSettingDialogBinding.tvClose.setOnClickListener(v -> {
            dismiss();
        });

        // The dialog height is fixed in onStart, so the text view scrolls its own content when the
        // tips run longer than the space left.
        configureWifiSettingDialogBinding.tvWifiTipsContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Literal backslash-n pairs in the string resource become real line breaks before the text
        // is shown.
        configureWifiSettingDialogBinding.tvWifiTipsContent.setText(view.getContext().getResources().getString(R.string.wifi_requirements_tips).replace("\\n", "\n"));
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // 设置dialog尺寸
        int height = (int) (ScreenUtils.getScreenHeight() * 0.6);
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        // 80% width by 60% height: a 1080 × 2000 screen gives 864 × 1200. This is applied in
        // onStart, once the window exists.
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // An outside touch closes the dialog as well as the close text.
        getDialog().setCanceledOnTouchOutside(true);
    }
}
