/*
 * Shows a help tips dialog that only its close icon dismisses; touches outside are ignored.
 * onStart makes the window the full screen width plus extraWidth and 60% of the screen height,
 * centred vertically. It also sets a 30% background dim and the shared dialog animation.
 */
package com.ixretro.core.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixretro.core.widget.R;
import com.ixretro.core.widget.databinding.WidgetDialogHelpTipsBinding;

public class ABHelpTipsDialog extends ABDialogFragment {

    private WidgetDialogHelpTipsBinding binding;
    /**
     * Only read, never assigned beyond its initial 0, so the window is exactly as wide as the
     * screen.
     */
    private int extraWidth = 0;

    public ABHelpTipsDialog(){

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same full-screen style as the fence and logout dialogs.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.OutLoginFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_dialog_help_tips, container, false);
        binding = DataBindingUtil.bind(view);

        binding.closeDialogIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A 2400-pixel-high screen gives a 1440-pixel-high window.
        int dialogHeight = (int) (ScreenUtils.getScreenHeight() * 0.6);
        int dialogWidth = (int) (ScreenUtils.getScreenWidth())+extraWidth;
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        getDialog().getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Only outside touches are disabled; cancelable keeps its default, so the back key still
        // closes the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        // The attributes are changed and then written back, because setAttributes is what applies
        // the new dim and animation.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.3f;
        params.windowAnimations=R.style.CommonDialogAnimation;
        getDialog().getWindow().setAttributes(params);
    }
}
