/*
 * Drives a device firmware-upgrade screen: it resolves the device from the token passed in its
 * arguments, shows the current version, asks SettingViewModel for OTA info and shows or hides the
 * upgrade controls from the reply. Pressing the upgrade button connects an ABPlayerController for
 * the device and, once connected, sends an ota command over the socket. Two RxJava timers share
 * fragment state: a one-second watchdog counts mProgressTotalTime down and is put back to 30 by
 * updateProgress, while initScope emits progress values every two seconds. When the argument
 * status is "1" and the OTA reply reports level 2, the button is clicked automatically. Lifecycle
 * callbacks cancel the timers, disconnect the controller and unsubscribe the socket listener.
 */
package com.ixretro.abegal.setting.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixretro.abegal.abplayer.jni.ABPlayer
import com.ixretro.abegal.abplayer.jni.ABPlayerController
import com.ixretro.abegal.setting.R
import com.ixretro.abegal.setting.databinding.SettingDeviceToUpdateBinding
import com.ixretro.abegal.setting.ui.activity.SettingActivity
import com.ixretro.abegal.setting.ui.viewmodel.SettingViewModel
import com.ixretro.abegal.utils.ABGsonUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.common.router.RouterNavigator
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.core.widget.dialog.ABLoadingDialog
import com.ixretro.core.widget.dialog.ABTipsDialog
import com.ixretro.database.data.device.ABSettingDeviceInfo
import com.ixretro.database.wrapper.ABCommandWrapper
import com.ixretro.database.wrapper.ABDeviceWrapper
import com.ixretro.database.wrapper.ABUserWrapper
import com.ixretro.database.wrapper.ABWebSocketWrapper
import com.ixretro.socket.SocketManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * State lives in plain fields, so the order in onViewCreated matters: arguments are read first,
 * then initLiveData fills the device identifiers that the click handler and the socket command
 * rely on.
 */
class DeviceToUpdateFragment : LibBindingFragment<SettingDeviceToUpdateBinding, SettingViewModel>() {

    /**
     * Holds the device token from the SETTING_DEVICETOKEN argument; initLiveData looks the device
     * up by it and does nothing at all when it is empty.
     */
    internal var DEVICEID: String = ""//设备ID
    /**
     * Compared with "1" to pick the automatic flow; the OTA observer resets it to "0" after the
     * first automatic start, so a later reply only shows the button.
     */
    internal var STATUS: String = ""//是否自动升级
    /**
     * Filled from the device record's deviceId in initLiveData.
     */
    internal var WEBSOCKETID: String = ""
    /**
     * The device info token, used both for the OTA request and as the target of the ota socket
     * command.
     */
    internal var DEVICETOKEN: String = ""
    /**
     * cs_did from the device metadata; keys the ABPlayerController lookup and creation in the
     * click handler.
     */
    internal var DEVICECSID: String = ""
    /**
     * Version offered by the latest OTA reply.
     */
    internal var DEVICE_SOFTWARE_VERSION: String = ""

    companion object {
        val TAG = "DeviceToUpdateFragment"
        /**
         * Stores the token and status under the keys onViewCreated reads back; a missing status
         * reads as "0" there.
         */
        fun newInstance(deviceId: String, status: String): DeviceToUpdateFragment {
            val args = Bundle()
            val fragment = DeviceToUpdateFragment()
            args.putString("SETTING_DEVICETOKEN", deviceId)
            args.putString("SETTING_UPGRADE_STATUS", status)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reused from ABPlayer when one already exists for DEVICECSID, otherwise built on a click;
     * later disconnects act on whatever instance is stored here and do nothing while it is null.
     */
    var mController: ABPlayerController? = null
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.setting_device_to_update

    }

    internal var mABLoadingDialog: ABLoadingDialog? = null
    /**
     * initLiveData runs before initViewListener, so the loading dialog does not exist yet during
     * initLiveData; the status check after both calls shows it once it does.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            DEVICEID = it.getString("SETTING_DEVICETOKEN", "")
            STATUS = it.getString("SETTING_UPGRADE_STATUS", "0")
        }
        RouterNavigator.enabled = false
        initLiveData()
        initViewListener()
        ABLogUtil.LOGI("dismissDialog", "STATUS=$STATUS", false)
        if (STATUS == "1") {
            // isAdded == false is false for a null dialog, so this only shows an existing dialog
            // that is not already attached.
            if (mABLoadingDialog?.isAdded == false) mABLoadingDialog?.show(childFragmentManager, DeviceToUpdateFragment::class.java.name)
            binding.btnDeviceToUpdate.visibility = View.GONE
        }
        // Lets the release-notes text scroll inside its own bounds.
        binding.tvDeviceToUpdateTitleVersionDescript.movementMethod = ScrollingMovementMethod.getInstance();
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy listener here creates it if it was not built yet, so this block always
        // runs.
        mOnWebSocketListener?.let {
            SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the progress watchdog when the view goes away; mProTimoutInit is left unchanged.
        mProTimeOutDisposable?.dispose()
    }

    private fun initViewListener() {
        // Created before the click listener because the click handler and dismiss share this one
        // instance.
        mABLoadingDialog = ABLoadingDialog(false)
        registerSocketListener()
        binding.btnDeviceToUpdate.setOnClickListener {

            val time = System.currentTimeMillis()

            // Drops a click within 500 ms of the last accepted one, e.g. clicks at 1000 and 1400
            // ms run once; only accepted clicks move fristClickTime.
            if (time - fristClickTime < 500) return@setOnClickListener

            fristClickTime = time
            if (mABLoadingDialog?.isAdded == false) mABLoadingDialog?.show(childFragmentManager, javaClass.name)
            mController = ABPlayer.getABPlayerController(DEVICECSID)
            if (mController == null) {
                val obtainDeviceByDeviceCsDid = ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDid(DEVICECSID)
                // A device without metadata or initStr falls back to an empty init string.
                val initstr = obtainDeviceByDeviceCsDid?.device?.deviceMetadata?.initStr ?: ""
                mController = ABPlayerController(0, DEVICECSID, ABUserWrapper.getInstance().userId, initstr)
            }

            mController!!.connect().subscribe({
                // Only a result of 0 sends the ota command; any other value sends nothing.
                if (it != null && it.toInt() == 0) {
                    sendWebSocketCommand()
                }
            }, {
                // A connect error closes the loading dialog and shows a non-cancelable tip whose
                // confirm action is DeviceOfflineTipsConfirm.
                ABLogUtil.LOGE(TAG, " 唤醒失败 $it", false, true)

                dismiss()   //  取消加载框

                val builder = ABTipsDialog.Builder()   //设备休眠需要进行唤醒处理
                builder.setTitle(R.string.setting_device_online)    //标题
                builder.setContent(ABResourcesUtil.getString(R.string.setting_device_online_tips))    //提示文字
                builder.setOnConfirm(DeviceOfflineTipsConfirm)
                builder.setCancelable(false)
                val tipsDialog = builder.build(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)

                tipsDialog.show(childFragmentManager, TAG)

            })
        }
    }

    var mUpdateTimeOut: Disposable? = null
    var mTimerSub = false
    fun cancelUpdateTimeOut() {

        mUpdateTimeOut?.let {
            if (!it.isDisposed) {
                it.dispose()
                mTimerSub = false

            }
        }


    }

    private fun registerSocketListener() {
        SocketManager.getInstance().subscribeListener(mOnWebSocketListener)
    }

    private fun sendWebSocketCommand() {
        val map = HashMap<String, String>()
        // Gson turns this map into the one-key JSON object {"ota":"1"}.
        map["ota"]="1"
        try {
            val requestBody = Gson().toJson(map)
            // Kept in mDisposable so dismiss can cancel a send still in flight; success has no
            // handler here.
            mDisposable = SocketManager.getInstance().sendDeviceCommand(DEVICETOKEN, ABCommandWrapper.getInstance().obtainCommandToken(), requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, {
                        ABLogUtil.LOGE(TAG, "命令发送失败$it", false, true)
                        // On a send failure the device is disconnected first, and the loading
                        // dialog closes 2 seconds after the disconnect emits.
                        mController!!   // 断开设备
                                .disconnect(false)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    ThreadUtils.runOnUiThreadDelayed({
                                        dismiss()
                                    }, 2000)
                                }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            // A serialization error closes the loading dialog without sending anything.
            dismiss()
            ABLogUtil.LOGI(TAG, " JSONException ${e.message}      ${map.size}", true)
        }
    }


    var fristClickTime = 0L

    /**
     * Built on first access by a factory given this fragment; mNoBatteryDialog and
     * mOnWebSocketListener are created the same way.
     */
    val mLowPowerDialog: ABTipsDialog by lazy(LowPowerDialogFactory(this))

    /**
     * KEY and ICON default to the server error text and prompt icon; both are unwrapped with !!,
     * so passing null explicitly throws. confirm is wrapped in ErrorTipsConfirm, and the dialog
     * has no cancel button and is marked not cancelable.
     */
    fun errorTips(KEY :String? = getString(R.string.server_error_40210), ICON: Int? = R.drawable.ic_prompt, confirm: () -> Unit) {

        // Clears the shared flag that initScope sets, as dismiss and initLiveData also do.
        SettingActivity.mUpCanCallback = false

        val builder = ABTipsDialog.Builder()
        builder.setContent(KEY!!)
        builder.setIconRes(ICON!!)
        builder.setTitle("")
        builder.setShowCancel(false)
        builder.setOnConfirm(ErrorTipsConfirm(confirm))
        builder.setCancelable(false)
        val tipsDialog = builder.build(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
        tipsDialog.show(childFragmentManager, TAG)
    }

    val mNoBatteryDialog: ABTipsDialog by lazy(NoBatteryDialogFactory(this))

    private val mOnWebSocketListener by lazy(UpgradeTopicListenerFactory(this))

    /**
     * Called again after watchdog failures, so it rereads the device and reissues the OTA request
     * each time.
     */
    internal fun initLiveData() {

        SettingActivity.mUpCanCallback = false
        if (DEVICEID.isNotEmpty()) {
            val bean = ABDeviceWrapper.getInstance()
                    .obtainDeviceByToken(DEVICEID)
            WEBSOCKETID = bean.deviceId
            DEVICETOKEN = bean.device.deveiceInfotoken
            DEVICECSID = bean.device.deviceMetadata.cs_did
            var dev_info = bean.device.deviceMetadata.dev_info
            try {
                val info = ABGsonUtil.gsonToBean(dev_info, ABSettingDeviceInfo::class.java)

                // Versions stored by ABWebSocketWrapper win over those parsed from dev_info; a
                // null or empty stored value falls back, e.g. stored software "" with dev_info
                // software_version 1.2 shows and sends 1.2.
                var hardVersion = ABWebSocketWrapper.getInstance().findDataByHardwareVersion(bean.deviceId)
                var softVersion = ABWebSocketWrapper.getInstance().findDataBySoftwareVersion(bean.deviceId)
                binding.tvDeviceToUpdateTitle.text = "${ABResourcesUtil.getString(R.string.setting_device_cur_version)}\n\n${if (softVersion.isNullOrEmpty()) info?.software_version else softVersion}"
                viewModel.obtainOTAInfo(bean.device.deveiceInfotoken,
                        bean.device.deviceType.deviceTypeToken,
                        if (hardVersion.isNullOrEmpty()) info?.hardware_version else hardVersion,
                        if (softVersion.isNullOrEmpty()) info?.software_version else softVersion)

            } catch (ex: Exception) {
                // A parse or lookup failure skips the title and the OTA request, but the observer
                // below is still registered.
                ex.printStackTrace()
            }
            // Removing earlier observers first keeps repeated calls from stacking observers that
            // would each react to one reply.
            viewModel.getOTALiveData().removeObservers(this)
            viewModel.getOTALiveData().observe(this, Observer {

                var version = getString(R.string.setting_device_upgrade_version)
                // Puts the label before or after the number depending on whether the localized
                // label contains the text 版本.
                if (version.contains("版本")) {
                    binding.tvDeviceToUpdateTitleVersion.text = "${version}\n${it.version}"
                } else {
                    binding.tvDeviceToUpdateTitleVersion.text = "${it.version}\n${version}"

                }
                // Every reply restarts the displayed progress at 0%.
                binding.pbDeviceToUpdateProgress.progress = 0
                binding.tvDeviceToUpdateProgress.text = "0%"
                DEVICE_SOFTWARE_VERSION = it.version

                // Status 1 shows the offer; any other status hides the upgrade controls through
                // hidden().
                if (it.status == 1) {
                    binding.tvDeviceToUpdateTitleVersionDescript.visibility = View.VISIBLE
                    binding.tvDeviceToUpdateTitleVersionDescript.text = it.description
                    binding.tvDeviceToUpdateTitleVersion.visibility = View.VISIBLE
                    binding.tvDeviceToUpdateTips.visibility = View.GONE
                    binding.pbDeviceToUpdateProgress.visibility = View.GONE
                    binding.tvDeviceToUpdateProgress.visibility = View.GONE

                    if (it.level == 2) {
                        ABLogUtil.LOGE(TAG, " STATUS   $STATUS", false, true)

                        // Level 2 with STATUS "1" starts the upgrade without a tap: the button
                        // stays hidden and is clicked 1200 ms later, running the same
                        // connect-and-send path.
                        if (STATUS == "1") {
                            STATUS = "0" // 已经进入一次以后  请重置为0  让其正常提示升级
                            binding.btnDeviceToUpdate.visibility = View.GONE

                            if (binding != null && binding.btnDeviceToUpdate != null) {
                                binding.btnDeviceToUpdate.postDelayed({
                                    if (binding != null && binding.btnDeviceToUpdate != null) {
                                        binding.btnDeviceToUpdate.performClick()
                                    }
                                }, 1200)
                            }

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

    var mProTimeOutDisposable: Disposable? = null
    /**
     * True while the watchdog runs; updateProgress ignores calls while it is false.
     */
    var mProTimoutInit: Boolean = false

    internal fun cancelProgressTimeOut() {
        // Resets the flag only when a live subscription was actually disposed.
        if (mProTimeOutDisposable != null && !mProTimeOutDisposable!!.isDisposed) {
            ABLogUtil.LOGI(TAG, "  mProTimeOutDisposable dispose ", true)

            mProTimeOutDisposable!!.dispose()
            mProTimoutInit = false
        }
    }


    /**
     * Seconds left before the watchdog fires; updateProgress puts it back to 30, while
     * initProgressTimeOutListener does not.
     */
    var mProgressTotalTime = 30

    /**
     * 每秒递减 mProgressTotalTime，归零或出错时断开设备并弹出错误提示
     */
    internal fun initProgressTimeOutListener() {

        // Set before subscribing so progress updates are accepted from the start.
        mProTimoutInit = true
        ABLogUtil.LOGE(TAG, "  initProgressTimeOutListener   init ", false, true)
        // First tick after 1 s, then every second; the last subscribe callback stores the
        // disposable in mProTimeOutDisposable for cancelProgressTimeOut, onStop and onDestroyView.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())  //执行任务在 处理线程
                .observeOn(AndroidSchedulers.mainThread())  //回调在 主线程
                .flatMap {
                    // Counts down on the main thread, e.g. from 30 with no progress updates the
                    // 30th tick yields 0 and fires.
                    mProgressTotalTime -= 1
                    Observable.just(mProgressTotalTime)
                }
                .subscribe({
                    ABLogUtil.LOGE(TAG, "   ProgressTimeOut    $it     $mProTimoutInit", false, true)

                    if (it <= 0) {

                        cancelProgressTimeOut()

                        // If mController is null the whole chain is skipped, so neither
                        // initLiveData nor the error dialog runs.
                        mController?.disconnect(false)    // 断开设备
                                ?.observeOn(AndroidSchedulers.mainThread())
                                ?.subscribe {
                                    initLiveData()
                                    errorTips(confirm = ProgressTimedOutTipsConfirm)
                                }


                    }
                }, {
                    // A timer error takes the same path as a timeout, with its own confirm action.
                    cancelProgressTimeOut()

                    mController?.disconnect(false)    // 断开设备
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe {
                                initLiveData()
                                errorTips(confirm = ProgressTimerErrorTipsConfirm)
                            }

                }, {
                }, { it ->
                    mProTimeOutDisposable = it
                })
    }

    var mSuccessDialog: ABTipsDialog? = null

    internal fun initScope() {
        // Stops the watchdog before emitting progress values to UpgradeProgressObserver.
        cancelProgressTimeOut()
        SettingActivity.mUpCanCallback = true
        // Emits at once and then every 2 s; take(50) keeps ticks 0 to 49, so with progressPlus at
        // 50 the mapped values run 50 to 99 over about 98 seconds.
        Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())  //执行任务在 处理线程
                .observeOn(AndroidSchedulers.mainThread())  //回调在 主线程
                .take(50)
                .map {
                    ABLogUtil.LOGI(TAG, " map   progressPlus$progressPlus      aLong$it", true)
                    progressPlus.plus(it)
                }.subscribe(UpgradeProgressObserver(this))

    }

    override fun onResume() {
        super.onResume()
        // requireView throws without a view; focus in touch mode lets the root view receive key
        // events for UpgradeBackKeyListener.
        val view = requireView()
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(UpgradeBackKeyListener())
    }

    override fun onStop() {

        super.onStop()
        // Both timers are cancelled on every stop, not only after a failure.
        cancelProgressTimeOut()

        cancelUpdateTimeOut()
        ABLogUtil.LOGI(TAG, "onStop", false)


        // The disconnect result is ignored; it runs whenever the fragment stops.
        mController?.disconnect(false)    // 断开设备
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe()

    }


    /**
     * Cancels the pending socket send and closes the loading dialog if attached; any exception is
     * printed and swallowed.
     */
    internal fun dismiss() {
        ABLogUtil.LOGI("dismissDialog", "dismiss", false)
        SettingActivity.mUpCanCallback = false
        try {
            mDisposable?.dispose()
            mABLoadingDialog?.let {
                if (it.isAdded)
                    it.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //无可用升级时隐藏升级相关控件
    internal fun hidden() {
        // INVISIBLE keeps the button's layout space while the other controls collapse with GONE.
        binding.btnDeviceToUpdate.visibility = View.INVISIBLE
        binding.tvDeviceToUpdateTips.visibility = View.GONE
        binding.tvDeviceToUpdateTitleVersion.visibility = View.GONE
        binding.pbDeviceToUpdateProgress.visibility = View.GONE
        binding.tvDeviceToUpdateProgress.visibility = View.GONE
        binding.tvDeviceToUpdateTitleVersionDescript.visibility = View.GONE
    }

    /**
     * Offset added to the tick index in initScope.
     */
    var progressPlus = 50
    fun updateProgress(progress: Int) {

        // Updates before initProgressTimeOutListener runs, or after cancelProgressTimeOut, are
        // dropped.
        if (!mProTimoutInit) return

        // Each accepted update puts the watchdog back to 30 seconds, so it fires only after 30
        // seconds without progress.
        mProgressTotalTime = 30
        activity?.runOnUiThread {
            binding.tvDeviceToUpdateProgress.text = "$progress %"
            // Animated setProgress exists from API 24 (N); older versions set the value directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.pbDeviceToUpdateProgress.setProgress(progress, true)
            } else {
                binding.pbDeviceToUpdateProgress.progress = progress
            }
        }
    }
}
