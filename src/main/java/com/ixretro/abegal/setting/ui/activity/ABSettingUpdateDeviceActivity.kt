/*
 * Shows a device's current and available firmware version and runs an over-the-air upgrade from a
 * single button. On creation the activity reads device identifiers from its intent, loads the
 * stored device record, asks SettingViewModel for OTA info and renders the reply through
 * otaLiveData. Pressing the button wakes the device through an ABPlayerController and, once
 * connect emits 0, sends an ota command over SocketManager. Progress values flow through
 * ProgressSubscriber into updateProgress, guarded by a one-second countdown that restarts at 30 on
 * each value and aborts the upgrade when it reaches zero. mUpCanCallback is true while an upgrade
 * runs and blocks back navigation; dismiss, errorTips and the subscriber's end paths clear it.
 */
package com.ixretro.abegal.setting.ui.activity

import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixretro.abegal.abplayer.jni.ABPlayer
import com.ixretro.abegal.abplayer.jni.ABPlayerController
import com.ixretro.abegal.setting.R
import com.ixretro.abegal.setting.databinding.SettingActivityFirmwareVersonBinding
import com.ixretro.abegal.setting.ui.viewmodel.SettingViewModel
import com.ixretro.abegal.utils.ABGsonUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABLogUtil.LOGE
import com.ixretro.abegal.utils.ABLogUtil.LOGI
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.common.router.RouterNavigator
import com.ixretro.core.widget.dialog.ABLoadingDialog
import com.ixretro.core.widget.dialog.ABTipsDialog
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.database.data.device.ABSettingDeviceInfo
import com.ixretro.database.data.setting.ABOTAInfoBean
import com.ixretro.database.wrapper.ABCommandWrapper
import com.ixretro.database.wrapper.ABDeviceWrapper
import com.ixretro.database.wrapper.ABUserWrapper
import com.ixretro.database.wrapper.ABWebSocketWrapper
import com.ixretro.socket.SocketManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@Route(path = "/setting/ABSettingFirmwareVersionActivity")
class ABSettingUpdateDeviceActivity : LibBindingActivity<SettingActivityFirmwareVersonBinding, SettingViewModel>() {
    internal val TAG: String = ABSettingUpdateDeviceActivity::class.java.simpleName
    /**
     * Filled from the SETTING_DEVICEID extra and passed to obtainDeviceByToken, so it is used as a
     * device token lookup key; when empty, initLiveData does nothing.
     */
    internal var DEVICEID: String = ""
    /**
     * "1" means the screen was opened while an upgrade is to continue: onCreate shows the loading
     * dialog at once, and the first level-2 OTA reply auto-clicks the button and resets this to
     * "0".
     */
    internal var STATUS: String = ""
    /**
     * Device id from the stored record; keys the websocket-cached hardware and software versions
     * and receives the new version once progress reaches 100.
     */
    internal var WEBSOCKETID: String = ""
    internal var DEVICETOKEN: String = ""
    /**
     * cs_did from device metadata; selects or creates the ABPlayerController used to wake the
     * device.
     */
    internal var DEVICECSID: String = ""
    /**
     * Version from the latest OTA reply; written to the websocket cache as the device's version
     * after a finished upgrade.
     */
    internal var DEVICE_SOFTWARE_VERSION: String = ""
    internal var mABLoadingDialog: ABLoadingDialog? = null

    /**
     * Time of the last accepted button press, used for the 500 ms double-press guard.
     */
    var fristClickTime: Long = 0
    var mUpdateTimeOut: Disposable? = null
    /**
     * True while an upgrade is in progress; onKeyDown and onOptionsItemSelected refuse to leave
     * the screen while it is set.
     */
    var mUpCanCallback: Boolean = false
    var mTimerSub: Boolean = false
    var mProTimeOutDisposable: Disposable? = null
    /**
     * Seconds left before the progress timeout fires; decremented once per second and reset to 30
     * by every updateProgress call that passes its guard.
     */
    var mProgressTotalTime: Int = 30
    /**
     * Set when the timeout countdown starts and cleared when it is cancelled; updateProgress
     * ignores values while it is false.
     */
    var mProTimoutInit: Boolean = false
    val mLowPowerDialog: ABTipsDialog by lazy(LowPowerDialogFactory(this))
    val mNoBatteryDialog: ABTipsDialog by lazy(NoBatteryDialogFactory(this))
    var mSuccessDialog: ABTipsDialog? = null
    private val mOnWebSocketListener by lazy(UpgradeTopicListenerFactory(this))
    var mController: ABPlayerController? = null

    /**
     * Offset added to each tick index in initScope, so the first tick shows 50 and tick 50 shows
     * 100.
     */
    var progressPlus = 50


    override fun initContextLayout(): Int {
        return R.layout.setting_activity_firmware_verson
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolBar()
        setCenterTitle(resources.getString(R.string.setting_device_software))
        // Extras are read before initLiveData and initViewListener because both use DEVICEID,
        // STATUS and DEVICETOKEN.
        this.DEVICEID = this.intent.getStringExtra("SETTING_DEVICEID") ?: ""
        this.STATUS = this.intent.getStringExtra("SETTING_UPGRADE_STATUS") ?: ""
        this.DEVICETOKEN = this.intent.getStringExtra("SETTING_DEVICETOKEN") ?: ""
        LOGI("dismissDialog", "STATUS=AAAA$STATUS", false)
        RouterNavigator.enabled = false
        initLiveData()
        initViewListener()
        LOGI("dismissDialog", "STATUS=$STATUS", false)

        // The loading dialog exists only after initViewListener has run, which is why this block
        // comes after it; the button stays hidden so the user cannot start a second upgrade.
        if (STATUS == "1") {
            mABLoadingDialog?.run {
                if (!this.isAdded) {
                    this.show(supportFragmentManager, ABSettingUpdateDeviceActivity::class.java.name)
                }
            }
            binding.btnDeviceToUpdate.visibility = View.GONE
        }
        // Lets a long release description scroll inside its TextView.
        binding.tvDeviceToUpdateTitleVersionDescript.movementMethod = ScrollingMovementMethod.getInstance()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerSocketListener in initViewListener so the lazily built listener does
        // not outlive the activity.
        SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener)
    }

    /**
     * Resets the in-progress flag, then fills the current-version title and requests OTA info; it
     * is also called after every upgrade end so the page shows the device's new version.
     */
    internal fun initLiveData() { // 不是升级中
        mUpCanCallback = false
        if (DEVICEID.isNotEmpty()) {
            // 根据DeviceToken获取到的完整设备信息
            val deviceBean = ABDeviceWrapper.getInstance().obtainDeviceByToken(DEVICEID)
            // DEVICETOKEN from the intent is overwritten here with the token from the stored
            // record.
            WEBSOCKETID = deviceBean.deviceId
            DEVICETOKEN = deviceBean.device.deveiceInfotoken
            DEVICECSID = deviceBean.device.deviceMetadata.cs_did
            val deviceInfo = deviceBean.device.deviceMetadata.dev_info
            try {
                // dev_info is a JSON string; if parsing or either lookup throws, the catch only
                // logs, so no title is set and no OTA request is made.
                val _devInfo = ABGsonUtil.gsonToBean(deviceInfo, ABSettingDeviceInfo::class.java)
                var hardwareVersion = ABWebSocketWrapper.getInstance().findDataByHardwareVersion(deviceBean.deviceId)
                var softwareVersion = ABWebSocketWrapper.getInstance().findDataBySoftwareVersion(deviceBean.deviceId)
                // A non-empty websocket-cached version wins over the one in dev_info; for example
                // a cached "" falls back to dev_info's software_version.
                binding.tvDeviceToUpdateTitle.text = "${ABResourcesUtil.getString(R.string.setting_device_cur_version)}\n\n${if (softwareVersion != null && softwareVersion.isNotEmpty()) softwareVersion else _devInfo?.software_version}"
                // The same cached-first rule picks the hardware and software versions sent with
                // the OTA request.
                viewModel.obtainOTAInfo(deviceBean.device.deveiceInfotoken, deviceBean.device.deviceType.deviceTypeToken, if (hardwareVersion != null && hardwareVersion.isNotEmpty()) hardwareVersion else _devInfo?.hardware_version, if (softwareVersion != null && softwareVersion.isNotEmpty()) softwareVersion else _devInfo?.software_version)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            viewModel.otaLiveData.observe(this, Observer<ABOTAInfoBean> {
                val versionGeshi = getString(R.string.setting_device_upgrade_version)
                // The label goes before the version when the localized string contains 版本 and
                // after it otherwise, so word order follows the language.
                if (versionGeshi.contains("版本")) {
                    binding.tvDeviceToUpdateTitleVersion.text = versionGeshi + "\n" + it.version
                } else {
                    binding.tvDeviceToUpdateTitleVersion.text = it.version + "\n" + versionGeshi
                }
                // Progress is reset to 0% on every OTA reply, including the refresh after an
                // upgrade.
                binding.pbDeviceToUpdateProgress.progress = 0
                binding.tvDeviceToUpdateProgress.text = "0%"
                DEVICE_SOFTWARE_VERSION = it.version
                // Status 1 means an upgrade is offered: description and target version are shown
                // and progress views stay hidden until an upgrade starts; any other status hides
                // every upgrade view through hidden.
                if (it.status == 1) {
                    binding.tvDeviceToUpdateTitleVersionDescript.visibility = View.VISIBLE
                    binding.tvDeviceToUpdateTitleVersionDescript.text = it.description
                    binding.tvDeviceToUpdateTitleVersion.visibility = View.VISIBLE
                    binding.tvDeviceToUpdateTips.visibility = View.GONE
                    binding.pbDeviceToUpdateProgress.visibility = View.GONE
                    binding.tvDeviceToUpdateProgress.visibility = View.GONE
                    // Level 2 with STATUS "1" resumes the upgrade without user input by clicking
                    // the hidden button after 1200 ms; STATUS is reset first so a later reply does
                    // not trigger it again.
                    if (it.level == 2) {
                        LOGE(TAG, " STATUS   $STATUS", false, true)
                        if (STATUS == "1") {
                            STATUS = "0"
                            binding.btnDeviceToUpdate.visibility = View.GONE
                            binding?.btnDeviceToUpdate?.postDelayed(Runnable {
                                binding?.btnDeviceToUpdate?.performClick()
                            }, 1200)
                        } else {
                            binding.btnDeviceToUpdate.visibility = View.VISIBLE
                        }
                    } else {
                        binding.btnDeviceToUpdate.visibility = View.VISIBLE
                    }


                } else {
                    hidden()
                }
            })
        }
    }

    // 可点击升级View都影藏起来
    internal fun hidden() {
        // INVISIBLE rather than GONE keeps the button's space in the layout while the other views
        // collapse.
        binding.btnDeviceToUpdate.visibility = View.INVISIBLE
        binding.tvDeviceToUpdateTips.visibility = View.GONE
        binding.tvDeviceToUpdateTitleVersion.visibility = View.GONE
        binding.pbDeviceToUpdateProgress.visibility = View.GONE
        binding.tvDeviceToUpdateProgress.visibility = View.GONE
        binding.tvDeviceToUpdateTitleVersionDescript.visibility = View.GONE
    }

    private fun initViewListener() {
        // The dialog is created before any click can show it; onCreate also relies on it being
        // non-null when STATUS is "1".
        mABLoadingDialog = ABLoadingDialog(false)

        registerSocketListener()
        binding.btnDeviceToUpdate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val curClickTime = System.currentTimeMillis();
                // Presses closer than 500 ms to the last accepted one are dropped: a press at 1000
                // ms after one at 700 ms returns, one at 1300 ms is accepted.
                if ((curClickTime - fristClickTime) >= 500) {
                    fristClickTime = curClickTime;
                } else {
                    return
                }
                mABLoadingDialog?.run {
                    if (!this.isAdded) {
                        this.show(supportFragmentManager, ABSettingUpdateDeviceActivity::class.java.name)
                    }
                }
                // An existing controller for DEVICECSID is reused; otherwise one is built with the
                // stored initStr, or an empty string when the record or field is missing.
                mController = ABPlayer.getABPlayerController(DEVICECSID)
                if (null == mController) {
                    val initString = ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDid(DEVICECSID)?.device?.deviceMetadata?.initStr
                            ?: ""
                    mController = ABPlayerController(0, DEVICECSID, ABUserWrapper.getInstance().userId, initString)
                }
                // Only a connect result of 0 sends the OTA command; other values leave the loading
                // dialog open with nothing sent.
                mController!!.connect().subscribe(Consumer {
                    if (it == 0) {
                        sendWebSocketCommand()
                    }
                }, Consumer {
                    LOGE(TAG, " 唤醒失败 $it", false, true)
                    // On a wake failure the loading dialog is closed and a tip dialog tells the
                    // user to check that the device is online.
                    dismiss()
                    // 连接失败提示
                    val builder = ABTipsDialog.Builder()
                            .setTitle(R.string.setting_device_online)
                            .content(ABResourcesUtil.getString(R.string.setting_device_online_tips))
                            .confirm { }
                            .setShowCancel(false)
                            .singleConfirm(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    builder.show(this@ABSettingUpdateDeviceActivity.supportFragmentManager, this@ABSettingUpdateDeviceActivity.TAG)
                })
            }
        })
    }

    //返回键监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is swallowed only while an upgrade runs; returning true marks the key as handled so
        // the activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mUpCanCallback) {
            LOGE(TAG, "  setOnKeyListener   $mUpCanCallback ", false, true)
            if (mUpCanCallback) {
                CustomToast.showToastRes(R.string.setting_ota_updating_tips)
            }
            return mUpCanCallback
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            ABLogUtil.LOGI(TAG, " onOptionsItemSelected itemid == id.home ", false)
            // Returning false while upgrading leaves the home press unhandled here, so the screen
            // stays open after the toast.
            if (mUpCanCallback) {
                CustomToast.showToastRes(R.string.setting_ota_updating_tips)
                return false
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Both timers are stopped before disconnecting so the countdown cannot fire its error
        // dialog after the device is released.
        cancelProgressTimeOut()
        cancelUpdateTimeOut()
        LOGI(TAG, "onStop", false)
        mController?.disconnect(false)?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe()
    }

    /**
     * 注册
     */
    private fun registerSocketListener() {
        SocketManager.getInstance().subscribeListener(mOnWebSocketListener)
    }

    private fun sendWebSocketCommand() {
        // The command payload serializes to a one-entry JSON object with ota set to "1".
        val map = HashMap<String, String>()
        map["ota"] = "1"
        try {
            val paramString = Gson().toJson(map)
            // The result is stored in mDisposable so dismiss can cancel a pending send; success
            // needs no handling here.
            mDisposable = SocketManager.getInstance().sendDeviceCommand(DEVICETOKEN, ABCommandWrapper.getInstance().obtainCommandToken(), paramString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Any> {
                    }, Consumer<Throwable> {
                        // On a send failure the woken device is disconnected, and the loading
                        // dialog closes 2000 ms after the disconnect emits.
                        LOGE(TAG, "命令发送失败$it", false, true)
                        //   取消唤醒
                        mController!!.disconnect(false)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(Consumer {
                                    ThreadUtils.runOnUiThreadDelayed(Runnable {
                                        dismiss()
                                    }, 2000)
                                })
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
            LOGI(TAG, " JSONException " + e.message + "      " + map.size, true)
        }
    }

    /**
     * Clears the in-progress flag so the user can leave, cancels a pending command and closes the
     * loading dialog only if it is currently added.
     */
    internal fun dismiss() {
        mUpCanCallback = false
        try {
            mDisposable?.dispose()
            if (mABLoadingDialog != null) {
                if (mABLoadingDialog!!.isAdded) {
                    mABLoadingDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Receives upgrade progress values; onStart, onNext, onComplete and onError together decide
     * when the timeout runs, when back is blocked and when the page reloads.
     */
    inner class ProgressSubscriber : BaseSubscriber<Long>() {
        override fun onNext(aLong: Long) {
            // Must run before updateProgress, because it sets mProTimoutInit, without which
            // updateProgress drops the value.
            initProgressTimeOutListener()
            LOGI(TAG, " onNext   aLong$aLong    $mProTimoutInit", true)
            runOnUiThread(Runnable {
                updateProgress(aLong.toInt())
            })


            // At 100 the new version is recorded as current, the subscription and timeout are
            // stopped, and the page reloads only after the device disconnect emits.
            if (aLong == 100L) {
                LOGI(TAG, " onNext   aLong$aLong   mUpCanCallback $mUpCanCallback", true)
                ABWebSocketWrapper.getInstance().updateDataEndVersionByCurrentVersion(WEBSOCKETID, DEVICE_SOFTWARE_VERSION)
                CustomToast.showToastRes(R.string.setting_ota_updated)
                unsubscribe()
                dismiss()
                cancelProgressTimeOut()
                mController!!.disconnect(false)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            initLiveData();
                        })
            }
        }

        override fun onComplete() {
            LOGE(TAG, "OnCompleted $mUpCanCallback", false, true)
            // A completed stream also stops the countdown, closes the loading dialog, clears the
            // back lock and reloads the version info.
            cancelProgressTimeOut()
            dismiss()
            mUpCanCallback = false
            initLiveData()
        }

        override fun onStart() {
            // A timeout left from an earlier attempt is cancelled and back navigation is locked
            // before the first value arrives.
            cancelProgressTimeOut()
            mUpCanCallback = true
        }

        override fun onError(e: Throwable) {
            LOGE(TAG, "Error $e", false, true)
            // Errors stop the countdown and close the loading dialog, then reload the version
            // after disconnecting so the page shows what the device reports.
            cancelProgressTimeOut()
            dismiss()

            mController!!.disconnect(false).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(Consumer {
                initLiveData();//刷新页面版本
                CustomToast.showToastRes(R.string.setting_ota_update_error)
            })
        }


    }

    /**
     * Emits every two seconds starting at once, each tick mapped to progressPlus plus its index,
     * and feeds ProgressSubscriber.
     */
    internal fun initScope() {
        cancelProgressTimeOut()
        mUpCanCallback = true
        Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .take(50)
                .map(Function<Long, Long> { aLong ->
                    LOGI(TAG, " map   progressPlus$progressPlus      aLong$aLong", true)
                    progressPlus + aLong
                })
                .subscribe(ProgressSubscriber())

    }

    fun updateProgress(b: Int) {
        if (!mProTimoutInit) {
            return
        }

        // Each accepted value restarts the 30-second window, so the countdown only reaches zero
        // when no progress arrives for 30 seconds.
        mProgressTotalTime = 30
        this@ABSettingUpdateDeviceActivity.runOnUiThread(object : Runnable {
            override fun run() {
                binding.tvDeviceToUpdateProgress.text = "$b %"
                // The animated setProgress overload needs API 24; older versions set the value
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.pbDeviceToUpdateProgress.setProgress(b, true)
                } else {
                    binding.pbDeviceToUpdateProgress.progress = b
                }
            }
        })

    }

    /**
     * Starts a one-second countdown on mProgressTotalTime; at zero or on error it stops itself,
     * disconnects the device, reloads the page and shows the error tip.
     */
    internal fun initProgressTimeOutListener() {
        cancelProgressTimeOut()
        mProTimoutInit = true
        LOGE(TAG, "  initProgressTimeOutListener   init ", false, true)
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Function<Long, Observable<Int>> {
                    // With no further progress the value goes 29 after one second, 28 after two,
                    // and reaches 0 after 30 seconds.
                    mProgressTotalTime--
                    Observable.just(mProgressTotalTime)
                })
                .subscribe(Consumer<Int> {
                    LOGE(TAG, "   ProgressTimeOut    $it     $mProTimoutInit", false, true)
                    if (it <= 0) {
                        cancelProgressTimeOut()

                        mController?.disconnect(false)?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(Consumer {

                            initLiveData();
                            errorTips(confirm = { })
                        })
                    }
                }, Consumer<Throwable> {
                    cancelProgressTimeOut()
                    mController?.disconnect(false)?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(Consumer {
                        initLiveData();
                        errorTips(confirm = { })
                    })
                }, Action {

                }, Consumer<Disposable> { disposable ->
                    // 订阅
                    mProTimeOutDisposable = disposable
                })
    }

    internal fun cancelProgressTimeOut() {
        // Only a live countdown is disposed; mProTimoutInit is cleared there so later progress
        // values are ignored until the countdown restarts.
        if (mProTimeOutDisposable != null) {
            if (!mProTimeOutDisposable!!.isDisposed) {
                LOGI(TAG, "  mProTimeOutDisposable dispose ", true)
                mProTimeOutDisposable!!.dispose()
                mProTimoutInit = false
            }
        }

    }

    /**
     * Disposes mUpdateTimeOut if it is still live and clears mTimerSub.
     */
    fun cancelUpdateTimeOut() {
        if (mUpdateTimeOut != null) {
            if (!mUpdateTimeOut!!.isDisposed) {
                mUpdateTimeOut?.dispose()
                mTimerSub = false
            }
        }
    }

    //错误提示
    fun errorTips(tips: String? = getString(R.string.server_error_40210),
                  image: Int? = R.drawable.ic_prompt,
                  confirm: () -> Unit) {
        // Clears the back lock so the user can leave after the failure; tips and image are forced
        // non-null, so callers must not pass null for either.
        mUpCanCallback = false
        val builder = ABTipsDialog.Builder()
                .content(tips!!)
                .setIconRes(image!!)
                .setTitle("")
                .isAddBeginningSpace(false)
                .confirm { confirm() }
                .setShowCancel(false)
                .singleConfirm(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
        builder.show(this.supportFragmentManager, TAG)
    }
}
