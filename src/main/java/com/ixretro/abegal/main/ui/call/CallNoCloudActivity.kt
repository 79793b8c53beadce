/*
 * Shows a full-screen incoming-call screen for a camera push. It reads the device token, cover
 * image and mode either from the launch extras or from a push payload handed to onMessage, then
 * looks up the device. It either opens CameraPlayActivity at once (mode 2) or rings with sound and
 * vibration until the user answers, hangs up, the screen turns off, the activity stops, or a
 * 15-second countdown runs out. isAnswer and isPushFinish are shared by all these paths: the first
 * decides whether stopping should end the call, and the second makes the exit run only once.
 * releaseAll frees the sound, vibration and timer from whichever path ends first.
 */
package com.ixretro.abegal.main.ui.call

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.PowerManager
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LayoutAnimationController
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.ixretro.abegal.abplayer.jni.ABPlayer
import com.ixretro.abegal.abplayer.jni.ABPlayerController
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainCallNoCloudActivityBinding
import com.ixretro.abegal.main.ui.MainActivity
import com.ixretro.abegal.main.ui.main.adapter.CallMessageAdapter
import com.ixretro.abegal.main.ui.play.CameraPlayActivity
import com.ixretro.abegal.utils.ABActivityUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABThreadPoolUtil
import com.ixretro.common.core.LibViewModel
import com.ixretro.database.wrapper.ABDeviceWrapper
import com.ixretro.database.wrapper.ABUserWrapper
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.UTrack
import com.umeng.message.entity.UMessage

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

@Route(path = "/main/IncomingCallActivity")
class CallNoCloudActivity : CallBaseActivity<MainCallNoCloudActivityBinding, LibViewModel>() {

    private val TAG = CallNoCloudActivity::class.java.name

    /**
     * Created on first use in onCreate's ringing branch, where it is attached to the message list.
     */
    private val mCallMessageAdapter: CallMessageAdapter by lazy(CallMessageAdapterFactory)
    private var vibrator: Vibrator? = null
    private var mSoundPool: SoundPool? = null
    /**
     * Holds -1 until SoundPool.load returns an id; releaseAll only calls stop when an id was
     * assigned.
     */
    private var soundId = -1
    /**
     * The countdown subscription from initTimer. onBackPressed, the countdown itself and
     * releaseAll all dispose it.
     */
    private var disposable: Disposable? = null
    /**
     * Set once the user answers, including mode 2 and clickNotifi2finish. After that, onStop and a
     * screen-off broadcast release resources but no longer call pushFinish.
     */
    private var isAnswer = false
    /**
     * Guard read by pushFinish, so the timer, hang-up, back, screen-off and onStop paths can all
     * call it and only the first one acts.
     */
    private var isPushFinish = false
    /**
     * Id of the notification to cancel on answer; -1 means there is none, which is also the value
     * used for push-payload launches.
     */
    private var mNotificationID = 0
    /**
     * Set only by onMessage, so onCreate takes the push-payload branch only when onMessage ran
     * before its check.
     */
    private var mIntent: Intent? = null
    var mGaussLoadSuccess = false

    /**
     * Seconds left before the call ends by itself; initTimer lowers it by one per tick.
     */
    private var time = 15

    override fun initVariableId(): Int {
        return 0
    }

    override fun initContextLayout(): Int {
        return R.layout.main_call_no_cloud_activity
    }

    override fun onBackPressed() {
        // While the message panel is open, Back closes it through the close button's listener
        // instead of leaving the screen.
        if (binding.gIncomingCallMessage.visibility == View.VISIBLE) {
            binding.ivIncomingCallClose.performClick()
        } else {
            disposable!!.dispose()
            pushFinish()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ABLogUtil.LOGI(TAG, "CallNoCloudActivity :onCreate", false)
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        var did = ""
        var img = ""
        var pushPlayMode = -1
        // With no payload from onMessage, the values come from the plain extras; extras that are
        // absent leave did and img empty.
        if (mIntent == null) {
            ABLogUtil.LOGI("CallNoCloudActivity", "mIntent：-------->  s:null", false)
            mNotificationID = intent.getIntExtra("NOTIFICATION_ID", -1)
            if (null != intent.getStringExtra("index_play_did")) {
                did = intent.getStringExtra("index_play_did")!!
            }
            if (null != intent.getStringExtra("index_play_pushCover")) {
                img = intent.getStringExtra("index_play_pushCover")!!
            }
            ABLogUtil.LOGI("CallNoCloudActivity", "img：-------->   $img", false)
            ABLogUtil.LOGI(TAG, "did : $did", false)
        } else {
            ABLogUtil.LOGI("CallNoCloudActivity", "mIntent：-------->  s:!null", false)
            try {
                // Payload launches carry no notification, so nothing is cancelled when the call is
                // answered.
                mNotificationID = -1
                val s = mIntent!!.getStringExtra("body")
                ABLogUtil.LOGI("CallNoCloudActivity", "onMessagevar2：--------> " + " s:" + s, false)
                val umDebugLog = UMConfigure.umDebugLog
                try {
                    // The payload is nested: the outer JSON has a "body" string, that string is
                    // JSON with a Base64 "custom" field, and the decoded text is JSON with
                    // deviceToken, img and mode.
                    val cutomString = JSONObject(s)
                    val body = cutomString.getString("body")
                    val ytd = JSONObject(body)
                    val bodyCustom = ytd.getString("custom")
                    // String(base64) decodes the bytes with the platform default charset, which is
                    // UTF-8 on Android.
                    val base64 = Base64.decode(bodyCustom.toByteArray(), Base64.DEFAULT);
                    val string = String(base64)
                    // Removes every backslash before parsing, so escaped quotes in the decoded
                    // text become plain quotes the parser accepts.
                    val replace = string.replace("\\", "")
                    val cutomString1 = JSONObject(replace)
                    ABLogUtil.LOGI("CallNoCloudActivity", "cutomString：--------> " + " s:" + cutomString1.getString("deviceToken"), false)
                    did = cutomString1.getString("deviceToken")
                    img = cutomString1.getString("img")
                    pushPlayMode = cutomString1.getInt("mode")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    val umDebugLog = UMConfigure.umDebugLog
                }
                // Click tracking sits in its own try, so a tracking failure cannot undo the values
                // already parsed.
                try {
                    val message = UMessage(JSONObject(s))
                    message.message_id = intent.getStringExtra("id")
                    message.task_id = intent.getStringExtra("task_id")
                    UTrack.getInstance(this).trackMiPushMsgClick(message)
                } catch (e: Throwable) {
                }
            } catch (e: Throwable) {
            }
        }
        // The device name label is filled only when the token matches a known device; a null
        // device ends the screen at the bottom of onCreate.
        val device = ABDeviceWrapper.getInstance().obtainDeviceByToken(did)
        device?.let {
            binding.tvPushDeviceName.text = it.metadata.deviceName
        }
        // mode 2: answer the call right away
        if (pushPlayMode == 2) {
            isAnswer = true
            if (mNotificationID != -1) {
                val mNotificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager.cancel(mNotificationID)
            }

            ABActivityUtil.getInstance().getActivitySpare(1)?.finish()
            ABActivityUtil.getInstance().getActivitySpare(2)?.finish()
            device?.let {
                val abPlayerController = ABPlayer.getABPlayerController(device.device.deviceMetadata.cs_did)
                // Creates a controller for the device's cs_did only if ABPlayer has none for it
                // yet, so an existing session is reused.
                if (null == abPlayerController) {
                    ABPlayerController(
                        0,
                        device.device.deviceMetadata.cs_did,
                        ABUserWrapper.getInstance().userId,
                        device.device.deviceMetadata.initStr
                    )
                }
                // CameraPlayActivity receives both the cs_did and the device token. This screen
                // finishes right after starting it, so Back does not return to the ringing screen.
                val intent = Intent(this, CameraPlayActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "index_play_did",
                    device.device.deviceMetadata.cs_did
                )
                bundle.putString(
                    "index_play_devicetoken",
                    device.device.deveiceInfotoken
                )
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            }
        } else {
            // The cover is shown only when the push carried an image URL; otherwise the default
            // layout stays.
            if (!TextUtils.isEmpty(img)) {
                binding.ivIncomingCallCoverBg.setBackgroundColor(Color.parseColor("#991B1C1C"))
                binding.ivIncomingCallCover.visibility = View.VISIBLE
                // Runs on a worker pool because future.get() blocks until Glide has fetched and
                // decoded the bitmap; the views are then set back on the UI thread.
                ABThreadPoolUtil.getFile().execute {
                    val future = Glide.with(this@CallNoCloudActivity).asBitmap().load(img).submit()
                    val imageBitmap = try { future.get() as Bitmap } catch (e: Exception) { e.printStackTrace(); return@execute }
                    runOnUiThread{
                        // The same bitmap feeds both the background view, through the ImageUtils.fastBlur call,
                        // and the foreground cover view.
                        binding.ivIncomingCallCoverBlur.setImageBitmap(com.blankj.utilcode.util.ImageUtils.fastBlur(imageBitmap,.1f,5f))
                        binding.ivIncomingCallCover.setImageBitmap(imageBitmap)
                    }
                }
            }
            // Hides the message panel and resets the dial and hang-up icons; onBackPressed also
            // triggers this listener while the panel is visible.
            binding.ivIncomingCallClose.setOnClickListener {
                binding.gIncomingCallMessage.visibility = View.GONE
                jp.wasabeef.blurry.Blurry.delete(binding.clIncomingCall)
                binding.icIncomingCallDial.setImageResource(R.drawable.ic_dial)
                binding.icIncomingCallHangUp.setImageResource(R.drawable.ic_hang_up)
            }
            binding.rvIncomingCallMessage.layoutManager = LinearLayoutManager(this)
            binding.rvIncomingCallMessage.adapter = mCallMessageAdapter

            binding.icIncomingCallDial.setOnClickListener {

                // Set before anything else so the onStop that follows startActivity releases
                // resources without calling pushFinish.
                isAnswer = true
                // 先取消通知
                if (mNotificationID != -1) {
                    val mNotificationManager =
                            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    mNotificationManager.cancel(mNotificationID)
                }

                ABActivityUtil.getInstance().getActivitySpare(1)?.finish()
                ABActivityUtil.getInstance().getActivitySpare(2)?.finish()
                device?.let {
                    val abPlayerController = ABPlayer.getABPlayerController(device.device.deviceMetadata.cs_did)
                    if (null == abPlayerController) {
                        ABPlayerController(
                                0,
                                device.device.deviceMetadata.cs_did,
                                ABUserWrapper.getInstance().userId,
                                device.device.deviceMetadata.initStr
                        )
                    }
                    val intent = Intent(this, CameraPlayActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(
                            "index_play_did",
                            device.device.deviceMetadata.cs_did
                    )
                    bundle.putString(
                            "index_play_devicetoken",
                            device.device.deveiceInfotoken
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                }
            }

            // Hang-up reuses pushFinish, which returns to MainActivity when registry slot 0 is
            // empty.
            binding.icIncomingCallHangUp.setOnClickListener {
                pushFinish()
            }
            initKeyguardManager()
            initSoundPool()
            // Vibration starts 500 ms after the ring only when a device was found; with no device
            // the screen closes at the end of onCreate anyway.
            device?.let {
                ABLogUtil.LOGI(TAG, "pushFinish : device == null", false)
                ThreadUtils.runOnUiThreadDelayed({ if (mSoundPool != null) initVibrator() }, 500L)
            }

        }
        // The screen-off receiver and the countdown are set up on both branches, before the
        // null-device check, so onDestroy always has a receiver to unregister.
        mScreenReceiver = ScreenReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(mScreenReceiver, intentFilter)
        initTimer()
        // Registers this screen in registry slot 6; onDestroy removes it again.
        ABActivityUtil.getInstance().addActivitySpare(6, this)

        // An unknown device ends the screen through pushFinish rather than a plain finish, so the
        // user still lands on MainActivity if it is not open.
        device?: run {
            ABLogUtil.LOGI(TAG, "pushFinish : device == null", false)
            pushFinish()
        }
    }

    override fun onMessage(intent: Intent?) {
        ABLogUtil.LOGI(TAG, "CallNoCloudActivity :onMessage", false)
        // Only stores the intent; onCreate reads it later to choose the payload branch.
        mIntent = intent
    }

    private inner class ScreenReceiver : BroadcastReceiver() {
        private var action: String? = null

        override fun onReceive(context: Context, intent: Intent) {
            action = intent.action
            // Turning the screen off silences the ring and ends an unanswered call.
            if (Intent.ACTION_SCREEN_OFF == action) {
                ABLogUtil.LOGI(TAG, " onStop", false)
                releaseAll()
                if (!isAnswer) {
                    pushFinish()
                }
            }
        }
    }

    /**
     * Turns the keyguard off and wakes the screen with ACQUIRE_CAUSES_WAKEUP so the call is
     * visible on a locked device. Errors are only printed, and ringing setup goes on.
     */
    private fun initKeyguardManager() {
        try {
            val km = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            mKeyguardLock = km.newKeyguardLock("unLock")
            mKeyguardLock?.disableKeyguard()
            val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            val mWakeLock = pm.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "bright"
            )
            mWakeLock.acquire(time + 1L)
            mWakeLock.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The ringtone starts in the load-complete callback, because SoundPool loads asynchronously
     * and a sound cannot play before loading finishes.
     */
    private fun initSoundPool() {
        mSoundPool = SoundPool.Builder().setMaxStreams(16)
                .setAudioAttributes(
                        AudioAttributes.Builder().setLegacyStreamType(
                                AudioManager.STREAM_MUSIC
                        ).build()
                ).build()
        mSoundPool!!.setOnLoadCompleteListener { _, _, _ ->
            val am = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val audioMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            val volumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            // Plays at the user's current media volume as a fraction of the maximum, e.g. level 7
            // of 15 gives about 0.47 on both channels.
            val volumnRatio: Float = volumeCurrent / audioMaxVolume

            if (mSoundPool != null) {
                // A loop value of -1 repeats the sound until releaseAll stops it or releases the
                // pool.
                mSoundPool?.play(soundId, volumnRatio, volumnRatio, 1, -1, 1f)
            }
        }
        soundId = mSoundPool!!.load(applicationContext, R.raw.key, 1)
    }

    private fun initTimer() {
        // The first tick comes after one second and then every second. Starting from 15, the 15th
        // tick brings time to 0, which disposes the stream and ends the call through pushFinish,
        // about 15 seconds after onCreate.
        disposable =
            Observable.interval(1, 1, TimeUnit.SECONDS)
                .flatMap {
                    time--
                    if (time <= 0) {
                        disposable!!.dispose()
                        ThreadUtils.runOnUiThread { pushFinish() }
                    }
                    Observable.just(1)
                }
                .subscribe()
    }

    private fun initVibrator() {
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The pattern alternates 100 ms pause and 400 ms vibration; repeat index 0 restarts it
        // from the start until releaseAll cancels it.
        val pattern = longArrayOf(100L, 400L, 100L, 400L)
        vibrator?.vibrate(pattern, 0)
    }

    private fun isScreenOn(): Boolean {
        // Counts the screen as on when the keyguard is not limiting input, so onStop acts only
        // when the device is unlocked.
        return !(applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).inKeyguardRestrictedInputMode()
    }

    private fun messageAnimation() {
        // Scales list items from half size to full size around their own centres.
        val scaleAnimation = ScaleAnimation(
                .5f, 1f, .5f, 1f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f
        )
        scaleAnimation.fillAfter = true
        scaleAnimation.isFillEnabled = true

        scaleAnimation.duration = 500 // self duration;
        scaleAnimation.interpolator = OvershootInterpolator()
        val layoutAnimationController = LayoutAnimationController(scaleAnimation).apply {
            // With zero delay every row animates at the same time instead of one after another.
            delay = 0F// 延迟为零，列表项同时出现
        }

        binding.rvIncomingCallMessage.layoutAnimation = layoutAnimationController
        binding.gIncomingCallMessage.visibility = View.VISIBLE
        binding.rvIncomingCallMessage.layoutAnimation.start()
    }

    private fun pushFinish() {
        if (isPushFinish)
            return
        isPushFinish = true
        // If registry slot 0 is empty, MainActivity is started in a new task first, so finishing
        // this screen does not leave the user with nothing open.
        if (ABActivityUtil.getInstance()
                .getActivitySpare(0) == null
        ) {
            val intent = Intent(Utils.getApp().applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        finish()
    }

    override fun onStop() {
        super.onStop()
        val isScreenOn = isScreenOn()
        ABLogUtil.LOGI(TAG, " onStop isScreenOn : " + if (isScreenOn) "true" else "false", false)
        // When the device is locked, stopping is left to the screen-off receiver, and the ring
        // goes on while the call screen is behind the keyguard.
        if (isScreenOn) {
            ABLogUtil.LOGI(TAG, " onStop", false)
            releaseAll()
            if (!isAnswer)
                pushFinish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAll()
        ABActivityUtil.getInstance().removeActivitySpare(6)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (!isAnswer) mKeyguardLock?.reenableKeyguard()
        unregisterReceiver(mScreenReceiver)
    }

    /**
     * Can run several times from onStop, the screen-off receiver, onDestroy and
     * clickNotifi2finish. The pool and vibrator fields are set to null after release, so later
     * calls skip them and only dispose the timer again.
     */
    private fun releaseAll() {
        mSoundPool?.run {
            if (soundId != -1) {
                stop(soundId)
            }
            // Releasing the pool also stops any looping stream, so the pool field is cleared
            // afterwards so that the load callback and later calls see null.
            release()
            mSoundPool = null
        }
        vibrator?.let {
            it.cancel()
            vibrator = null
        }
        disposable?.dispose()
    }

    /**
     * Assigned in onCreate and unregistered in onDestroy.
     */
    private var mScreenReceiver: ScreenReceiver? = null

    private var mKeyguardLock: KeyguardManager.KeyguardLock? = null


    /*****事件监听 */
    fun clickNotifi2finish() {
        releaseAll()
        // Marking the call answered stops the onStop that follows finish from calling pushFinish
        // and reopening MainActivity.
        isAnswer = true
        finish()
    }

    /**
     * Parses a push intent in the same nested layout as onCreate, then rebinds the dial button and
     * the cover for that device. It posts its view work with runOnUiThread, so callers may be on
     * any thread.
     */
    fun fromNotication(intent: Intent) {
        try {
            val s = intent.getStringExtra("body")
            ABLogUtil.LOGI("CallNoCloudActivity", "onMessagevar2：--------> " + " s:" + s, false)
            val umDebugLog = UMConfigure.umDebugLog
            try {
                val cutomString = JSONObject(s)
                val body = cutomString.getString("body")
                val ytd = JSONObject(body)
                val bodyCustom = ytd.getString("custom")
                val base64 = Base64.decode(bodyCustom.toByteArray(), Base64.DEFAULT);
                val string = String(base64)
                val replace = string.replace("\\", "")
                val cutomString1 = JSONObject(replace)
                ABLogUtil.LOGI("CallNoCloudActivity", "cutomString：--------> " + " s:" + cutomString1.getString("deviceToken"), false)
                val did = cutomString1.getString("deviceToken")
                var img = cutomString1.getString("img")
                val device = ABDeviceWrapper.getInstance().obtainDeviceByToken(did)
                // An unknown device closes the screen with a plain finish, unlike onCreate, which
                // goes through pushFinish.
                if(device==null){

                    ABLogUtil.LOGI(TAG,"pushFinish :fromNotication device == null", false)
                    finish()
                    return
                }
                runOnUiThread (object :Runnable{
                    override fun run() {
                        // Replaces the dial listener set in onCreate, so answering opens the
                        // device from this newer push.
                        binding.icIncomingCallDial.setOnClickListener {
                            isAnswer = true
                            // 先取消通知
                            if (mNotificationID != -1) {
                                val mNotificationManager =
                                        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                mNotificationManager.cancel(mNotificationID)
                            }

                            ABActivityUtil.getInstance().getActivitySpare(1)?.finish()
                            ABActivityUtil.getInstance().getActivitySpare(2)?.finish()
                            device?.let {
                                val abPlayerController = ABPlayer.getABPlayerController(device.device.deviceMetadata.cs_did)
                                if (null == abPlayerController) {
                                    ABPlayerController(
                                            0,
                                            device.device.deviceMetadata.cs_did,
                                            ABUserWrapper.getInstance().userId,
                                            device.device.deviceMetadata.initStr
                                    )
                                }
                                val intent = Intent(this@CallNoCloudActivity, CameraPlayActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString(
                                        "index_play_did",
                                        device.device.deviceMetadata.cs_did
                                )
                                bundle.putString(
                                        "index_play_devicetoken",
                                        device.device.deveiceInfotoken
                                )
                                intent.putExtras(bundle)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                })

                // The cover steps match onCreate's: views are set up on the UI thread, the bitmap
                // is fetched on the worker pool, then both images are set.
                if (!TextUtils.isEmpty(img)) {

                    runOnUiThread (object :Runnable{
                        override fun run() {
                            binding.ivIncomingCallCoverBg.setBackgroundColor(Color.parseColor("#991B1C1C"))
                            binding.ivIncomingCallCover.visibility = View.VISIBLE
                        }
                    })
                    ABThreadPoolUtil.getFile().execute {
                        val future = Glide.with(this@CallNoCloudActivity).asBitmap().load(img).submit()
                        val imageBitmap = try { future.get() as Bitmap } catch (e: Exception) { e.printStackTrace(); return@execute }
                        runOnUiThread {
                            binding.ivIncomingCallCoverBlur.setImageBitmap(com.blankj.utilcode.util.ImageUtils.fastBlur(imageBitmap, .1f, 5f))
                            binding.ivIncomingCallCover.setImageBitmap(imageBitmap)
                        }
                    }
                }
                // Click tracking here shares the JSONException handler with parsing, so a tracking
                // parse error is only printed after the UI has been updated.
                val message = UMessage(JSONObject(s))
                message.message_id = intent.getStringExtra("id")
                message.task_id = intent.getStringExtra("task_id")
                UTrack.getInstance(this).trackMiPushMsgClick(message)
            } catch (e: JSONException) {
                e.printStackTrace()
                val umDebugLog = UMConfigure.umDebugLog
            }
        } catch (e: Throwable) {
        }
    }

}
