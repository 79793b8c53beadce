/*
 * Key listener that reads the static SettingActivity.mUpCanCallback on each Back release. While
 * the flag is true it shows a hint toast and consumes the key. Otherwise Back passes through.
 */
package com.ixretro.abegal.setting.ui.fragment

import android.view.KeyEvent
import android.view.View
import com.ixretro.abegal.setting.R
import com.ixretro.abegal.setting.ui.activity.SettingActivity
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.core.widget.toast.CustomToast

/**
 * Consumes the back key while an OTA update is in progress and shows a hint.
 */
class UpgradeBackKeyListener : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A Back key call must carry its KeyEvent; a null event throws NullPointerException
            // here.
            if (event == null) throw NullPointerException()
            // Only ACTION_UP is judged, so the toast appears once per press; ACTION_DOWN falls
            // through to false.
            if (event.action == KeyEvent.ACTION_UP) {
                ABLogUtil.LOGE(DeviceToUpdateFragment.TAG, "  setOnKeyListener   " + SettingActivity.mUpCanCallback + " ", false, true)
                if (SettingActivity.mUpCanCallback) {
                    CustomToast.showToastRes(R.string.setting_ota_updating_tips)
                }
                return SettingActivity.mUpCanCallback
            }
        }
        return false
    }
}
