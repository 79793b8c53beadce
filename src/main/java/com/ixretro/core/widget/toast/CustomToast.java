/*
 * Shows toasts built from one shared layout holding a message, an optional icon and an optional
 * server error code line. The Builder inflates that layout and shows its own CustomToast on the UI
 * thread, centred and short. The static helpers each inflate a new copy from the application
 * context and pass it to ToastUtils, differing only in the text source and which optional parts
 * they fill in.
 */
package com.ixretro.core.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.core.widget.R;

public class CustomToast extends Toast {

    public CustomToast(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String errorCode;
        private String message;
        /**
         * -1 means no icon: the image view is hidden rather than left at its layout state.
         */
        private int iconResId = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public void show() {
            // Everything runs on the UI thread, so show can be called from any thread; each call
            // builds a new view and a new toast.
            ThreadUtils.runOnUiThread(
                    () -> {
                        View view = LayoutInflater.from(context).inflate(R.layout.widget_dialog_toast, null);
                        Toast toast = new CustomToast(context);
                        TextView tvMessage = view.findViewById(R.id.tv_toast);
                        TextView tvServerErrorCode = view.findViewById(R.id.tv_toast_server_error_code);
                        ImageView ivToast = view.findViewById(R.id.iv_toast);

                        // A null or empty message leaves the layout's own text in place.
                        if (message != null && !message.isEmpty()) {
                            tvMessage.setText(message);
                        }

                        if (iconResId == -1) {
                            ivToast.setVisibility(View.GONE);
                        } else {
                            ivToast.setVisibility(View.VISIBLE);
                            ivToast.setImageResource(iconResId);
                        }

                        if (errorCode != null && !errorCode.isEmpty()) {
                            tvServerErrorCode.setVisibility(View.VISIBLE);
                            // Shows the code in brackets after the localized label, joined by a
                            // full-width colon, e.g. a code of E12 gives the label, the colon and
                            // E12 inside brackets.
                            tvServerErrorCode.setText(String.format(
                                    "(%s：%s)",
                                    Utils.getApp().getApplicationContext().getString(
                                            R.string.widget_server_error_code),
                                    errorCode
                            ));
                        } else {
                            tvServerErrorCode.setVisibility(View.GONE);
                        }

                        toast.setView(view);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        // Centred with no offset, unlike the static helpers, which keep
                        // ToastUtils' placement.
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }

            );
        }
    }

    public static void showPlainToast(String msg) {
        // The icon and error code views are left as the layout defines them.
        View nvToast = LayoutInflater.from(Utils.getApp()).inflate(R.layout.widget_dialog_toast, null);
        TextView tvMsg = nvToast.findViewById(R.id.tv_toast);
        tvMsg.setText(msg);
        ToastUtils.make().show(nvToast);
    }

    public static void showToast(String msg) {
        View toast = LayoutInflater.from(Utils.getApp()).inflate(R.layout.widget_dialog_toast, null);
        TextView tv = toast.findViewById(R.id.tv_toast);
        tv.setText(msg);
        ToastUtils.make().show(toast);
    }

    /**
     * Resolves the string through ABResourcesUtil before showing it; showToastResource does
     * exactly the same.
     */
    public static void showToastRes(@StringRes int resId) {
        View nvToast = LayoutInflater.from(Utils.getApp()).inflate(R.layout.widget_dialog_toast, null);
        TextView tvMsg = nvToast.findViewById(R.id.tv_toast);
        tvMsg.setText(ABResourcesUtil.getString(resId));
        ToastUtils.make().show(nvToast);
    }

    public static void showToastResource(@StringRes int resId) {
        View nvToast = LayoutInflater.from(Utils.getApp()).inflate(R.layout.widget_dialog_toast, null);
        TextView tvMsg = nvToast.findViewById(R.id.tv_toast);
        tvMsg.setText(ABResourcesUtil.getString(resId));
        ToastUtils.make().show(nvToast);
    }

    public static void showSuccessToast(String errorMessage) {
        View nvToast = LayoutInflater.from(Utils.getApp()).inflate(R.layout.widget_dialog_toast, null);
        TextView tvMsg = nvToast.findViewById(R.id.tv_toast);
        ImageView ivToast = nvToast.findViewById(R.id.iv_toast);
        // The icon is made visible here because the layout's default state may hide it.
        ivToast.setVisibility(View.VISIBLE);
        tvMsg.setText(errorMessage);
        ivToast.setImageResource(R.drawable.ic_completed);
        ToastUtils.make().show(nvToast);
    }

    /**
     * Same as showSuccessToast but with the wrong icon.
     */
    public static void showErrorToast(String errorMessage) {
        View nvToast = LayoutInflater.from(Utils.getApp()).inflate(R.layout.widget_dialog_toast, null);
        TextView tvMsg = nvToast.findViewById(R.id.tv_toast);
        ImageView ivToast = nvToast.findViewById(R.id.iv_toast);
        ivToast.setVisibility(View.VISIBLE);
        tvMsg.setText(errorMessage);
        ivToast.setImageResource(R.drawable.ic_wrong);
        ToastUtils.make().show(nvToast);
    }

    public static void showServerError(final int serverErrorCode, final String errMsg) {
        View nvToast = LayoutInflater.from(Utils.getApp()).inflate(R.layout.widget_dialog_toast, null);
        TextView tvMsg = nvToast.findViewById(R.id.tv_toast);
        TextView tvServerErrorCode = nvToast.findViewById(R.id.tv_toast_server_error_code);
        // -1000 means there is no code, and the code line is hidden; any other value is shown
        // after the label, e.g. 500 gives the label, " : " and 500.
        if (serverErrorCode != -1000) {
            tvServerErrorCode.setVisibility(View.VISIBLE);
            tvServerErrorCode.setText(ABResourcesUtil.getString(R.string.widget_server_error_code) + " : " + serverErrorCode);
        } else {
            tvServerErrorCode.setVisibility(View.GONE);
        }
        tvMsg.setText(errMsg);
        ToastUtils.make().show(nvToast);
    }
}
