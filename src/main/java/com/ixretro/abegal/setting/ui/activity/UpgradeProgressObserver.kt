/*
 * Receives the activity's Long progress ticks. The Disposable goes to mUpdateTimeOut and mTimerSub
 * is set. Ticks below 99 post a ProgressUpdateRunnable to the UI thread. A tick of 99 or more, or
 * an error, cancels the timeout and disconnects the controller, then shows tips on the main
 * thread. The timeout confirm does nothing; the error confirm finishes the activity.
 */
package com.ixretro.abegal.setting.ui.activity

import com.ixretro.abegal.utils.ABLogUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class UpgradeProgressObserver internal constructor(val outer: ABSettingUpdateDeviceActivity) : Observer<Long> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        outer.mUpdateTimeOut = d
        outer.mTimerSub = true
    }

    override fun onNext(t: Long) {
        ABLogUtil.LOGI(
            outer.TAG,
            " initScope   ${outer.progressPlus}      t${t}",
            true
        )
        // the timer has run through the whole progress range
        if (t >= 99L) {
            outer.cancelUpdateTimeOut()
            // mController must be set by now; the !! throws if it is null.
            outer.mController!!.disconnect(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpgradeTimedOutHandler(this))
        } else {
            outer.runOnUiThread(ProgressUpdateRunnable(this, t))
        }
    }

    override fun onError(e: Throwable) {
        outer.cancelUpdateTimeOut()
        outer.mController!!.disconnect(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpgradeTimerErrorHandler(this))
    }
}
