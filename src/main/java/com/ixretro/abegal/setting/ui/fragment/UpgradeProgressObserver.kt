/*
 * Observer of the fragment's Long progress ticker. onSubscribe stores the Disposable in
 * mUpdateTimeOut and sets mTimerSub, which the topic listener checks before calling initScope.
 * Ticks below 99 post a ProgressUpdateRunnable to the UI thread. At 99 or on error, the timeout is
 * cancelled and the controller disconnected before tips appear on the main thread.
 */
package com.ixretro.abegal.setting.ui.fragment

import com.ixretro.abegal.utils.ABLogUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class UpgradeProgressObserver(val fragment: DeviceToUpdateFragment): Observer<Long> {
    override fun onError(e: Throwable) {
        fragment.cancelUpdateTimeOut()
        // The error tips' confirm finishes the host activity; when the fragment is detached,
        // activity is null and nothing finishes.
        fragment.mController!!.disconnect(false).observeOn(AndroidSchedulers.mainThread()).subscribe {
            fragment.errorTips {
                fragment.activity?.finish()
            }
        }
    }

    /**
     * 订阅时被调用 我们需要拿到这个disposable
     */
    override fun onSubscribe(d: Disposable) {
        fragment.mUpdateTimeOut = d
        fragment.mTimerSub = true
    }

    /**
     * 用于处理每个数据发出后的逻辑
     */
    override fun onNext(t: Long) {
        ABLogUtil.LOGI(
            DeviceToUpdateFragment.TAG,
            " initScope   ${fragment.progressPlus}      t$t",
            true
        )
        // The timed-out path reloads live data and shows tips with an empty confirm, unlike the
        // error path, which finishes the activity.
        if (t >= 99) {
            fragment.cancelUpdateTimeOut()
            fragment.mController!!.disconnect(false).observeOn(AndroidSchedulers.mainThread()).subscribe {
                fragment.initLiveData()
                fragment.errorTips { }
            }
        } else {
            // With no activity attached, the tick is dropped.
            fragment.activity?.runOnUiThread(ProgressUpdateRunnable(this@UpgradeProgressObserver, t))
        }
    }

    /**
     * 任务结束时调用
     */
    override fun onComplete() {

    }

}
