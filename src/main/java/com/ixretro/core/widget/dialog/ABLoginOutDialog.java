/*
 * Shows a full-width dialog anchored to the bottom of the screen, 40% of the screen high, with a
 * confirm text and a dismiss button. Both report to the LoginOutCallback given to
 * setOnLoginOutListener. Each handler dismisses only when a callback is set, so without one the
 * buttons do nothing. In that case the dialog closes only on an outside touch or the back key.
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
import com.ixretro.core.widget.databinding.DialogOutLoginBinding;
import com.ixretro.core.widget.listener.LoginOutCallback;

public class ABLoginOutDialog extends ABDialogFragment {
    DialogOutLoginBinding binding;
    /**
     * -1 means unset; onCreateView keeps the layout's colour for any of these fields still at -1.
     */
    private int textColor =-1;
    private int buttonStartColor =-1;
    private int buttonEndColor =-1;

    LoginOutCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.OutLoginFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_out_login, container, false);
        binding = DataBindingUtil.bind(view);

        // dismiss sits inside the null check, so without a callback a tap leaves the dialog open.
        binding.confirmText.setOnClickListener(view1 -> {
            if(callback!=null) {
                callback.onLoginOut();
                dismiss();
            }
        });
        // Same rule as the confirm text: onCanel runs, and the dialog closes, only when a callback
        // is set.
        binding.dismissButton.setOnClickListener(view1 -> {
            if(callback!=null){
                callback.onCanel();
                dismiss();
            }
        });

        if(textColor!=-1){
            binding.confirmText.setTextColor(textColor);
        }
        if(buttonStartColor!=-1){
            binding.dismissButton.setButtonStartColor(buttonStartColor);
        }
        if(buttonEndColor!=-1){
            binding.dismissButton.setButtonEndColor(buttonEndColor);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        int dialogHeight = (int) (ScreenUtils.getScreenHeight() * 0.4);
        int dialogWidth = (int) (ScreenUtils.getScreenWidth());
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        // Bottom gravity with full width places the dialog along the lower edge; a 2400-pixel-high
        // screen gives a height of 960.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Only the dim is changed here; unlike the fence and help dialogs, no windowAnimations
        // value is set.
        params.dimAmount = 0.3f;
        getDialog().getWindow().setAttributes(params);
    }

    public void setOnLoginOutListener(LoginOutCallback listener){
        this.callback = listener;
    }
}
