/*
 * Shows a full-size overlay that has two modes: an error prompt and a loading state. In error mode
 * it shows a title, a left button, one of two right-hand buttons, and an optional mobile-network
 * tip. In loading mode it shows only an animated image and a caption. Both show methods make the
 * overlay visible and switch the widgets of the other mode to GONE, so callers can swap between
 * modes freely. Click handlers are attached separately through setBtnClickListener.
 */
package com.ixretro.abegal.main.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABGlideUtil;

public class ABPlayerErrorView extends ConstraintLayout {

    /**
     * The refresh and cancel views fill the same right-hand button role, and only one of them is
     * visible at a time.
     */
    private AppCompatImageView mIvPlayerErrorLoading;
    private TextView mTvPlayerErrorLoading;
    private TextView mTvPlayerErrorRightRefresh;
    private TextView mTvPlayerErrorRightCancel;
    private TextView mTvPlayerErrorLeft;
    private TextView mTvPlayerErrorTitle;
    private TextView mTvPlayerErrorMobileTips;

    public ABPlayerErrorView(@NonNull Context context) {
        this(context,null);
    }

    public ABPlayerErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABPlayerErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // The layout is inflated straight into this view as its parent, using the application
        // context from Utils rather than the constructor's context, so every field below is set
        // before any public method can run.
        View view = View.inflate(Utils.getApp().getApplicationContext(), R.layout.main_player_error, this);
        mIvPlayerErrorLoading = view.findViewById(R.id.iv_player_error_loading);
        mTvPlayerErrorLoading = view.findViewById(R.id.tv_player_error_loading);
        mTvPlayerErrorRightRefresh = view.findViewById(R.id.tv_player_error_right_refresh);
        mTvPlayerErrorRightCancel = view.findViewById(R.id.tv_player_error_right_cancel);
        mTvPlayerErrorLeft = view.findViewById(R.id.tv_player_error_left);
        mTvPlayerErrorTitle = view.findViewById(R.id.tv_player_error_title);
        mTvPlayerErrorMobileTips = view.findViewById(R.id.tv_player_error_mobile_tips);
    }

    /**
     * The isRetry flag picks which right-hand view gets rightClickListener. It should match the
     * showRetry value passed to showErrorTips, or the visible right button will carry no listener
     * from this call.
     */
    public void setBtnClickListener(boolean isRetry,
                                    OnClickListener lefClickListener,
                                    OnClickListener rightClickListener,
                                    OnClickListener mobileClickListener){
        // The left listener is set even when null, which clears any earlier one.
        mTvPlayerErrorLeft.setOnClickListener(lefClickListener);
        if (isRetry) {
            mTvPlayerErrorRightRefresh.setOnClickListener(rightClickListener);
        } else {
            mTvPlayerErrorRightCancel.setOnClickListener(rightClickListener);
        }
        // A null mobile listener leaves the tip's previous listener in place instead of clearing
        // it.
        if (mobileClickListener != null) {
            mTvPlayerErrorMobileTips.setOnClickListener(mobileClickListener);
        }
    }

    /**
     * All three text arguments are string resource ids set through TextView.setText(int), so each
     * must be a valid id or setText throws.
     */
    public void showErrorTips(@StringRes int mainTitleStringId,
                              @StringRes int leftStringId,
                              @StringRes int rightStringId,
                              boolean showRetry,
                              boolean isMobileNetwork){
        setVisibility(VISIBLE);
        mTvPlayerErrorLoading.setVisibility(GONE);
        mIvPlayerErrorLoading.setVisibility(GONE);
        mTvPlayerErrorLeft.setVisibility(VISIBLE);
        mTvPlayerErrorTitle.setVisibility(VISIBLE);
        // The mobile-network tip is shown only when isMobileNetwork is true. For example,
        // showErrorTips(t, l, r, true, false) shows the refresh button with text r and hides the
        // tip.
        mTvPlayerErrorMobileTips.setVisibility(isMobileNetwork ? VISIBLE : GONE);
        if (showRetry) {
            mTvPlayerErrorRightCancel.setVisibility(GONE);
            mTvPlayerErrorRightRefresh.setVisibility(VISIBLE);
            mTvPlayerErrorRightRefresh.setText(rightStringId);
        } else {
            mTvPlayerErrorRightRefresh.setVisibility(GONE);
            mTvPlayerErrorRightCancel.setVisibility(VISIBLE);
            mTvPlayerErrorRightCancel.setText(rightStringId);
        }
        mTvPlayerErrorTitle.setText(mainTitleStringId);
        mTvPlayerErrorLeft.setText(leftStringId);
    }

    /**
     * The animation is passed as a raw resource id to ABGlideUtil.loadGif, and the caption is a
     * string resource id.
     */
    public void showLoading(@RawRes int animId, @StringRes int stringId){
        setVisibility(VISIBLE);
        mTvPlayerErrorLeft.setVisibility(GONE);
        mTvPlayerErrorRightRefresh.setVisibility(GONE);
        mTvPlayerErrorRightCancel.setVisibility(GONE);
        mTvPlayerErrorTitle.setVisibility(GONE);
        mTvPlayerErrorTitle.setVisibility(GONE);
        mTvPlayerErrorMobileTips.setVisibility(GONE);

        mTvPlayerErrorLoading.setVisibility(VISIBLE);
        mIvPlayerErrorLoading.setVisibility(VISIBLE);
        ABGlideUtil.loadGif(mIvPlayerErrorLoading, animId);
        mTvPlayerErrorLoading.setText(stringId);
    }
}
