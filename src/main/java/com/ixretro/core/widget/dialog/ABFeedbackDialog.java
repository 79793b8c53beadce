/*
 * Shows a centred dialog whose confirm button dismisses it; a touch outside dismisses it too.
 * onCreate picks a no-title style before the view exists. onStart sizes the window to 80% of
 * screen width and 60% of screen height.
 */
package com.ixretro.core.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixretro.core.widget.R;
import com.ixretro.core.widget.databinding.DialogFeedbackBinding;

public class ABFeedbackDialog extends ABDialogFragment {

    DialogFeedbackBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FeedBackDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_feedback, container, false);
        binding = DataBindingUtil.bind(view);
        binding.confirmButton.setOnClickListener(view1 -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Computed from the current screen size on each onStart; a 1080 by 2400 screen gives an
        // 864 by 1440 window.
        int dialogHeight = (int) (ScreenUtils.getScreenHeight() * 0.6);
        int dialogWidth = (int) (ScreenUtils.getScreenWidth() * 0.8);
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
