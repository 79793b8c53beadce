/*
 * Handles the result of starting a local recording to recordPath. Only a code of 0 counts as
 * started. In that case it stores the path in the fragment's savePath, swaps the record button's
 * top drawable and shows the recording group. It also starts a chronometer that shows hours,
 * minutes and seconds. Other codes, errors and completion are only logged.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

class LocalRecordObserver implements Observer<Integer> {
    final MainCameraFragment fragment;
    final String recordPath;

    LocalRecordObserver(MainCameraFragment fragment, String recordPath) {
        this.fragment = fragment;
        this.recordPath = recordPath;
    }

    @Override
    public void onSubscribe(Disposable d) {

        ABLogUtil.LOGI(MainCameraFragment.TAG, "startLocalRec onSubscribe ", false);
    }

    @Override
    public void onNext(Integer code) {
        ABLogUtil.LOGI(MainCameraFragment.TAG, "startLocalRec onNext code : " + code + "    path   : " + recordPath, false);

        // Any nonzero code leaves savePath and the recording views untouched.
        if (code == 0) {

            // savePath is set only once the recording has actually started.
            fragment.savePath = recordPath;

            Drawable drawable = Utils.getApp().getResources().getDrawable(R.drawable.ic_record_ing);
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            fragment.binding.tvCameraRecord.setCompoundDrawables(null, drawable, null, null);


            fragment.binding.gCameraRecord.setVisibility(View.VISIBLE);
            // Setting the base to now makes the elapsed time start from zero.
            fragment.binding.cCameraRecordTimer.setBase(SystemClock.elapsedRealtime());
            try {
                fragment.binding.cCameraRecordTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        // Whole seconds since the base; e.g. 3725 s formats as 01:02:05 (3725/3600
                        // = 1, 3725/60 % 60 = 2, 3725 % 60 = 5). Hours are not wrapped, so 100
                        // hours or more shows three digits.
                        long elapsed = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                        // Locale.US keeps the digits ASCII whatever the device locale.
                        chronometer.setText(String.format(Locale.US, "%02d:%02d:%02d", elapsed / 3600, elapsed / 60 % 60, elapsed % 60));
                    }
                });
                fragment.binding.cCameraRecordTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ABLogUtil.LOGE(MainCameraFragment.TAG, "startLocalRec onError errCode : " + e.getMessage(), false, true);
    }

    @Override
    public void onComplete() {
        ABLogUtil.LOGI(MainCameraFragment.TAG, "startLocalRec onComplete ", false);
    }
}
