package com.ixretro.abegal.main.ui.call;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.ixretro.abegal.utils.ABBarUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.R;
import com.ixretro.common.core.LibViewModel;
import com.umeng.message.UmengNotifyClickActivity;

import io.reactivex.disposables.Disposable;

/**
 * Base for activities that pair a data-binding layout with a LibViewModel. onCreate colors the
 * status bar white, inflates the layout from initContextLayout through DataBindingUtil, takes the
 * view model from initViewModel and binds it under the id from initVariableId, then flushes
 * pending bindings. onDestroy unbinds and disposes any live Rx subscription kept in mDisposable.
 * initToolBar has to run after onCreate has set the content view, and setCenterTitle writes
 * nothing until it has. Touches no view consumes close the soft keyboard, and the home menu item
 * finishes the activity.
 */
public abstract class CallBaseActivity<V extends ViewDataBinding, VM extends LibViewModel> extends UmengNotifyClickActivity implements View.OnClickListener {
    protected V binding;
    protected VM viewModel;
    protected Disposable mDisposable;
    protected Toolbar mToolbar;
    protected TextView mToolBarTitle;
    protected TextView mToolBarRight;

    public abstract int initContextLayout();

    public abstract int initVariableId();

    /**
     * Returns null by default, so subclasses that don't override it keep viewModel null and bind
     * null into the layout. An override can use createViewModel.
     */
    public VM initViewModel() {
        return null;
    }

    private void registorUIChangeLiveDataCallBack() {
        if (viewModel == null) {
            return;
        }

    }


    @Override
    public void onClick(View v) {

    }

    public void finishAnim() {
        this.finish();
        // Called after finish so the closing transition uses these slide animations instead of the
        // default.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        return res;
    }

    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        // The provider is scoped to the given activity, so repeated calls with the same class
        // return the same instance while that activity's store lives.
        return ViewModelProviders.of(activity).get(cls);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ABBarUtil.setStatusBar(this, Color.WHITE);
        // This is a static, process-wide switch, set before super.onCreate and before any layout
        // inflation.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContextLayout());
        viewModel = initViewModel();
        int viewModelId = initVariableId();
        // An id of 0 means the layout declares no view model variable, so binding is skipped.
        if (viewModelId != 0) {
            binding.setVariable(viewModelId, viewModel);
        }
        final WifiManager wm = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);

        ABLogUtil.LOGI("CallBaseActivity", "open~" + this.getClass().getSimpleName(),false);
        // Forces bound values into the views now rather than on the next frame.
        binding.executePendingBindings();
        registorUIChangeLiveDataCallBack();
    }

    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
            // Nulled after unbinding, so a subclass touching binding after onDestroy gets null
            // rather than a detached binding.
            binding = null;
        }

        // Disposes only a subscription that is still live.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The event counts as consumed only when the keyboard was actually hidden, and super
            // is not called in this branch.
            boolean status = inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            return status;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setCenterTitle(String title) {
        if (mToolBarTitle != null)
            mToolBarTitle.setText(title);
    }

    public void initToolBar() {
        // The layout must contain tl_toolbar; otherwise rootView is null and the next line throws.
        // Because a view's findViewById also matches the view itself, mToolbar ends up as this
        // same view.
        View rootView = findViewById(R.id.tl_toolbar);
        mToolBarTitle = rootView.findViewById(R.id.tv_toolbar_title);
        mToolBarRight = rootView.findViewById(R.id.tv_toolbar_right);
        mToolbar = rootView.findViewById(R.id.tl_toolbar);


        if (mToolbar != null) {
            // The built-in title is cleared so that only the centered title TextView shows text.
            mToolbar.setTitle("");

        }
        initRightTextView(mToolBarRight);
    }

    /**
     * Hook for subclasses to set up the right-hand toolbar text. The default does nothing, and the
     * argument is null when the toolbar has no such view.
     */
    public void initRightTextView(TextView mToolBarRight) {

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

    }
}
