/*
 * Shows a page from the ABWEBVIEW_URL extra in a WebView with JavaScript and DOM storage on, under
 * a toolbar title. The mLoading field, shared by the two WebViewClient callbacks, keeps at most
 * one loading dialog open: it is opened when a page starts and cleared when it finishes. Back
 * presses walk the WebView history before leaving the screen.
 */
package com.ixretro.abegal.main.ui.other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.ActivityWebViewBinding;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.dialog.ABLoadingDialog;

/**
 * 网页：帮助、常见问题、隐私协议、客服。
 * Extras: ABWEBVIEW_TITLE (toolbar title), ABWEBVIEW_URL (the page), needShowLoading (a loading
 * view until the page has loaded).
 */
@Route(path = "/main/ABWebViewActivity")
public class ABWebViewActivity extends LibBindingActivity<ActivityWebViewBinding, LibViewModel> {

    private ABLoadingDialog mLoading;

    @Override
    public int initContextLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        String title = getIntent().getStringExtra("ABWEBVIEW_TITLE");
        // A missing title extra becomes an empty title rather than null.
        setCenterTitle(title == null ? "" : title);
        boolean needShowLoading = getIntent().getBooleanExtra("needShowLoading", false);
        binding.wvAbContent.getSettings().setJavaScriptEnabled(true);
        binding.wvAbContent.getSettings().setDomStorageEnabled(true);
        binding.wvAbContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every navigation or redirect calls onPageStarted, so the null check stops a
                // second dialog from stacking; isFinishing keeps a fragment from being shown on a
                // closing activity.
                if (needShowLoading && mLoading == null && !isFinishing()) {
                    mLoading = new ABLoadingDialog(true);
                    mLoading.show(getSupportFragmentManager(), "web_loading");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mLoading != null) {
                    // dismissAllowingStateLoss still works if the page finishes after the activity
                    // saved its state; clearing the field lets the next page open the dialog
                    // again.
                    mLoading.dismissAllowingStateLoss();
                    mLoading = null;
                }
            }
        });
        binding.wvAbContent.loadUrl(getIntent().getStringExtra("ABWEBVIEW_URL"));
    }

    @Override
    public void onBackPressed() {
        if (binding.wvAbContent.canGoBack()) {
            // Back first steps one page back in the WebView history; only when there is no history
            // left does the activity close.
            binding.wvAbContent.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
