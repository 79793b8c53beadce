/*
 * Dialog fragment whose data comes from constructor arguments rather than a saved Bundle, so that
 * data lives only as long as the instance. onCreateView inflates the share layout, binds it and
 * fills it for the type chosen at construction. It wires both buttons to dismiss first and then
 * call the listener given through setCallback. onStart sizes the window to 80% of the screen width
 * and centres it. With no callback set, a button press only dismisses.
 */
package com.ixretro.core.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.ixretro.core.widget.R;
import com.ixretro.core.widget.databinding.WidgetDialogShareDeviceBinding;
import com.ixretro.core.widget.listener.DialogActionListener;

/**
 * Sharing prompts. Type 0 asks whether to accept a device another user shares (their avatar,
 * name and the device's name); any other type tells that the invited account has no app account
 * yet, with a single button.
 */
public class ABShareDeviceDialog extends ABDialogFragment {

    public static final int TYPE_ACCEPT_SHARE = 0;

    private WidgetDialogShareDeviceBinding binding;
    private final int type;
    private String headUrl;
    private String userName;
    private String deviceName;
    private DialogActionListener callback;

    /**
     * The no-argument form is what the fragment manager uses when re-creating the fragment; such
     * an instance has type 0 and no data, and onCreate dismisses it.
     */
    public ABShareDeviceDialog() {
        this(TYPE_ACCEPT_SHARE);
    }

    public ABShareDeviceDialog(int type) {
        this.type = type;
    }

    public ABShareDeviceDialog(int type, String headUrl, String userName, String deviceName) {
        this.type = type;
        this.headUrl = headUrl;
        this.userName = userName;
        this.deviceName = deviceName;
    }

    public void setCallback(DialogActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // a re-created instance has lost the sharer, the device and the callback
            dismissAllowingStateLoss();
        }
        // The style has to be set before the dialog is created for it to apply, which is why it is
        // set in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FeedBackDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_dialog_share_device, container, false);
        // Binds the view just inflated; the layout id selects WidgetDialogShareDeviceBinding.
        binding = DataBindingUtil.bind(view);
        if (type == TYPE_ACCEPT_SHARE) {
            binding.tvShareDeviceTitle.setText(R.string.widget_share_device_title);
            // Null name parts become empty strings so the format never prints null; for example, a
            // null userName with deviceName "Lamp" leaves the first slot blank.
            binding.tvShareDeviceContent.setText(getString(R.string.widget_share_device_content,
                    userName == null ? "" : userName, deviceName == null ? "" : deviceName));
            // Without a URL, the head view keeps whatever image the layout gives it.
            if (!TextUtils.isEmpty(headUrl)) {
                Glide.with(this).load(headUrl).into(binding.ivShareDeviceHead);
            }
        } else {
            // Every type other than 0 hides the avatar and the cancel button, so the sure button
            // is the only way out.
            binding.ivShareDeviceHead.setVisibility(View.GONE);
            binding.tvShareDeviceTitle.setText(R.string.widget_share_device_error_title);
            binding.tvShareDeviceContent.setText(R.string.widget_share_device_error_content);
            binding.tvShareDeviceCancel.setVisibility(View.GONE);
        }
        binding.tvShareDeviceSure.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs.
            dismiss();
            if (callback != null) callback.onSure();
        });
        binding.tvShareDeviceCancel.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onCancel();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is used without a null check, so this needs the fragment to be showing as a
        // dialog; the width is 80% of the screen, for example 864 px on a 1080 px display.
        getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }
}
