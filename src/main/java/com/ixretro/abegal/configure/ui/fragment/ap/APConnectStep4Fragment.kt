/*
 * Collects the Wi-Fi name and password for AP-mode network configuration. It prefills both fields
 * from saved preferences and can also fill them from a network the user picks in a list the device
 * sends over TCP. Tapping the list link either reuses the cached mWifiItems or runs a connect,
 * send and receive Rx chain. The steps of that chain share one retry counter and one receive
 * buffer through Ref holders passed to WifiListRequest and TcpSendRequest. The Next button checks
 * the input, writes the URL-encoded SSID and the password into ConfigureNetWorkActivity.configMap,
 * and navigates on; onDestroy closes the TCP connection.
 */
package com.ixretro.abegal.configure.ui.fragment.ap

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.navigation.Navigation

import com.blankj.utilcode.util.SPUtils
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureWifiSettingFragmentBinding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.widget.ABConfWifiSettintReasonsDialog
import com.ixretro.abegal.configure.widget.dialog.ABWifiChooseDialog
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABStringUtil
import com.ixretro.abegal.utils.ABUtil
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.common.core.LibViewModel
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.database.data.configure.WifiChooseItemBean
import com.ixretro.socket.SocketClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * AP配网,获取输入 Wifi 名称和密码
 */
class APConnectStep4Fragment : LibBindingFragment<ConfigureWifiSettingFragmentBinding, LibViewModel>() {
    private val TAG = this.javaClass.name
    /**
     * Cached network list; null means it was never fetched or the last fetch failed or came back
     * empty, and only then does getWifiList go to the network.
     */
    var mWifiItems: ArrayList<WifiChooseItemBean>? = null
    /**
     * Set once a network is picked from the dialog and never cleared here; while true, the Next
     * handler skips the 32-character SSID limit.
     */
    var mChoose = false
    override fun onDestroy() {
        super.onDestroy()
        // Closes the connection opened by connectTcp in getWifiList on the shared SocketClient
        // singleton.
        SocketClient.getInstance().closeTcp()
    }

    override fun initContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): Int {
        return R.layout.configure_wifi_setting_fragment
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
        (activity as ConfigureNetWorkActivity).setToolbarTitle(getString(R.string.configure_wifi))
        // Runs on every resume so the 5G hint matches whatever name is in the field.
        check5GSupport()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in the unselected look; initListener may switch it once the saved values are
        // loaded.
        btnSetEnable(false)
        initViewMesure()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initViewMesure() {}

    private fun initListener() {
        binding.tvWifiSettingWifiList.setOnClickListener { v: View? ->
            getWifiList()
        }
        // The last SSID is saved under BEFORE_WIFINAME, and each password is saved in the same
        // preferences file under its SSID as the key.
        val ssid = SPUtils.getInstance("APPCONFIGURE").getString("BEFORE_WIFINAME", "")
        val pwd = SPUtils.getInstance("APPCONFIGURE").getString(ssid, "")
        // Unlike the text watcher, this only checks that a saved password exists, not its length.
        if (pwd == "") {
            btnSetEnable(false)
        } else {
            btnSetEnable(true)
        }

        // Both fields are set before the TextWatcher is added further down, so this prefill does
        // not run the watcher.
        binding.etWifiSettingWifiName.setText(ssid)
        binding.etWifiSettingWifiPass.setText(pwd)

        // The checks run in order (empty SSID, empty password, password under 8, SSID over 32
        // unless chosen) and the first failure shows a toast and stops; for example, the password
        // "abc1234" has 7 characters and gets the minimum-length toast.
        binding.btnQrOrApSettingButtomNext.setOnClickListener { v ->
            val ssid = ABStringUtil.strTrim(binding.etWifiSettingWifiName.text.toString())
            val pwd = ABStringUtil.strTrim(binding.etWifiSettingWifiPass.text.toString())

            if (ssid.isEmpty()) {
                CustomToast.showToastResource(R.string.configure_wifi_ssid_tips)
                return@setOnClickListener
            }

            if (pwd.isEmpty()) {
                CustomToast.showToastResource(R.string.configure_wifi_pwd_tips)
                return@setOnClickListener
            }

            if (pwd.length < 8) {
                CustomToast.showToastResource(R.string.configure_wifi_pwd_min_len)
                return@setOnClickListener
            }

            if (!mChoose && ssid.length > 32) {
                val builder: CustomToast.Builder = CustomToast.Builder(context)
                builder.setMessage(getString(R.string.configure_wifi_ssid_max))
                builder.show()
                return@setOnClickListener
            }

            ABLogUtil.LOGI(TAG, "ssid    $ssid", false)
            // Only the SSID is URL-encoded, in mode 1; the password goes into the map as typed,
            // after trimming.
            val strSSID = ABUtil.charToURLEncoder(ssid, 1)
            ABLogUtil.LOGI(TAG, strSSID, false)

            // configMap belongs to the activity's companion, so later screens can read these
            // values after navigation.
            ConfigureNetWorkActivity.configMap["ssid"] = strSSID
            ConfigureNetWorkActivity.configMap["pwd"] = pwd

            val bundle = Bundle()
            bundle.putInt("CONFIG_NETWORK_TYPE", 1)
            Navigation.findNavController(v)
                    .navigate(R.id.action_nav_configure_ap1_to_nav_configure_4, bundle)
        }

        binding.etWifiSettingWifiPass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Only password edits refresh the button look; for name "Home" and password "12345678"
            // (8 characters) it turns selected, and with 7 characters it turns unselected.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val ssid = ABStringUtil.strTrim(binding.etWifiSettingWifiName.text.toString())
                val pwd = ABStringUtil.strTrim(s.toString())
                if (ssid.isNotEmpty() && pwd.length>= 8) {
                    btnSetEnable(true)
                } else {
                    btnSetEnable(false)
                }
            }
        })
        //显示密码
        binding.cbWifiPwdEye.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                // A plain text type shows the password; adding the password variation masks it
                // again.
                binding.etWifiSettingWifiPass.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                binding.etWifiSettingWifiPass.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        binding.tvWifiTips.setOnClickListener { v: View? -> showVBSDialog() }
    }

    /**
     * 获取wifi列表
     */
    private fun getWifiList() {
        // Cached path: opens the chooser at once with no network traffic.
        if (mWifiItems != null) {
            val ths: MutableList<WifiChooseItemBean> = ArrayList()
            for (wi in mWifiItems!!) {
                if (wi.wifiName.trim().isEmpty() || wi.wifiName.contains("\\x00")) {
                    ths.add(wi)
                }
            }
            val dialog = ABWifiChooseDialog(mWifiItems)
            dialog.setOnWifiListListener(object : ABWifiChooseDialog.OnWifiListListener {
                override fun onWifiItemChoose(position: Int) {
                    this@APConnectStep4Fragment.onWifiItemChoose(position)
                }
            })
            dialog.show(childFragmentManager, "dialog_wifi")
        } else {
            // The Ref holders are mutable boxes shared by the retry predicates, the flatMap
            // functions and the subscriber, because each of them has to read or reset the same
            // values.
            val retryCount = Ref.IntRef()
            retryCount.element = 0
            val tcpResult = Ref.ObjectRef<ByteArray>()
            // Receive buffer handed to receiveTcp through TcpSendRequest; it is decoded with
            // byte2String both in the last retry predicate and in onNext.
            tcpResult.element = ByteArray(61440)
            val wifiResult = Ref.ObjectRef<String>()
            wifiResult.element = ""
            // Each retryUntil resubscribes to everything above it when an error reaches it, until
            // its predicate returns true, and then lets the error pass down to onError.
            val c2: ObservableLife<Boolean> = SocketClient.getInstance().connectTcp("192.168.120.1", 9909)
                    .observeOn(Schedulers.io())
                    .retryUntil(object : BooleanSupplier {
                        // Each failed attempt raises the shared count and waits 500 ms; the third
                        // failure in a row gives up.
                        override fun getAsBoolean(): Boolean {
                            retryCount.element++
                            return if (retryCount.element >= 3) {
                                ABLogUtil.LOGI(TAG, "connectTCP retryutil return true", true)
                                true
                            } else {
                                SystemClock.sleep(500)
                                ABLogUtil.LOGE(TAG, "connectTCP retryutil return false", false, true)
                                false
                            }
                        }
                    })
                    .flatMap(WifiListRequest(retryCount))
                    .retryUntil(object : BooleanSupplier {
                        override fun getAsBoolean(): Boolean {
                            retryCount.element++
                            return if (retryCount.element >= 3) {
                                ABLogUtil.LOGI(TAG, "sendTCP retryutil return true", true)
                                true
                            } else {
                                SystemClock.sleep(500)
                                ABLogUtil.LOGE(TAG, "sendTCP retryutil return false", false, true)
                                false
                            }
                        }
                    })
                    .flatMap(TcpSendRequest(retryCount, tcpResult))
                    .retryUntil(object : BooleanSupplier {
                        // Also stops retrying once the buffer decodes to a non-empty string, that
                        // is, once some data has already arrived before the error.
                        override fun getAsBoolean(): Boolean {
                            wifiResult.element = ABStringUtil.byte2String(tcpResult.element)
                            retryCount.element++
                            return if (retryCount.element >= 3 || wifiResult.element != "") {
                                ABLogUtil.LOGI(TAG, "receiveTCP retryutil return true", true)
                                true
                            } else {
                                SystemClock.sleep(500)
                                ABLogUtil.LOGE(TAG, "receiveTCP retryutil return false", false, true)
                                false
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(RxLife.`as`<Boolean>(this))
            c2.subscribe(object : Consumer<Boolean?> {
                override fun accept(aBoolean: Boolean?) {
                    if (mWifiItems == null) {
                        mWifiItems = ArrayList()
                    }
                    try {
                        wifiResult.element = ABStringUtil.byte2String(tcpResult.element)
                        ABLogUtil.LOGI(TAG, "sTCPResult : " + wifiResult.element, false)
                        // Expects an object with a wifi_list array of objects, each with an ssid;
                        // a parse failure falls into the catch block below.
                        val array = JSONObject(wifiResult.element!!).getJSONArray("wifi_list")
                        val length = array.length()
                        for (i in 0 until length) {
                            val `object` = array.getJSONObject(i)
                            val wifiName = `object`.getString("ssid")
                            // Blank names are dropped and the rest are URL-decoded; for example,
                            // [{"ssid":"Home"},{"ssid":" "}] yields one item.
                            if (wifiName.trim().isNotEmpty() && !wifiName.contains("\\x00")) {
                                mWifiItems!!.add(
                                        WifiChooseItemBean(
                                                ABUtil.charToURLDncoder(wifiName),
                                                false
                                        )
                                )
                            }
                        }

                        if (mWifiItems != null) {
                            // An empty result resets the cache to null and shows no dialog, so the
                            // next tap fetches again.
                            if (mWifiItems!!.size == 0) {
                                ABLogUtil.LOGE(TAG, " 获取WiFi列表失败 : mWifiItems.size = 0", false, true)
                                mWifiItems = null
                                return
                            }
                        } else {
                            throw NullPointerException()
                        }
                        val dialog = ABWifiChooseDialog(mWifiItems)
                        dialog.setOnWifiListListener(object : ABWifiChooseDialog.OnWifiListListener {
                            override fun onWifiItemChoose(position: Int) {
                                this@APConnectStep4Fragment.onWifiItemChoose(position)
                            }
                        })
                        dialog.show(childFragmentManager, "dialog_wifi")
                    } catch (e: JSONException) {
                        ABLogUtil.LOGE(
                                TAG,
                                wifiResult.element + " , get wifi list json e.toString :" + e.toString() + " , e.getLocalizedMessage :" + e.getLocalizedMessage() + " , e.getMessage :" + e.message,
                                true,
                                true
                        )
                        e.printStackTrace()
                        // Resetting the cache here also makes the next tap retry the fetch instead
                        // of showing a partial list.
                        mWifiItems = null
                    }
                }
            }, object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    // Errors are only logged; mWifiItems stays null, so tapping again restarts the
                    // whole chain.
                    ABLogUtil.LOGE(TAG, " 获取WiFi列表失败 : " + throwable + ".message", false, true)
                }
            }, EmptyAction.instance)
        }
    }

    /**
     * The position indexes mWifiItems, the same list that was given to the dialog.
     */
    private fun onWifiItemChoose(position: Int) {
        mWifiItems?.let {
            mChoose = true
            val chooseItemBean =  it.get(position)
            // Gets the password saved under the chosen SSID, or an empty string if there is none.
            val pwd = SPUtils.getInstance("APPCONFIGURE").getString(chooseItemBean.wifiName, "")
            binding.etWifiSettingWifiPass.setText(pwd)
            binding.etWifiSettingWifiName.setText(chooseItemBean.wifiName)
            // Rechecks the 5G hint because the name has just changed.
            check5GSupport()
        }
    }

    /**
     * Only the selected state and the text colour change; the button stays clickable and its
     * handler checks the input itself.
     */
    private fun btnSetEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.btnQrOrApSettingButtomNext.isSelected = true
            binding.tvMakeQrCode.setTextColor(resources.getColor(android.R.color.white))
        } else {
            binding.btnQrOrApSettingButtomNext.isSelected = false
            binding.tvMakeQrCode.setTextColor(resources.getColor(R.color.colorLightGray))
        }
    }

    private fun showVBSDialog() {
        val dialog = ABConfWifiSettintReasonsDialog()
        dialog.show(childFragmentManager, APConnectStep4Fragment::class.java.name)
    }

    private fun check5GSupport() {
        try {
            if (binding != null && binding.etWifiSettingWifiName != null) {
                val wifiName = binding.etWifiSettingWifiName.text.toString()
                // Matches "5g" in any letter case; for example, "Home_5G" shows the hint.
                if (wifiName.isNotEmpty() && wifiName.lowercase().indexOf("5g") !=
                    -1
                ) {
                    binding.tvNotSupport5g.visibility = View.VISIBLE
                } else {
                    binding.tvNotSupport5g.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            // On any exception the hint is hidden; INVISIBLE keeps its layout space.
            binding?.tvNotSupport5g?.visibility = View.INVISIBLE
        }
    }
}
