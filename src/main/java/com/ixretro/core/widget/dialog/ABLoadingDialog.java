/*
 * Shows a small transparent loading dialog with an animated GIF and an optional message, and
 * reports its closing through an optional LoadingCallback. A cancel reports onClose in onCancel
 * and sets cancelled; the onDismiss that follows sees the flag, clears it and skips its own
 * report. A plain dismiss reports from onDismiss. cancelable governs both outside touches and the
 * back key. show uses showNow, so the fragment is added before show returns.
 */
package com.ixretro.core.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.core.widget.R;

public class ABLoadingDialog extends DialogFragment {
    /**
     * False after the no-argument constructor, in which case outside touches and the back key are
     * both ignored.
     */
    private boolean cancelable;
    private LoadingCallback callback;
    public interface LoadingCallback{
        void onClose();
    }
    private String message="";
    /**
     * Prevents a second onClose when onDismiss follows a cancel.
     */
    private boolean cancelled;

    public ABLoadingDialog() {
    }

    public ABLoadingDialog(boolean cancelable) {
        this.cancelable = cancelable;
    }
    public ABLoadingDialog(boolean cancelable, String msg) {
        this.cancelable = cancelable;
        this.message = msg;
    }

    public void setCallback(LoadingCallback callback) {
        this.callback = callback;
    }

    /**
     * Any exception from super.dismiss is printed and dropped instead of reaching the caller.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Must be set before onDismiss runs, or a cancel would report onClose twice.
        cancelled = true;
        super.onCancel(dialog);
        if(callback!=null){
            callback.onClose();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 重建出的实例没有调用方持有, 也就没有人会关闭它
            dismissAllowingStateLoss();
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ViewLoading);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_loading, container, false);
        AppCompatImageView imageView = view.findViewById(R.id.iv_loading);
        ABGlideUtil.loadGif(imageView, R.drawable.ic_loading);
        // With an empty message the layout's own text in the content view is left unchanged.
        if(!message.isEmpty()){
            TextView msgView = view.findViewById(R.id.tv_loarding_content);
            msgView.setText(message);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (cancelled) {
            cancelled = false;
        } else if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // setLayout takes width then height, so the window is dialogHeight wide (40% of screen
        // width) and dialogWidth high (20% of screen height). A 1080 by 2400 screen gives 432 by
        // 480.
        int dialogWidth = (int) (ScreenUtils.getScreenHeight() * 0.2);
        int dialogHeight = (int) (ScreenUtils.getScreenWidth() * 0.4);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(dialogHeight, dialogWidth);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(cancelable);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so a non-cancelable dialog ignores it;
                // other keys get default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return !cancelable;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Unlike the ABDialogFragment subclasses, this class calls showNow, which runs the add
        // transaction immediately instead of queueing it.
        super.showNow(manager, tag);
    }
}
