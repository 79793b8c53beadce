/*
 * Shows a full-screen incoming doorbell call for one device, ringing with a looping sound and a
 * vibration until the user answers, hangs up, leaves, or the countdown ends. onCreate reads the
 * device from the intent, wires the answer, hang-up and close buttons, starts sound, vibration and
 * the timer, and registers the activity and a screen-off receiver. Every exit path goes through
 * pushFinish, which finishes only once, and releaseAll, which is null-guarded so it can run from
 * onStop, the receiver and onDestroy in any order. The isAnswer flag stops the stop and screen-off
 * paths from finishing a call that was already answered.
 */
package com.ixretro.abegal.main.ui.call

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.PowerManager
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import android.view.animation.LayoutAnimationController
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.ixretro.abegal.abplayer.jni.ABPlayer
import com.ixretro.abegal.abplayer.jni.ABPlayerController
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainCallPortraitCloudActivityBinding
import com.ixretro.abegal.main.ui.main.adapter.CallMessageAdapter
import com.ixretro.abegal.main.ui.play.DoorbellPlayActivity
import com.ixretro.abegal.utils.ABActivityUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.common.core.LibViewModel
import com.ixretro.database.data.main.CallMessageBean
import com.ixretro.database.wrapper.ABDeviceWrapper
import com.ixretro.database.wrapper.ABUserWrapper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@Route(path = "/main/IncomingCallActivity")
open class CallPortraitCloudActivity : LibBindingActivity<MainCallPortraitCloudActivityBinding, LibViewModel>() {

    private val TAG: String = CallPortraitCloudActivity::class.java.name
    /** Slot of ABActivityUtil's registry that PushReceiver looks this screen up in. */
    protected open val slot = 3
    private var mNotificationID = 0
    private var mSoundPool: SoundPool? = null
    private var vibrator: Vibrator? = null
    private var mKeyguardLock: KeyguardManager.KeyguardLock? = null
    private var soundId = -1
    /**
     * Countdown ticks left before the call ends on its own; it is also used for the wake lock
     * timeout.
     */
    private var time = 10
    private lateinit var mScreenReceiver: ScreenReceiver

    private var disposable: Disposable? = null
    /**
     * Set by pushFinish so that later calls from the timer, back key, hang-up or screen events do
     * nothing.
     */
    private var isPushFinish = false
    /**
     * Set when the call is answered or closed from outside, so stopping or screen-off then
     * releases resources without finishing again.
     */
    private var isAnswer: Boolean = false
    var mGaussLoadSuccess = false

    /**
     * Lazy, so the adapter is built only when onCreate assigns it, after the layout exists; it
     * holds two fixed reply messages.
     */
    private val mCallMessageAdapter by lazy {
        CallMessageAdapter(R.layout.main_item_call_message, listOf(CallMessageBean("有事请留言", ""), CallMessageBean("暂不方便,请稍等", "")))
    }

    private fun initKeyguardManager() {
        try {
            val km = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // Disables the keyguard so the call screen shows over the lock screen.
            val kl: KeyguardManager.KeyguardLock = km.newKeyguardLock("unLock")
            kl.disableKeyguard()
            mKeyguardLock = kl

            //获取电源管理器对象
            val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            @SuppressLint("InvalidWakeLockTag", "WakelockTimeout") val wl = pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or
                        PowerManager.SCREEN_DIM_WAKE_LOCK,
                "bright"
            )
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken; the timeout is
            // (time + 1) milliseconds, 11 at creation, and the lock is released right after.
            wl.acquire((time + 1).toLong())
            wl.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val isScreenOn: Boolean
        get() {
            val km = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // True when the keyguard is not restricting input, so a locked device counts as off
            // here.
            return !km.inKeyguardRestrictedInputMode()
        }

    private fun initVibrator() {
        //获取系统震动服务
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Index 0 repeats the whole pattern: 100 ms off, 400 ms on, twice, so each cycle lasts
        // 1000 ms.
        val pattern = longArrayOf(100, 400, 100, 400) // 停止 开启 停止 开启
        //0表示从头循环震动
        vibrator!!.vibrate(pattern, 0)
    }

    private fun initSoundPool() {//创建soundPool对象
        val builder = SoundPool.Builder()
        builder.setMaxStreams(16)
        val attrBuilder = AudioAttributes.Builder()
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC) //设置音效模式
        builder.setAudioAttributes(attrBuilder.build())
        mSoundPool = builder.build()
        // Playback starts only once loading is done; calling play before that would have no ready
        // sample.
        mSoundPool!!.setOnLoadCompleteListener { soundPool, sampleId, status ->
            val am = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat() //返回当前AudioManager对象的最大音量值
            val volume = am.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() //返回当前AudioManager对象的音量值
            // Plays at the user's current media volume as a fraction, for example 6 of 15 gives
            // 0.4 on both channels.
            val volume_vol = volume / maxVolume
            // Loop -1 repeats the sound until the pool is stopped or released.
            mSoundPool?.play(soundId, volume_vol, volume_vol, 1, -1, 1f)
        }
        soundId = mSoundPool!!.load(applicationContext, R.raw.key, 1)
    }

    private fun messageAnimation() {
        // Scales each message row from half size to full size around its own center.
        val anim = ScaleAnimation(0.5f, 1f, 0.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        anim.fillAfter = true
        anim.isFillEnabled = true
        anim.duration = 500
        anim.interpolator = OvershootInterpolator()

        val controller = LayoutAnimationController(anim)
        controller.delay = 0f
        binding.rvIncomingCallMessage.layoutAnimation = controller
        binding.gIncomingCallMessage.visibility = View.VISIBLE
        binding.rvIncomingCallMessage.layoutAnimation.start()
    }

    private fun initTimer() {
        // The first tick comes after 1 s and the next ones every 5 s, so with time at 10 the tenth
        // tick, about 46 s in, ends the call. The first tick comes after subscribe has returned,
        // so disposable is already set when the lambda reads it.
        disposable = Observable.interval(1, 5, TimeUnit.SECONDS) //延迟1秒，每隔5秒发送一条数据
            .flatMap { l: Long? ->
                time--
                if (time <= 0) {
                    disposable!!.dispose()
                    ThreadUtils.runOnUiThread { pushFinish() }
                }
                return@flatMap Observable.just(1)
            }
            .subscribe()
    }

    private fun pushFinish() {
        if (isPushFinish) {
            return
        }
        isPushFinish = true
        // When no activity is registered in slot 0, the task is sent to the background rather than
        // showing whatever was under this screen.
        if (ABActivityUtil.getInstance().getActivitySpare(0) == null) {
            this.moveTaskToBack(true)
        }
        finish()
    }

    private fun releaseAll() {
        // Each part is set to null after release, so repeated calls skip it; RxJava dispose is
        // idempotent.
        if (mSoundPool != null) {
            if (soundId != -1) {
                mSoundPool!!.stop(soundId)
            }
            mSoundPool!!.release()
            mSoundPool = null
        }
        if (vibrator != null) {
            vibrator!!.cancel()
            vibrator = null
        }
        disposable!!.dispose()
    }

    override fun onBackPressed() {
        // The back key first closes an open message panel instead of ending the call.
        if (binding.gIncomingCallMessage.visibility == View.VISIBLE) {
            binding.ivIncomingCallClose.performClick()
        } else {
            disposable!!.dispose()
            pushFinish()
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        val isScreenOn = isScreenOn
        ABLogUtil.LOGI(TAG, " onStop isScreenOn : ${if (isScreenOn) "true" else "false"}", false)
        // Only when the device is unlocked; while it is locked, stopping leaves the ringing going.
        if (isScreenOn) {
            ABLogUtil.LOGI(TAG, " onStop", false)
            releaseAll()
            if (!isAnswer) {
                pushFinish()
            }
        }
    }

    override fun initContextLayout(): Int {
        return R.layout.main_call_portrait_cloud_activity
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // -1 when the extra is missing.
        mNotificationID = intent.getIntExtra("NOTIFICATION_ID", -1)
        val did = intent.getStringExtra("index_play_did")

        ABLogUtil.LOGI(TAG, "did   $did", false)

        // The did extra is a device token here; the name shown and the ids used when answering all
        // come from this bean.
        val deviceBean = ABDeviceWrapper.getInstance().obtainDeviceByToken(did)
        binding.tvPushDeviceName.text = deviceBean.metadata.deviceName
        binding.ivIncomingCallClose.setOnClickListener {
            // Closing the panel hides the message group and puts back the default dial and hang-up
            // icons.
            binding.gIncomingCallMessage.visibility = View.GONE
            jp.wasabeef.blurry.Blurry.delete(binding.clIncomingCall)
            binding.icIncomingCallDial.setImageResource(R.drawable.ic_dial)
            binding.icIncomingCallHangUp.setImageResource(R.drawable.ic_hang_up)
        }

        binding.rvIncomingCallMessage.layoutManager = LinearLayoutManager(this)
        binding.rvIncomingCallMessage.adapter = mCallMessageAdapter

        binding.icIncomingCallDial.setOnClickListener {
            // Set first, so that the onStop caused by opening the play screen does not run
            // pushFinish.
            isAnswer = true // 接听
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(mNotificationID)
            // Activities registered in slots 1 and 2 are finished before the play screen is opened
            // again.
            val playActivity = ABActivityUtil.getInstance().getActivitySpare(1)
            playActivity?.finish()
            val doorBellActivity = ABActivityUtil.getInstance().getActivitySpare(2)
            doorBellActivity?.finish()
            // A player controller for the device's cs_did is created only when none is registered
            // yet.
            if (ABPlayer.getABPlayerController(deviceBean.device.deviceMetadata.cs_did) == null) {
                ABPlayerController(
                    0, deviceBean.device.deviceMetadata.cs_did,
                    ABUserWrapper.getInstance().userId, deviceBean.device.deviceMetadata.initStr
                )
            }
            val intent = Intent(this@CallPortraitCloudActivity, DoorbellPlayActivity::class.java)
            // REORDER_TO_FRONT brings an existing DoorbellPlayActivity forward instead of stacking
            // a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            val bundle = Bundle()
            bundle.putString("index_play_did", deviceBean.device.deviceMetadata.cs_did)
            bundle.putString("index_play_devicetoken", deviceBean.device.deveiceInfotoken)
            bundle.putBoolean("ISANIMATION", false)
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
        }

        binding.icIncomingCallHangUp.setOnClickListener {
            pushFinish()
        }

        initKeyguardManager()
        initSoundPool()

        ThreadUtils.runOnUiThreadDelayed({ if (!isFinishing && !isPushFinish && !isAnswer) initVibrator() }, 500)

        mScreenReceiver = ScreenReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF) //屏幕灭屏广播
        // Pairs with unregisterReceiver in onDestroy.
        registerReceiver(mScreenReceiver, filter)

        initTimer()
        // Registered in its slot (3) and removed again in onDestroy.
        ABActivityUtil.getInstance().addActivitySpare(slot, this)
    }

    private inner class ScreenReceiver : BroadcastReceiver() {
        private var action: String? = null
        override fun onReceive(context: Context, intent: Intent) {
            action = intent.action
            // Turning the screen off acts like leaving the screen: ringing stops, and an
            // unanswered call is finished.
            if (Intent.ACTION_SCREEN_OFF == action) { // 锁屏
                ABLogUtil.LOGI(TAG, " onStop", false)
                releaseAll()
                if (!isAnswer) {
                    pushFinish()
                }
            }
        }
    }

    /**
     * Stops the ringing and marks the call handled before finishing, so the stop path does not
     * call pushFinish.
     */
    fun clickNotifi2finish() {
        releaseAll()
        isAnswer = true
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        releaseAll()
        if (!isAnswer) mKeyguardLock?.reenableKeyguard()
        mKeyguardLock = null
        ABActivityUtil.getInstance().removeActivitySpare(slot)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        unregisterReceiver(mScreenReceiver)

        // The cover image bitmap is recycled only if it is still live, since a recycled bitmap
        // cannot be recycled again.
        val bitmap = (binding.ivIncomingCallCover.drawable as? BitmapDrawable)?.bitmap
        if (bitmap != null) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }
}
