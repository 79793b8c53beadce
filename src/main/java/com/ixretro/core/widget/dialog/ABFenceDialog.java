/*
 * Shows a confirm/cancel dialog with a title and message taken from the constructor, a close
 * button, and sure and cancel buttons. Setters can override each button's text, text colour and
 * background. These values are read only in onCreateView and onStart, so the setters must run
 * before show; a later change does not reach a shown dialog. Each button calls the optional
 * DialogActionListener and then dismisses; close behaves like cancel. type chooses which layout is
 * visible and how tall the window is.
 */
package com.ixretro.core.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.core.widget.R;
import com.ixretro.core.widget.databinding.WidgetCommonDialogBinding;
import com.ixretro.core.widget.listener.DialogActionListener;

public class ABFenceDialog extends ABDialogFragment {
    WidgetCommonDialogBinding binding;
    private String title;
    private String message;
    DialogActionListener callback;

    /**
     * Colours are boxed so that null can mean "keep the layout's colour"; any int, including 0,
     * counts as an override.
     */
    private Drawable sureBackground;
    private Integer sureTextColor;
    /**
     * Replaces the layout's button text unless a setter sets an empty or null text, in which case
     * the layout's own text stays.
     */
    private String sureText="确定";

    private Drawable cancelBackground;
    private Integer cancelTextColor;
    private String cancelText="取消";

    /**
     * 0 shows defaultLayout and hides alternateLayout, and 1 does the reverse. Any other value
     * leaves both at their layout visibility. Type 2 also raises the window height from 40% to 60%
     * of the screen.
     */
    private int type = 0;

    /**
     * Pixels added to the full screen width in onStart; a negative value narrows the window.
     */
    private int extraWidth = 0;

    public void setCancelBackground(Drawable cancelBackground) {
        this.cancelBackground = cancelBackground;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSureBackground(Drawable sureBackground) {
        this.sureBackground = sureBackground;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    public void setSureTextColor(int sureTextColor) {
        this.sureTextColor = sureTextColor;
    }

    public void setCallback(DialogActionListener callback) {
        this.callback = callback;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 重建出的实例没有标题、内容和回调, 无法使用
            dismissAllowingStateLoss();
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.OutLoginFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_common_dialog, container, false);
        binding = DataBindingUtil.bind(view);
        // Concatenates text and colour, so an unset colour is logged as the sure text followed by
        // null.
        ABLogUtil.LOGI("ABFenceDialog", sureText+sureTextColor, false);

        // Cancel and close both report onCancel before dismissing, so the listener cannot tell the
        // two apart.
        binding.cancelButton.setOnClickListener(view1 -> {
            if(callback!=null) {
                callback.onCancel();
            }
            dismiss();
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        // onSure runs before dismiss is called; without a callback the button only closes the
        // dialog.
        binding.sureButton.setOnClickListener(view1 -> {
            if(callback!=null){
                callback.onSure();
            }
            dismiss();
        });

        if(sureTextColor!=null){
            binding.sureButton.setTextColor(sureTextColor);
        }
        if(cancelTextColor!=null){
            binding.cancelButton.setTextColor(cancelTextColor);
        }
        if(sureBackground !=null){
            binding.sureButton.setBackground(sureBackground);
        }

        if(cancelBackground !=null){
            binding.cancelButton.setBackground(cancelBackground);
        }

        if(!TextUtils.isEmpty(sureText)){
            binding.sureButton.setText(sureText);
        }
        if(!TextUtils.isEmpty(cancelText)){
            binding.cancelButton.setText(cancelText);
        }

        // Set unconditionally; after the no-argument constructor both values are null, and
        // TextView then shows empty text.
        binding.titleText.setText(title);
        binding.messageText.setText(message);

        switch (type){
            case 0:
                binding.defaultLayout.setVisibility(View.VISIBLE);
                binding.alternateLayout.setVisibility(View.GONE);

                break;
            case 1:
                binding.defaultLayout.setVisibility(View.GONE);
                binding.alternateLayout.setVisibility(View.VISIBLE);

                break;
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ABLogUtil.LOGI("ABFenceDialog", "type="+type, false);
        // On a 2400-pixel-high screen, type 2 gives a height of 1440 and any other type gives 960.
        double tempDims = type == 2 ? 0.6 : 0.4;
        int dialogHeight = (int) (ScreenUtils.getScreenHeight() * tempDims);
        // Starts from the full screen width rather than a fraction of it; with extraWidth 0 on a
        // 1080-wide screen the window is 1080 wide.
        int dialogWidth = (int) (ScreenUtils.getScreenWidth())+extraWidth;
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        getDialog().getWindow().setGravity(Gravity.CENTER_VERTICAL);
        getDialog().setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Dims the content behind to 30% and applies the shared animation style; setAttributes is
        // what puts both on the window.
        params.dimAmount = 0.3f;
        params.windowAnimations=R.style.CommonDialogAnimation;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Title and message live in fields, not fragment arguments, which is why a recreated instance
     * has neither and onCreate dismisses it.
     */
    public ABFenceDialog(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public ABFenceDialog() {
    }

    public ABFenceDialog(String title, String message, int extraWidth) {
        this.title = title;
        this.message = message;
        this.extraWidth = extraWidth;
    }
}
