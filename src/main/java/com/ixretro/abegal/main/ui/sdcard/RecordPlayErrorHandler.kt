/*
 * Handles failures of SD card recording playback for SDCardVideoActivity, branching on the integer
 * parsed from the error message. For -54 and -55 it only shows a tip dialog and keeps the
 * connection. Every other value, including a message that is not a number, first disconnects the
 * player on an IO thread. Back on the main thread it then shows a dialog whose cancel leaves the
 * screen (-52, -50), or falls back to the video list and network-error state. All dialogs share
 * one style and are shown through the activity's fragment manager.
 */
package com.ixretro.abegal.main.ui.sdcard

import com.ixretro.abegal.abplayer.jni.ABPlayer
import com.ixretro.abegal.main.R
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.core.widget.dialog.ABTipsDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

internal class RecordPlayErrorHandler constructor(private val activity: SDCardVideoActivity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ABLogUtil.LOGE("SDCardVideoActivity", "startRecordPlay onError errCode : ${throwable.message}", false, true)
        try {
            // A null or non-numeric message yields null, which falls to the else branch; e.g.
            // "-55" gives -55 while "timeout" gives null.
            val errCode = throwable.message?.toIntOrNull()
            when (errCode) {
                -54 -> {
                    val builder = ABTipsDialog.Builder()
                    builder.setMessage(activity.getString(R.string.p2p_recording_file))
                    builder.setStyle(R.drawable.bg_theme_stroke,R.color.setting_line_press_color,R.drawable.bg_tips_confirm).show(activity.supportFragmentManager, "SDCardVideoActivity")
                }
                -55 -> {
                    val builder = ABTipsDialog.Builder()
                    builder.setMessage(activity.getString(R.string.p2p_record_file_lost))
                    builder.setStyle(R.drawable.bg_theme_stroke,R.color.setting_line_press_color,R.drawable.bg_tips_confirm).show(activity.supportFragmentManager, "SDCardVideoActivity")
                }
                else -> {
                    // With no player controller, accept returns here and shows nothing for these
                    // codes.
                    val player = activity.mPlayerController ?: return
                    // The disconnect runs on an IO thread, and the dialogs and views below are
                    // touched only in the consumer on the main thread.
                    player.disconnect()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Consumer<Int> {
                                override fun accept(integer: Int) {
                                    if (-52 == errCode) {
                                        val builder = ABTipsDialog.Builder()
                                        builder.setMessage(activity.getString(R.string.p2p_other_play_live))
                                        builder.setOnCancel {
                                            activity.onBackPressed()
                                        }
                                        builder
                                            .setStyle(R.drawable.bg_theme_stroke,R.color.setting_line_press_color,R.drawable.bg_tips_confirm).show(activity.supportFragmentManager, "SDCardVideoActivity")
                                        // With the dialog up, the activity's event callback is
                                        // removed from ABPlayer, so no further player events reach
                                        // it; cancelling the dialog calls onBackPressed.
                                        ABPlayer.unSubscribeListener(activity.mOnEventCallBackListener)
                                    } else if (-50 == errCode) {
                                        val builder = ABTipsDialog.Builder()
                                        builder.setMessage(activity.getString(R.string.p2p_other_playing_record))
                                        builder.setOnCancel {
                                            activity.onBackPressed()
                                        }
                                        builder
                                            .setStyle(R.drawable.bg_theme_stroke,R.color.setting_line_press_color,R.drawable.bg_tips_confirm)
                                            .show(activity.supportFragmentManager, "SDCardVideoActivity")
                                        ABPlayer.unSubscribeListener(activity.mOnEventCallBackListener)
                                    } else {
                                        // Every remaining code, including null from a non-numeric
                                        // message, brings back the video list and the
                                        // network-error state after the disconnect.
                                        activity.showVideoList()
                                        activity.networkError()
                                    }
                                }
                            })
                }
            }

        } catch (e: Exception) {
            // Error state could not be shown: nothing more to do
        }
    }
}
