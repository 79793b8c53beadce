/*
 * Collects the Wi-Fi name and password for QR-code network setup, checks the password, stores both
 * in the activity's shared configMap and moves to the next QR step. onViewCreated starts with the
 * Next button shown as disabled and installs the listeners. onResume then fills the name from the
 * connected network, restores a remembered password for that network and locks the name field. The
 * Next button looks enabled only while the name is non-empty and the trimmed password has at least
 * 8 characters.
 */
package com.ixretro.abegal.configure.ui.fragment.qrcode

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.fragment.NavHostFragment
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureWifiSettingFragmentBinding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.widget.ABConfWifiSettintReasonsDialog
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABNetworkUtil
import com.ixretro.abegal.utils.ABStringUtil
import com.ixretro.abegal.utils.ABUIUtil
import com.ixretro.abegal.utils.ABUtil
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.common.core.LibViewModel
import com.ixretro.core.widget.toast.CustomToast

/**
 * @Description: 二维码 配网 wifi 设置页
 */
class WiFiSettingFragment: LibBindingFragment<ConfigureWifiSettingFragmentBinding, LibViewModel>() {
    /**
     * Log tag used by the Next-button handler.
     */
    private var TAG = WiFiSettingFragment::class.java.name
    private var isFristIn = true

   override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
         return R.layout.configure_wifi_setting_fragment

    }

    /**
     * Changes only the look (selected state and text colour) and does not block clicks, so the
     * Next handler checks the password again itself.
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

    /**
     * Finds the frequency of the connected network by matching its SSID against the scan results,
     * then shows the 5 GHz notice. If no result matches, freq stays 0 and the notice is hidden.
     * Any exception, such as the non-null assertion failing on a missing WifiManager, is swallowed
     * and leaves the notice as it was.
     */
    private fun checkSupport5G() {
        try {
            ABLogUtil.LOGE("=========>", " init5GSupport", false, false)
            val context = context?.applicationContext
            val wm = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager? //获得系统wifi服务
            val mWifiInfo: WifiInfo = wm!!.getConnectionInfo()
            var mSsid = mWifiInfo.ssid
            var freq = 0
            // Strips the surrounding quote characters, so "\"Home\"" of length 6 becomes "Home".
            // The length > 2 guard keeps the substring range valid.
            if (mSsid != null && mSsid.length > 2) {
                mSsid = mSsid.substring(1, mSsid.length - 1)
                val list = wm.scanResults
                // The first matching scan result wins, so an SSID seen on both bands takes the
                // frequency of whichever result the list gives first.
                for (i in list.indices) {
                    if (list[i].SSID == mSsid) {
                        freq = list[i].frequency
                        break
                    }
                }
            }
            ABLogUtil.LOGE("=========>", " freq  " + freq.toString(), false, false)
                // For example, 5180 shows the notice and 2437 hides it.
                if (is5GHz(freq)) {
                    binding.tvNotSupport5g.visibility = View.VISIBLE
                } else {
                    binding.tvNotSupport5g.visibility = View.INVISIBLE
                }
        } catch (e: Exception) {
        }
    }

     override fun initVariableId(): Int { return 0 }

    private fun initListener() {
        binding.tvWifiSettingWifiList.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                ABUIUtil.jump2WifiSetting(context)
            }
        })
        binding.btnQrOrApSettingButtomNext.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val ssid: String = ABStringUtil.strTrim(binding.etWifiSettingWifiName.text.toString())
                val password: String = ABStringUtil.strTrim(binding.etWifiSettingWifiPass.text.toString())
                // An empty password gets its own message before the length check. For example,
                // "abc123" is non-empty but has length 6, so it is rejected.
                if (password.isEmpty()) {
                    CustomToast.showToastResource(R.string.configure_wifi_pwd_tips)
                    return
                }
                if (password.length<8) {
                    CustomToast.showToastResource(R.string.configure_wifi_pwd_min_len)
                    return
                }
                // Gbk 转码
                val mUrlCodeSSID: String = ABUtil.charToURLEncoder(ssid, 2)
                val mUrlCodePWD: String = ABUtil.charToURLEncoder(password, 3)
                ABLogUtil.LOGI(TAG, "  ssid    :$ssid   password :***   ", false)
                ABLogUtil.LOGI(TAG, " mUrlCodeSSID : $mUrlCodeSSID    mUrlCodePWD ***", true)
                // 保存配置信息
                ConfigureNetWorkActivity.configMap.put("ssid", mUrlCodeSSID)
                ConfigureNetWorkActivity.configMap.put("pwd", password)
                // Uses the same action id that WiFiSettingFragmentDirections wraps.
                NavHostFragment.findNavController(this@WiFiSettingFragment).navigate(R.id.action_nav_configure_qr1_to_nav_configure_qr2)
            }

        })
        binding.etWifiSettingWifiPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Uses the same enable rule as onResume. Only changes to the password trigger this
            // check, because the name field has no watcher.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val account = ABStringUtil.strTrim(binding.etWifiSettingWifiName.text.toString())
                val pwd = ABStringUtil.strTrim(s.toString())
                if ("" != account && pwd.length >= 8) {
                    btnSetEnable(true)
                } else {
                    btnSetEnable(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.cbWifiPwdEye.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    // A plain text class shows the characters, and adding the password variation
                    // masks them again.
                    binding.etWifiSettingWifiPass.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    binding.etWifiSettingWifiPass.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }
           }

        })
        binding.tvWifiTips.setOnClickListener {
            showVBSDialog()
        }
    }

    private fun showVBSDialog() {
        ABConfWifiSettintReasonsDialog().show(childFragmentManager,WiFiSettingFragment::class.java.name)
    }

    override fun onResume() {
        super.onResume()
        // Assumes the host is ConfigureNetWorkActivity; if the fragment is detached, the non-null
        // assertion throws.
        val activity =
            activity as ConfigureNetWorkActivity?
        activity!!.setToolbarTitle(getString(R.string.configure_four_device))
        // When no Wi-Fi name is available, the fields keep their current contents.
        val ssid = ABNetworkUtil.getConnectedWifiName(context)
        if (!ssid.isNullOrEmpty()) {
            if (binding == null) {
                return
            }
            // Reads the field values before the name is overwritten, so the code can decide
            // whether to replace the password.
            val etSsid: String = ABStringUtil.strTrim(binding.etWifiSettingWifiName.text.toString())
            val etPwd: String? =
                ABStringUtil.strTrim(binding.etWifiSettingWifiPass.text.toString())
            binding.etWifiSettingWifiName.setText(ssid)
            // The remembered password is keyed by SSID in the "APPCONFIGURE" preferences and
            // defaults to "".
            val pwd: String =
                com.blankj.utilcode.util.SPUtils.getInstance("APPCONFIGURE").getString(ssid, "")
            // The length check further down overrides this state.
            if ("" == pwd) {
                btnSetEnable(false)
            } else {
                btnSetEnable(true)
            }
            // Keeps a password the user typed for the same network but fills the stored one
            // otherwise. If the fields hold "Home"/"secret123" and "Home" is connected, the
            // password is kept; if "Office" is connected, it becomes Office's stored password or
            // "". Calling setText also fires the password TextWatcher.
            if (etSsid == ssid && (etPwd == null || etPwd == "")) {
                binding.etWifiSettingWifiPass.setText(pwd)
            } else if (etSsid != ssid) {
                binding.etWifiSettingWifiPass.setText(pwd)
            }
            val resultPwd: String =
                ABStringUtil.strTrim(binding.etWifiSettingWifiPass.text.toString())
            if ("" != resultPwd && resultPwd.length >= 8) {
                btnSetEnable(true)
            } else {
                btnSetEnable(false)
            }
            // Makes the name read-only so that it always matches the connected network; the Wi-Fi
            // list link is the way to change networks.
            binding.etWifiSettingWifiName.isFocusableInTouchMode = false
            binding.etWifiSettingWifiName.keyListener = null
            binding.etWifiSettingWifiName.isClickable = false
            binding.etWifiSettingWifiName.isFocusable = false
            binding.etWifiSettingWifiName.keyListener = null
            //关闭输入框
        }
    }

    // 频率是否处于5G频段
    fun is5GHz(freq: Int): Boolean {
        // The range is inclusive: 4900 gives false, 4901 and 5745 give true, and 5900 gives false.
        return freq in 4901..5899
    }

    private fun initViewMesure() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled before any listener exists; onResume works out the real state.
        btnSetEnable(false)
        initListener()
        // The string resource holds literal backslash-n pairs, which are turned into real line
        // breaks here.
        binding.tvWifiSettingRandomTips.text = resources.getString(R.string.configure_radom_pwd).replace("\\n","\n")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
