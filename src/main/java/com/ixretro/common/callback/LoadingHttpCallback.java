package com.ixretro.common.callback;

import androidx.fragment.app.FragmentManager;

import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.network.subscribe.BaseObserver;

/**
 * A request callback that shows ABLoadingDialog (with the given message, if any) in the given
 * FragmentManager while the request runs, when HttpUtil's showViewLoading() is set.
 */
public abstract class LoadingHttpCallback<T> extends BaseObserver<T> {
    private final FragmentManager fragmentManager;
    private final ABLoadingDialog loadingDialog;

    public LoadingHttpCallback(FragmentManager fragmentManager) {
        this(fragmentManager, "");
    }

    public LoadingHttpCallback(FragmentManager fragmentManager, String message) {
        this.fragmentManager = fragmentManager;
        this.loadingDialog = new ABLoadingDialog(false, message);
    }

    @Override
    public void doMain() {
        if (fragmentManager != null && !loadingDialog.isAdded()) {
            loadingDialog.show(fragmentManager, getClass().getName());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }
}
