/*
 * Shows a centred two-button dialog that reports the choice through an optional LocationCallback.
 * The second button reports onSuccess and the first reports onFail, and either one then dismisses.
 * Outside touches are ignored. The window is 80% of screen width by 30% of screen height.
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
import com.ixretro.core.widget.databinding.DialogObtainLocationBinding;
import com.ixretro.core.widget.listener.LocationCallback;

public class ABLocationDialog extends ABDialogFragment {

    DialogObtainLocationBinding binding;

    /**
     * Package-private and never assigned inside this class; when it is null, both buttons just
     * dismiss.
     */
    LocationCallback callback;

    /**
     * Adds nothing to the inherited dismiss; both button handlers call it after the callback.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ObtainLocationDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_obtain_location, container, false);
        binding = DataBindingUtil.bind(view);

        binding.secondButton.setOnClickListener(view1 -> {
            if(callback !=null){
                callback.onSuccess();
            }
            dismiss();
        });
        binding.firstButton.setOnClickListener(view1 -> {
            if(callback !=null){
                callback.onFail();
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A 1080 by 2400 screen gives an 864 by 720 window.
        int dialogHeight = (int) (ScreenUtils.getScreenHeight() * 0.3);
        int dialogWidth = (int) (ScreenUtils.getScreenWidth() * 0.8);
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(false);
    }
}
