/*
 * Runs the device provisioning screen: it sends the Wi-Fi and server settings to a device over
 * local sockets, asks the server to bind the device token that comes back, and turns the server's
 * pushed result into navigation or a dialog. The CONFIG_NETWORK_TYPE argument picks the path. With
 * 0, the device is found by UDP multicast and then reached over TCP. With 1, the app talks TCP
 * straight to the device and waits for a network change before binding. Both paths store the
 * device's did in deviceToken, reach bindDevice through sendBinding, and hear the outcome in the
 * topic listener built by receiveTopicData. onDestroy and the failure-page path both go through
 * doDestroythings, which zeroes mSleepTime, drops both listeners and closes both sockets.
 */
package com.ixretro.abegal.configure.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.RxLife
import com.ixretro.abegal.configure.ConfigureWrapper
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureConnectDeviceFragmentBinding
import com.ixretro.abegal.configure.helper.extend
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.ui.viewmodel.ConfigureNetWorkViewModel
import com.ixretro.abegal.utils.ABGlideUtil
import com.ixretro.abegal.utils.ABGsonUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABStringUtil
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.abegal.utils.helper.ABConstant
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.common.receiver.ABNetworkStatusReceiver
import com.ixretro.common.service.IRefreshDeviceService
import com.ixretro.database.data.configure.Conf20025ResultBean
import com.ixretro.database.data.device.ABConfSuccessBean
import com.ixretro.database.wrapper.ABDeviceWrapper
import com.ixretro.network.HttpResult
import com.ixretro.socket.ABWebSocketStatus
import com.ixretro.socket.SocketClient
import com.ixretro.socket.SocketManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 *  配网反馈页面
 */
class ConnectDeviceFragment : LibBindingFragment<ConfigureConnectDeviceFragmentBinding, ConfigureNetWorkViewModel>() {

    internal val TAG: String = javaClass.name
    /**Socket连接监听*/
    private var onWebSocketListener: SocketManager.TopicListener? = null
    /**
     * Starts at 1000. A success push sets it to 15, server-reported failures set 900, and every
     * teardown (onDestroy, doDestroythings, the dialog buttons, forward navigation in onResume)
     * sets 0. The progress loop started in config() receives the fragment itself.
     */
    internal var mSleepTime = 1000L
    /**返回给下一个页面*/
    internal var deviceToken: String? = null
    /**配网成功标志*/
    private var mConfSuccess = false
    /**配网成功标志*/
    var isSucesse = false
    /**
     * Holds the whole QR-mode chain from configByQrCode. The 20000 handler disposes it only in QR
     * mode, and config() assigns it synchronously in onViewCreated, before any push can arrive.
     */
    lateinit var d: Disposable
    /**二维码配网时持有的组播锁*/
    private var mMulticastLock: WifiManager.MulticastLock? = null
    /** 网络监听回调 */
    private var onNetworkListener: ABNetworkStatusReceiver.NetworkChangeListener? = null

    /**
     * Read from ConfigureNetWorkActivity.configMap in onViewCreated. saveSSID stores mSSPWD under
     * this name as the key, so both must be non-empty for anything to be saved.
     */
    private var mSSID: String = ""
    private var mSSPWD: String = ""
    /**配网类型*/
    var typeConfigure: Int = 0
    /**
     * Stays true until the QR chain receives a UDP reply. The 20000 handler takes its new-device
     * QR branch only while it is still true.
     */
    var isNewDevice: Boolean = true

    override fun initVariableId() = 0
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.configure_connect_device_fragment

    /**
     * Zeroes the step, then unsubscribes and closes the sockets through doDestroythings, then
     * frees the multicast lock. The isHeld check matters because the QR callbacks may already have
     * released the lock, and releasing an unheld reference-counted MulticastLock throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSleepTime = 0L
        doDestroythings()
        mMulticastLock?.let { if (it.isHeld) it.release() }
    }

    /**
     * Resets the toolbar title each time the page returns. It moves to the next destination,
     * passing deviceToken as TEMP_ASSIGNMENTID, only when the progress bar has reached 100 and
     * isSucesse is true. Any exception from navigation is swallowed and the page stays.
     */
    override fun onResume() {
        super.onResume()
        (activity as ConfigureNetWorkActivity).setToolbarTitle(getString(R.string.configure_sixth_device))
        if (binding != null && binding.proConnectionDeviceProgress != null) {
            if (binding.proConnectionDeviceProgress.progress >= 100 && isSucesse) {
                try {
                    val bundle = Bundle()
                    bundle.putString(ABConstant.TEMP_ASSIGNMENTID, deviceToken)
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.action_nav_configure_4_to_nav_configure_5, bundle)

                    mSleepTime = 0L

                } catch (e: Exception) {

                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In QR mode the topic listener is registered before config() starts the socket chains, so
        // a push that arrives during discovery is still heard; AP mode registers it later in
        // bindDevice. arguments!! throws if the fragment was created without arguments.
        if (arguments!!.get("CONFIG_NETWORK_TYPE") == 0) {
            //二维码配网：连接成功后的socket监听
            receiveTopicData()
        }
        initLiveData()
        config()
        initView()
        // These are read after config() has started the asynchronous chains, which is fine because
        // only saveSSID uses them, on a later server push.
        mSSID = ConfigureNetWorkActivity.configMap.get("ssid").toString()
        mSSPWD = ConfigureNetWorkActivity.configMap.get("pwd").toString()
        // The animation follows ConfigureWrapper.isApConfigureNet, not the CONFIG_NETWORK_TYPE
        // argument that picks the flow.
        if (ConfigureWrapper.isApConfigureNet)
            ABGlideUtil.loadGif(binding.ivConnectDevice, R.drawable.ic_g_device_conf)
        else
            ABGlideUtil.loadGif(binding.ivConnectDevice, R.drawable.ic_g_device_conf_qr)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each new value of viewModel.addressResult calls bindDevice. The value itself is ignored, and
     * the observer stops with the view lifecycle.
     */
    private fun initLiveData() {
        viewModel.addressResult.observe(viewLifecycleOwner, Observer<String> {
            bindDevice()
        })
    }

    private fun initView() {
        // The string resources hold a literal backslash followed by n; replacing it gives real
        // line breaks in the text views.
        binding.tvConnectionWrite.text = resources.getString(R.string.configure_device_connecting_tips_1).replace("\\n", "\n")
        binding.tvConnectionKeep.text = resources.getString(R.string.configure_connect_keep).replace("\\n", "\n")
    }

    /**
     * Sends the bind request for deviceToken over the websocket. The payload is {"deviceToken":
     * token, "metadata": {"default_timezone": zone, "bindToken": the APPCONFIGURE token or
     * extend's default}}, trimmed by ABStringUtil.strTrim. deviceToken!! throws if no device reply
     * or push has set it, so it must be set before any caller gets here.
     */
    private fun bindDevice() {
        ABLogUtil.LOGI(TAG, "bindDevice", true)
        ABDeviceWrapper.getInstance()
        val metadata = HashMap<String, Any>()
        metadata["default_timezone"] = ABTimeUtil.getCurrentTimeZone()
        metadata["bindToken"] = SPUtils.getInstance("APPCONFIGURE").getString(
            "BIND_TOKEN",
            extend.obtainDefaultBinToken()
        )
        val params = HashMap<String, Any>()
        params["deviceToken"] = deviceToken!!
        params["metadata"] = JSONObject(metadata)
        val bindStr = ABStringUtil.strTrim(JSONObject(params).toString())
        // AP mode registers the topic listener only now, just before the bind goes out, because QR
        // mode already did so in onViewCreated.
        if (typeConfigure == 1) {
            receiveTopicData()
        }
        ABLogUtil.LOGI(TAG, "命令发送$bindStr", false)

        (SocketManager.getSynchronizedInstance().sendDeviceBind(bindStr) as Observable<Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this@ConnectDeviceFragment))
            .subscribe(Consumer<Any> {
                // Success here only means the command was sent. The bind result arrives later
                // through the listener from receiveTopicData.
                ABLogUtil.LOGI(
                    TAG,
                    "命令发送成功，等待结果回调",
                    true
                )
            }, Consumer<Throwable> {
                ABLogUtil.LOGI(
                    TAG,
                    "命令发送失败",
                    false
                )
                ABLogUtil.LOGE(TAG, "命令发送失败 : " + it.message, false, true)
                // Called with the default arguments, so the empty error code tears down and opens
                // the failure page.
                errorConfTips()
            })
    }


    /**
     * AP配网流程
     */
    fun configByAP() {

        // Registers the network listener once, even if configByAP runs again, then starts the TCP
        // exchange. The listener acts only after the TCP reply has set deviceToken and the network
        // reports type 3.
        if (onNetworkListener == null) {
            onNetworkListener =
                object : ABNetworkStatusReceiver.NetworkChangeListener {
                    override fun onNetworkChanged(network_type: Int) {
                        ABLogUtil.LOGI(TAG, " network_type : $network_type , deviceToken : $deviceToken", false)
                        if (network_type == 3 && deviceToken != null) {
                            // checkNetwork is subscribed on the io scheduler, and its Boolean
                            // result decides whether the bind is sent.
                            SocketManager.getInstance().checkNetwork()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .retryWhen(Function<Observable<Throwable>, ObservableSource<*>> {
                                    it.flatMap(Function<Throwable, ObservableSource<*>> { throwable ->
                                        ABLogUtil.LOGI(TAG, "  retryWhen  " + binding.proConnectionDeviceProgress.progress, false)

                                        // Each checkNetwork error becomes either a terminal error
                                        // or a one-second timer that resubscribes. The progress
                                        // bar sets the cutoff: at progress 40 of max 100 the check
                                        // repeats after one second, while at 100 the Exception
                                        // ends the chain and the error consumer opens the failure
                                        // page.
                                        return@Function (if (binding.proConnectionDeviceProgress.progress >= binding.proConnectionDeviceProgress.max) Observable.error<Any>(
                                            Exception()
                                        ) else Observable.timer(
                                            1,
                                            TimeUnit.SECONDS
                                        ))
                                    })
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .`as`(RxLife.`as`(this@ConnectDeviceFragment))
                                .subscribe(Consumer<Boolean> {
                                    // A false result does nothing. Only true goes on to
                                    // sendBinding, which sends at most once in AP mode.
                                    if (it) {
                                        ABLogUtil.LOGI(TAG, " network_type + Status :sendBinding()", false)
                                        sendBinding()
                                    }
                                }, Consumer<Throwable> {
                                    ABLogUtil.LOGI(
                                        TAG,
                                        "失败了，快去跳转页面 code = appeiwang",
                                        false
                                    )
                                    errorConfTips()
                                })
                        }

                    }
                }
            ABNetworkStatusReceiver.subscribeListener(onNetworkListener)
        }
        configByAPSockt()
    }

    /**
     * AP模式：通过TCP socket把配网参数发送给设备并读取设备回复
     */
    fun configByAPSockt() {

        // Adds fixed device fields to the shared configMap, which also carries ssid and pwd; the
        // whole map goes to the device as one JSON object. The uuid is the same bind token that
        // bindDevice later sends in its metadata.
        ConfigureNetWorkActivity.configMap.put("admin_pwd", "1")
        ConfigureNetWorkActivity.configMap.put(
            "uuid",
            SPUtils.getInstance("APPCONFIGURE").getString(
                "BIND_TOKEN",
                extend.obtainDefaultBinToken()
            )
        )
        ConfigureNetWorkActivity.configMap.put("tz", "1")
        // Server host and port come from APPCONFIGURE, with built-in defaults when nothing is
        // stored there.
        ConfigureNetWorkActivity.configMap.put(
            "mqtt_server",
            SPUtils.getInstance("APPCONFIGURE")
                .getString("CONF_HOST", "0.mqtt.vendor.example")
        )
        ConfigureNetWorkActivity.configMap.put(
            "mqtt_port",
            SPUtils.getInstance("APPCONFIGURE").getString(
                "CONF_PORT",
                "8883"
            )
        )
        // lang is 0 or 1 when R.string.smart_doorbell resolves to one of the two Chinese texts
        // (simplified, then traditional script), and 2 for any other resource text.
        val lang: Int = if (getString(R.string.smart_doorbell) == "智能门铃") {
            0
        } else {
            if (getString(R.string.smart_doorbell) == "智慧門鈴") {
                1
            } else {
                2
            }
        }
        ConfigureNetWorkActivity.configMap.put("lang", lang)
        // The cast lets JSONObject(Map) serialize every entry, the password included, into the
        // text sent over TCP.
        val initStr = ABStringUtil.strTrim(JSONObject(ConfigureNetWorkActivity.configMap as Map<*, *>).toString())
        // initStr 含 Wi-Fi 密码，不写入日志
        ABLogUtil.LOGI(TAG, " initStr ready", false)

        // i is one retry counter shared by all three stages. Each flatMap resets it to 0 when the
        // stage before it succeeds.
        var i = 0
        // Reply buffer: receiveTcp fills it, and byte2String reads it back both in the retry check
        // and in the final consumer.
        val b = ByteArray(512)
        var sTCPResult: String = ""

        // Each retryUntil resubscribes everything above it, so a retry in a later stage also
        // reconnects. Traced for connect: the first error makes i 1 and the second makes i 2, each
        // waiting 500 ms and retrying; the third makes i 3 and passes the error on.
        SocketClient.getInstance().connectTcp("192.168.120.1", 9909)
            .retryUntil {
                if (++i >= 3) {
                    ABLogUtil.LOGI(TAG, "connectTCP retryutil return true", true)
                    return@retryUntil true
                }
                SystemClock.sleep(500L)
                ABLogUtil.LOGE(TAG, "connectTCP retryutil return false", false, true)
                return@retryUntil false
            }
            .flatMap {
                i = 0
                SocketClient.getInstance().sendTcp(initStr)
            }
            .observeOn(Schedulers.io())
            .retryUntil {
                if (++i >= 3) {
                    ABLogUtil.LOGI(TAG, "sendTCP retryutil return true", true)
                    return@retryUntil true
                }
                SystemClock.sleep(500L)
                ABLogUtil.LOGE(TAG, "sendTCP retryutil return false", false, true)
                return@retryUntil false
            }
            .flatMap {
                i = 0
                SocketClient.getInstance().receiveTcp(b)
            }
            .retryUntil {
                // Runs only when receiveTcp fails. It retries while fewer than three tries have
                // been made and the buffer still decodes to nothing; otherwise it lets the error
                // through to the error consumer.
                sTCPResult = ABStringUtil.byte2String(b)
                if (++i < 3 && sTCPResult == "") {
                    SystemClock.sleep(500L)
                    ABLogUtil.LOGE(TAG, "receiveTCP retryutil return false", false, true)
                    return@retryUntil false
                }
                ABLogUtil.LOGI(TAG, "receiveTCP retryutil return true", true)
                return@retryUntil true
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this@ConnectDeviceFragment))
            .subscribe(Consumer<Boolean> {
                // The reply is JSON, and its did becomes deviceToken, which the network listener
                // waits for before binding. A reply that is not JSON, or has no did, makes
                // JSONObject or getString throw here.
                sTCPResult = ABStringUtil.byte2String(b)
                ABLogUtil.LOGI(TAG, "sTCPResult : " + sTCPResult, false)
                val jsonToken = JSONObject(sTCPResult)
                deviceToken = jsonToken.getString("did")

                if (jsonToken.has("type")) {
                    val ModuleType: Int = jsonToken.getInt("type")
                }
                if (jsonToken.has("sub_chan")) {
                    val ChannelNo: Int = jsonToken.getInt("sub_chan")
                }
            }, Consumer<Throwable> {
                // Any stage that runs out of retries ends here: the failure page opens (default
                // error code) and both sockets close.
                ABLogUtil.LOGE(TAG, " 配网失败 : " + it.message, false, true)
                errorConfTips()
                SocketClient.getInstance().closeUdp()
                SocketClient.getInstance().closeTcp()
            }, Action {})
    }

    /**
     * 二维码配网：通过UDP组播找到设备后，经TCP发送配网参数并读取设备回复
     */
    @SuppressLint("MissingPermission", "WifiManagerLeak")
    fun configByQrCode() {
        // i is again the retry counter shared across stages and reset by each flatMap. b holds the
        // UDP announcement and c holds the TCP reply.
        var i = 0
        val b = ByteArray(2048)
        var sUDPResult: String = ""
        val c = ByteArray(512)
        var sTCPResult: String = ""
        val wifi =
            activity!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Acquired so the Wi-Fi stack delivers multicast packets to the app. It is kept in
        // mMulticastLock so that onDestroy and the 20000 handler can release it if this chain has
        // not.
        val multicastLock = wifi.createMulticastLock("DeviceConnect")
        multicastLock.acquire()
        mMulticastLock = multicastLock
        // Stored in d so the 20000 handler can dispose the chain when the server reports success
        // before the device replies.
        d = SocketClient.getInstance().connectUdp(
            "239.255.255.250",
            2425
        )

            .observeOn(Schedulers.io())
            .flatMap {
                SocketClient.getInstance().receiveUdp(b)
            }
            .retryUntil {
                // Retries the receive while the buffer stays empty, reopening the UDP socket
                // upstream each time, for up to three tries.
                sUDPResult = ABStringUtil.byte2String(b)
                if (++i < 3 && sUDPResult == "") {
                    SystemClock.sleep(500L)
                    ABLogUtil.LOGE(TAG, "connectUDP retryutil return false", false, true)
                    return@retryUntil false
                }
                ABLogUtil.LOGI(TAG, "connectUDP retryutil return true", true)
                return@retryUntil true
            }
            .flatMap(Function<Boolean, Observable<*>> {
                i = 0
                // The device has answered at this point, so a later 20000 push no longer takes the
                // new-device QR branch.
                isNewDevice = false
                sUDPResult = ABStringUtil.byte2String(b)
                ABLogUtil.LOGI(TAG, "sUDPResult : " + sUDPResult, false)
                if (sUDPResult != "") {
                    ABLogUtil.LOGI(TAG, "sUDPResult : $sUDPResult ", false)
                    // Parses an announcement such as i=HOST&p=8000&u=abc&v=1. ip becomes HOST
                    // (from after i= up to &p=), port becomes 8000 (between &p= and &u=), and uuid
                    // becomes abc (after &u=, cut at the next &). If a marker is absent, indexOf
                    // gives -1 and substring or toInt throws, which the next retryUntil handles as
                    // an error.
                    val i_Start: Int = sUDPResult.indexOf("i=") + 2
                    val ip = sUDPResult.substring(
                        i_Start,
                        sUDPResult.indexOf("&p=")
                    )
                    val port_Start: Int = sUDPResult.indexOf("&p=") + 3
                    val port = sUDPResult.substring(
                        port_Start,
                        sUDPResult.indexOf("&u=")
                    ).toInt()
                    val uuid_Staet: Int = sUDPResult.indexOf("&u=") + 3
                    var uuid = sUDPResult.substring(uuid_Staet)
                    if (uuid.contains("&")) {
                        val uuid_end = uuid.indexOf("&")
                        uuid = uuid.substring(0, uuid_end)
                    }
                    // bindtoken is used only in the error message below.
                    val bindtoken = SPUtils.getInstance("APPCONFIGURE").getString(
                        "BIND_TOKEN",
                        extend.obtainDefaultBinToken()
                    )

                    // An empty uuid, like an empty UDP buffer, becomes an error that the next
                    // retryUntil treats like a failed connect.
                    if (uuid != "") {
                        ABLogUtil.LOGI(
                            TAG,
                            "connectTCP ip : $ip , port : $port",
                            false
                        )

                        return@Function SocketClient.getInstance().connectTcp(
                            ip,
                            port
                        )
                    } else {
                        return@Function Observable.error<Any>(
                            Error("uuid : " + uuid + " == 空 : " + bindtoken)
                        )
                    }
                } else {
                    return@Function Observable.error<Any>(
                        Error("sResult is null ")
                    )
                }
            })
            .retryUntil {
                // The third TCP connect failure passes the error on. Earlier ones wait 500 ms and
                // resubscribe the chain from the UDP socket.
                if (++i >= 3) {
                    ABLogUtil.LOGI(TAG, "connectTCP retryutil return true", true)
                    return@retryUntil true
                }
                SystemClock.sleep(500L)
                ABLogUtil.LOGE(TAG, "connectTCP retryutil return false", false, true)
                return@retryUntil false
            }
            .flatMap {
                i = 0
                // Sends the whole configMap as trimmed JSON. This method adds no fields to the map
                // before sending it.
                SocketClient.getInstance().sendTcp(
                    ABStringUtil.strTrim(JSONObject(ConfigureNetWorkActivity.configMap as Map<*, *>).toString())
                )
            }
            .retryUntil {
                if (++i >= 3) {
                    ABLogUtil.LOGI(TAG, "sendTCP retryutil return true", true)
                    return@retryUntil true
                }
                SystemClock.sleep(500L)
                ABLogUtil.LOGE(TAG, "sendTCP retryutil return false", false, true)
                return@retryUntil false
            }
            .flatMap {
                i = 0
                SocketClient.getInstance().receiveTcp(c)
            }
            .retryUntil {
                // Same receive rule as in AP mode: it retries only while fewer than three tries
                // have been made and the reply buffer decodes to nothing.
                sTCPResult = ABStringUtil.byte2String(c)
                if (++i < 3 && sTCPResult == "") {
                    SystemClock.sleep(500L)
                    ABLogUtil.LOGE(TAG, "receiveTCP retryutil return false", false, true)
                    return@retryUntil false
                }
                ABLogUtil.LOGI(TAG, "receiveTCP retryutil return true", true)
                return@retryUntil true
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this@ConnectDeviceFragment))
            .subscribe(Consumer<Boolean> {
                sTCPResult = ABStringUtil.byte2String(c)
                ABLogUtil.LOGI(TAG, "sTCPResult : " + sTCPResult, false)
                // A non-empty reply is parsed for did and goes straight to sendBinding. A JSON
                // error is only logged, and no failure page opens. Either way both sockets close
                // and the multicast lock is released here, which is why onDestroy checks isHeld.
                if (sTCPResult != "") {
                    try {
                        val jsonToken = JSONObject(sTCPResult)
                        deviceToken = jsonToken.getString("did")
                        if (jsonToken.has("type")) {
                            val ModuleType: Int = jsonToken.getInt("type")
                        }
                        if (jsonToken.has("sub_chan")) {
                            val ChannelNo: Int = jsonToken.getInt("sub_chan")
                        }
                        sendBinding()
                    } catch (e: JSONException) {
                        e.printStackTrace();
                        ABLogUtil.LOGE(
                            TAG,
                            " result : " + sTCPResult + " , set wifi qrcode json" +
                                    " e.toString :" +
                                    e.toString() +
                                    " , e.getLocalizedMessage :" + e.localizedMessage +
                                    " , e.getMessage :" +
                                    e.message, true, true
                        );
                    }

                    SocketClient.getInstance().closeUdp()
                    SocketClient.getInstance().closeTcp()
                    multicastLock.release()
                } else {
                    // An empty reply closes everything and opens the failure page.
                    SocketClient.getInstance().closeUdp()
                    SocketClient.getInstance().closeTcp()
                    multicastLock.release()
                    errorConfTips()
                }
            }, Consumer<Throwable> {
                // Any stage that runs out of retries lands here; the lock is released directly, so
                // onDestroy's isHeld check then skips it.
                ABLogUtil.LOGE(TAG, " 配网失败 : " + it.message, false, true)
                errorConfTips()
                SocketClient.getInstance().closeUdp()
                SocketClient.getInstance().closeTcp()
                multicastLock.release()
            }, Action {})
    }

    /**
     * 处理服务端推送的配网/绑定结果
     */
    private fun receiveTopicData() {
        // Builds the topic listener kept in onWebSocketListener. A later call replaces the field,
        // and errorConfTips and doDestroythings unsubscribe whichever instance it holds. Payloads
        // must be JSON with msg, status and a data object; anything else throws and is swallowed
        // by the outer catch.
        onWebSocketListener = object : SocketManager.TopicListener {
            @SuppressLint("MissingPermission")
            override fun onTopicNextListener(pyload: String?) {

                try {
                    ABLogUtil.LOGI(TAG, "onTopicNextListener Connect pyload : " + pyload + "  ", false)
                    ABLogUtil.LOGI(TAG, " CDF onTopicNextListener pyload : " + pyload + "  ", false)
                    val mJsonObject = JSONObject(pyload)
                    val msg = mJsonObject.getString("msg")
                    val status = mJsonObject.getInt("status")
                    val data = mJsonObject.getJSONObject("data")
                    ABLogUtil.LOGE(TAG, " msg : " + msg + " , status : " + status, false, true)
                    // Status 0 is ignored, and the listener stays subscribed for the next push.
                    if (status == 0) {
                        return
                    }
                    var confData: Conf20025ResultBean? = null
                    when (status) {
                        20000 -> {
                            // The payload is parsed again as HttpResult<ABConfSuccessBean> with
                            // underscore-style field names. Its id becomes
                            // ConfigureNetWorkActivity.ASSIGNMENTID, and a null bean gives the
                            // text "null".
                            val result: HttpResult<ABConfSuccessBean> =
                                ABGsonUtil.fromJsonUnderScoreStyle(
                                    pyload,
                                    object :
                                        TypeToken<HttpResult<ABConfSuccessBean>>() {}.type
                                )
                            val confSuccess = result?.data
                            ConfigureNetWorkActivity.ASSIGNMENTID = confSuccess?.id.toString()
                            ABLogUtil.LOGI(
                                TAG,
                                "onTopicNextListener Connect ASSIGNMENTID : $  ${ConfigureNetWorkActivity.ASSIGNMENTID}",
                                false
                            )
                            // Devices are refreshed through the IRefreshDeviceService that ARouter
                            // provides, before any teardown.
                            ARouter.getInstance().navigation(IRefreshDeviceService::class.java).refreshDevice()
                            // If the field is null, this only shortens the step and saves the
                            // Wi-Fi credentials. Otherwise the listener unsubscribes itself and
                            // branches by mode: QR with no UDP reply yet, AP, or anything else.
                            if (onWebSocketListener == null) {
                                mSleepTime = 15L
                                saveSSID()
                            } else {
                                SocketManager.getInstance()
                                    .unSubscribeListener(onWebSocketListener)
                                // QR success before the device answered: the discovery chain is
                                // disposed, the token comes from the push's data, and the sockets
                                // and the held multicast lock are released.
                                if (isNewDevice && this@ConnectDeviceFragment.typeConfigure == 0) {
                                    d.dispose()
                                    deviceToken = data.getString("deviceToken")
                                    SocketClient.getInstance().closeUdp()
                                    SocketClient.getInstance().closeTcp()
                                    val wifi =
                                        activity!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
                                    val multicastLock = mMulticastLock
                                    if (multicastLock != null && multicastLock.isHeld) {
                                        multicastLock.release()
                                    }
                                    mSleepTime = 15L
                                    saveSSID()
                                } else if (this@ConnectDeviceFragment.typeConfigure == 1) {
                                    // AP mode also takes deviceToken from the push data and closes
                                    // both sockets before saving the credentials.
                                    deviceToken = data.getString("deviceToken")
                                    SocketClient.getInstance().closeUdp()
                                    SocketClient.getInstance().closeTcp()
                                    val wifi = activity!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
                                    val multicastLock = wifi.createMulticastLock("DeviceConnect")
                                    if (multicastLock.isHeld) {
                                        multicastLock.release()
                                    }
                                    mSleepTime = 15L
                                    saveSSID()
                                } else {
                                    mSleepTime = 15L
                                    saveSSID()
                                }

                            }
                        }

                        20010 -> {
                        }
                        20020 -> {
                            try {
                                // Only nickName is used from data. If parsing fails, confData
                                // stays null and the dialog names R.string.other_user instead.
                                confData = ABGsonUtil.gsonToBean(
                                    mJsonObject.getString("data"),
                                    Conf20025ResultBean::class.java
                                )

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            mSleepTime = 900L
                            // A non-empty code makes errorConfTips show a dialog whose buttons
                            // finish the activity, rather than opening the failure page.
                            errorConfTips(
                                String.format(
                                    getString(R.string.websocket_error_20020),
                                    if (confData == null) getString(R.string.other_user) else confData.nickName
                                )
                                , "20020"
                            )

                        }

                        20030 -> {
                            mSleepTime = 900L
                            errorConfTips(getString(R.string.websocket_error_20030), "20030")
                        }

                        20025 -> {
                            try {
                                confData = ABGsonUtil.gsonToBean(
                                    mJsonObject.getString("data"),
                                    Conf20025ResultBean::class.java
                                )

                            } catch (e: Exception) {
                                e.printStackTrace()

                            }
                            mSleepTime = 900L
                            // The nickname, or the fallback, is passed twice, as the two format
                            // arguments of websocket_error_20025.
                            errorConfTips(
                                String.format(
                                    getString(R.string.websocket_error_20025),
                                    if (confData == null) getString(R.string.other_user) else confData.nickName,
                                    if (confData == null) getString(R.string.other_user) else confData.nickName
                                )
                                , "20025"
                            )
                        }

                        20023 -> {
                            // Saves the credentials and shows the success text with the green
                            // icon. errorConfTips gives this dialog an empty code.
                            saveSSID()
                            mSleepTime = 900L
                            errorConfTips(
                                getString(R.string.configure_bind_device_success),
                                "20023",
                                R.drawable.ic_selected_green
                            )

                        }

                        20100 -> {
                            mSleepTime = 900L
                            errorConfTips(
                                getString(R.string.websocket_error_20100),
                                "20100"
                            )
                        }

                        20050 -> {
                            mSleepTime = 900L
                            errorConfTips(
                                getString(R.string.websocket_error_20050 ),
                                "20050"
                            )

                        }
                        20051 -> {
                            mSleepTime = 900L
                            errorConfTips(
                                getString(R.string.websocket_error_20051 ),
                                "20051"
                            )

                        }
                        20052 -> {
                            mSleepTime = 900L
                            errorConfTips(
                                getString(R.string.websocket_error_20052 ),
                                "20052"
                            )

                        }

                        else -> {
                            // Any other status uses errorConfTips' default code, so the failure
                            // page opens instead of a dialog.
                            mSleepTime = 900L
                            errorConfTips(
                                getString(R.string.configure_bind_device_error)
                            )
                        }
                    }

                } catch (e: Exception) {
                    // Parse errors, an absent field, or an exception from getString or activity!!
                    // all end here, with no message to the user.
                    e.printStackTrace()
                }

            }

            override fun onTopicErrorListener() {
                // Topic errors are only logged; the listener stays as it is.
                ABLogUtil.LOGE(TAG, "onTopicErrorListener ", false, true)
            }
        }
        //订阅绑定
        SocketManager.getInstance().subscribeListener(onWebSocketListener)
    }

    /**
     * Stores the password in APPCONFIGURE with the SSID as its key, so a later save for the same
     * SSID overwrites it. The log masks the password.
     */
    private fun saveSSID() {
        if (mSSID.isNotEmpty() && mSSPWD.isNotEmpty()) {
            SPUtils.getInstance("APPCONFIGURE").put(mSSID, mSSPWD)
        }
        ABLogUtil.LOGI(TAG, "ssid   " + mSSID + "    password ******", true)
    }



    /**
     * Used only in AP mode: once set, later network callbacks no longer resend the bind.
     */
    private var hasSendBinding = false

    /** 发送绑定命令（AP配网只发送一次） */
    internal fun sendBinding() {
        // AP mode also needs a connected websocket. If it is not connected, nothing is sent and
        // the flag stays false, so the next callback can try again. QR mode sends on every call.
        if (typeConfigure == 1 && SocketManager.getConnectionStatus() == ABWebSocketStatus.WEBSOCKET_CONNECTED && !hasSendBinding) {
            hasSendBinding = true
            bindDevice()
            ABLogUtil.LOGI(TAG, "sendBinding      bindDevice(addrNo)", true)
        } else if (typeConfigure == 0) {
            bindDevice()
            ABLogUtil.LOGI(TAG, "sendBinding      bindDevice(addrNo)", true)
        }
        ABLogUtil.LOGI(TAG, "sendBinding      hasbindDevice(addrNo)", false)
    }


    private fun config() {
        // The progress bar runs from 0 to 100, and configByAP's retry compares progress against
        // this max.
        binding.proConnectionDeviceProgress.max = 100
        binding.proConnectionDeviceProgress.progress = 0
        // 配网进度：每隔 mSleepTime 毫秒前进一格
        GlobalScope.launch {
            runConfigProgressLoop(this@ConnectDeviceFragment)
        }
        // An argument other than 0 or 1 starts neither flow, and only the progress loop runs.
        val type1 = arguments!!.get("CONFIG_NETWORK_TYPE")
        if (type1 == 0) {
            typeConfigure = 0
            configByQrCode()
        } else if (type1 == 1) {
            typeConfigure = 1
            configByAP()
        }

    }

    /**
     * 错误对话框显示
     */
    fun errorConfTips(
        content: String? = getString(R.string.server_error_40210),
        errorCode: String? = "",
        icon: Int? = R.drawable.ic_prompt
    ) {
        // Every outcome here clears isSucesse and drops the topic listener, so later pushes are
        // not handled.
        isSucesse = false
        if (onWebSocketListener != null) {
            SocketManager.getInstance().unSubscribeListener(onWebSocketListener)
        }
        ABLogUtil.LOGI(TAG, "失败了，快去跳转页面 code = $errorCode", false)

        // Code 20023 shows a dialog with the given icon and no code. An empty code (the default)
        // tears down and opens the failure page. Any other code, null included, shows the dialog
        // with that code. Both dialog buttons zero mSleepTime and finish the activity.
        if (errorCode == "20023") {
            extend.confDialogTips(
                content,
                icon,
                null,
                null,
                false,
                onPositiveListener = {
                    mSleepTime = 0
                    requireActivity().finish()
                },
                onNegativeListener = {
                    mSleepTime = 0
                    requireActivity().finish()
                },
                code = ""
            )
                .show(childFragmentManager, System.currentTimeMillis().toString())
        } else if (errorCode == "") {
            // Teardown runs first, so the sockets and listeners are gone before the failure page
            // appears.
            doDestroythings()
            jumpAddFaild()
        } else {
            extend.confDialogTips(
                content,
                icon,
                null,
                null,
                false,
                onPositiveListener = {
                    mSleepTime = 0
                    requireActivity().finish()
                },
                onNegativeListener = {
                    mSleepTime = 0
                    requireActivity().finish()
                },
                code = errorCode
            )
                .show(childFragmentManager, System.currentTimeMillis().toString())
        }
    }


    /**
     * Zeroes the step, removes both listeners and closes UDP and TCP. It leaves the multicast lock
     * alone; onDestroy releases that lock.
     */
    fun doDestroythings() {
        mSleepTime = 0L
        if (onNetworkListener !== null) {
            ABNetworkStatusReceiver.unSubscribeListener(onNetworkListener)
        }
        if (onWebSocketListener !== null) {
            SocketManager.getInstance().unSubscribeListener(onWebSocketListener)
        }
        SocketClient.getInstance().closeUdp()
        SocketClient.getInstance().closeTcp()
    }

    /**
     * Called only from errorConfTips' empty-code branch, after doDestroythings.
     */
    fun jumpAddFaild() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_nav_configure_4_to_nav_configure_faild)
    }
}
