/*
 * Shows reset instructions in a centered dialog: a title with line breaks, a reset image and a
 * close icon. It closes from the icon or from a touch outside.
 */
package com.ixretro.abegal.configure.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixretro.abegal.configure.R;
import com.ixretro.abegal.configure.databinding.ConfigureDialogConfResetTipsBinding;
import com.ixretro.core.widget.dialog.ABDialogFragment;

public class ABConfResetTipsDialog extends ABDialogFragment {
    ConfigureDialogConfResetTipsBinding mTipsBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(ABDialogFragment.STYLE_NO_TITLE, R.style.FeedBackDialog);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.configure_dialog_conf_reset_tips, container, false);
        mTipsBinding = DataBindingUtil.bind(view);
        // The close icon uses the inherited dismiss.
        mTipsBinding.ivDialogConfClose.setOnClickListener(v -> dismiss());

        // The resource text holds literal backslash-n pairs ("\\n" in Java source). Replacing them
        // with real newlines makes the title break into lines.
        mTipsBinding.tvDialogConfTitle.setText(view.getContext().getResources().getString(R.string.configure_read_red_dont_fight_title).replace("\\n", "\n"));
        // The reset image is forced visible, whatever the layout sets.
        mTipsBinding.ivDialogConfResetImg.setVisibility(View.VISIBLE);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // 设置dialog尺寸
        int height = (int) (ScreenUtils.getScreenHeight() * 0.6);
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        // 80% width by 60% height: a 1080 × 2000 screen gives 864 × 1200.
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Unlike the AP step tips, this dialog closes on an outside touch.
        getDialog().setCanceledOnTouchOutside(true);
    }
}
