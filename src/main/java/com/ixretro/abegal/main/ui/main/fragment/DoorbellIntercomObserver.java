/*
 * Handles the result of starting two-way voice on a DoorbellFragment. Subscribing shows loading. A
 * value swaps the intercom icon, hides loading and starts audio capture on the current video
 * player's controller. Unlike the camera observers, every failure disconnects that controller
 * first. A successful disconnect then shows the p2p_other_intercom tip for code -51 and a network
 * error for anything else. A failed disconnect is logged and also reported as a network error.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import com.ixretro.abegal.abplayer.jni.utils.ABAudioUtil;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.core.widget.dialog.ABTipsDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class DoorbellIntercomObserver implements Observer<Integer> {
    final DoorbellFragment fragment;

    DoorbellIntercomObserver(DoorbellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.showDialogLoading();
        ABLogUtil.LOGI(fragment.TAG, "startIntercom onSubscribe ", false);
    }

    @Override
    public void onNext(Integer code) {
        fragment.getActivity().runOnUiThread(() -> {
            fragment.binding.ivMainFragmentDoorbellIntercom.setImageResource(R.drawable.ic_voice_home);
            fragment.dismissDialogLoading();
        });

        ABLogUtil.LOGI(fragment.TAG, "startIntercom onNext code : " + code, false);

        // The controller is read from mCurVideoPlayer at this moment rather than held by the
        // observer, so it follows whichever player is current.
        ABAudioUtil.audioRecord(fragment.mCurVideoPlayer.getPlayerController());
    }

    @Override
    public void onError(Throwable e) {
        ABLogUtil.LOGE(fragment.TAG, "startIntercom onError errCode : " + e.getMessage(), false, true);
        fragment.getActivity().runOnUiThread(() -> {
            try {
                // Computed before the asynchronous disconnect so the lambda can capture it; a null
                // or non-numeric message parses to 0 and is treated as an ordinary error.
                boolean otherIntercom = CameraFragmentIntercomObserver.parseErrCode(e.getMessage()) == -51;

                // Disconnect runs on an io thread and its outcome is handled on the main thread,
                // where the dialog and error views can be shown.
                fragment.mCurVideoPlayer.getPlayerController().disconnect()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((i) -> {
                            if (otherIntercom) {
                                new ABTipsDialog.Builder()
                                        .setMessage(fragment.getString(R.string.p2p_other_intercom))
                                        .setStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                                        .show(fragment.getChildFragmentManager(), fragment.TAG);
                            } else {
                                fragment.networkError();
                            }
                        }, (t) -> {
                            ABLogUtil.LOGE(fragment.TAG, "startIntercom disconnect onError : " + t.getMessage(), false, true);
                            fragment.networkError();
                        });

            } catch (Exception e1) {
            }

            // Dismissed right away, before the disconnect finishes, and also when the empty catch
            // swallowed an exception.
            fragment.dismissDialogLoading();
        });
    }

    @Override
    public void onComplete() {
        ABLogUtil.LOGI(fragment.TAG, "startIntercom onComplete ", false);
    }
}
