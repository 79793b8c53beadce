/*
 * Guides the user into joining the device's own Wi-Fi access point before AP configuration
 * continues. The step button's label also serves as state. The network listener and onResume
 * rewrite it from the connected Wi-Fi name, and the click handler reads it back to choose between
 * opening step two and opening system Wi-Fi settings. onViewCreated subscribes the listener,
 * starts the guide animation and requests location permission. onResume and onStop resume and
 * pause that animation, and onDestroy unsubscribes the listener and clears the image.
 */
package com.ixretro.abegal.configure.ui.fragment.ap

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment

import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.rxjava.rxlife.RxLife
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureApConnectStep1FragmentBinding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.widget.ABConfDeviceWifiDialog
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABNetworkUtil
import com.ixretro.abegal.utils.ABUIUtil
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.common.core.LibViewModel
import com.ixretro.common.receiver.ABNetworkStatusReceiver
import com.ixretro.core.widget.toast.CustomToast

import pl.droidsonroids.gif.GifDrawable

class APConnectStep1Fragment : LibBindingFragment<ConfigureApConnectStep1FragmentBinding, LibViewModel>() {
    private val TAG = this.javaClass.name
    /**
     * Set by the first onStop and never cleared. Every later resume that finds the phone off the
     * device network shows a toast, while the first resume stays silent.
     */
    private var isStoped = false
    private var gifDrawable: GifDrawable? = null
    /**
     * ABNetworkStatusReceiver calls this while it is subscribed, from onViewCreated until
     * onDestroy.
     */
    private val networkListener: ABNetworkStatusReceiver.NetworkChangeListener = object : ABNetworkStatusReceiver.NetworkChangeListener {
        override fun onNetworkChanged(type: Int) {
            ABLogUtil.LOGI(TAG, "onNetworkChange type : $type", true)
            // Only type 3 leads to a name check; any other type resets the label to the
            // Wi-Fi-settings text.
            if (type == 3) {
                val wifiName = ABNetworkUtil.getConnectedWifiName(context)
                ABLogUtil.LOGI(TAG, "onNetworkChange wifiname : $wifiName", true)
                // A name starting with the ap_pre_name prefix means the device access point is
                // joined. The label then becomes next, which the click handler treats as the
                // go-ahead.
                if (wifiName!=null&&wifiName.isNotEmpty()&&wifiName.startsWith(resources.getString(R.string.ap_pre_name))) {
                    binding.btnApConfigureStep1.button.text =
                        getString(R.string.next)
                } else {
                    binding.btnApConfigureStep1.button.text =
                        getString(R.string.configure_ap_3_5)
                }
            } else {
                binding.btnApConfigureStep1.button.text =
                    getString(R.string.configure_ap_3_5)
            }
        }
    }

    private lateinit var mRxPermissions: RxPermissions
    private fun initViewWidget() {
        binding.btnApConfigureStep1.setOnClickListener {
            val bt = binding.btnApConfigureStep1.button.text.toString()
            // After trimming, the label must equal the next string exactly; any other label text
            // opens Wi-Fi settings instead.
            if (bt.trim() == getString(R.string.next)) {
                val bundle = Bundle()
                bundle.putInt("CONFIG_NETWORK_TYPE", 1)
                NavHostFragment.findNavController(this@APConnectStep1Fragment)
                        .navigate(R.id.action_nav_configure_ap1_to_nav_configure_ap2, bundle)
            } else {
                ABUIUtil.jump2WifiSetting(context)
            }
        }
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.configure_ap_connect_step1_fragment
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        ABNetworkStatusReceiver.unSubscribeListener(networkListener)
        if (null != binding && null != binding.ivApConfigureStep1) {
            // Clears any Glide request bound to the guide image so its resource is released once
            // the fragment is destroyed.
            Glide.with(binding.ivApConfigureStep1.context.applicationContext)
                .clear(binding.ivApConfigureStep1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The cast is unchecked, so hosting this fragment in any other activity throws
        // ClassCastException here.
        val configureNetWorkActivity = (activity) as ConfigureNetWorkActivity
        configureNetWorkActivity.setToolbarTitle(getString(R.string.configure_mode_1_3_title))
        var wifiname = ""
        try {
            wifiname = ABNetworkUtil.getConnectedWifiName(context)
        } catch (e: Exception) {
            // The name stays empty when the connected network can't be read
        }
        ABLogUtil.LOGI(TAG, "onResume wifiname : $wifiname", true)
        if (null != binding && null != binding.btnApConfigureStep1) {
            // If the phone is already on the device access point, the dialog takes over and the
            // label is left as it was. Otherwise the label switches to configure_mode_1_3.
            if (wifiname != null && wifiname.isNotEmpty() && wifiname.startsWith(
                    resources.getString(
                        R.string.ap_pre_name
                    )
                )
            ) {
                val abConfDeviceWifiDialog = ABConfDeviceWifiDialog(wifiname)
                abConfDeviceWifiDialog.show(childFragmentManager, (APConnectStep1Fragment::class.java).name)
            } else {
                if (isStoped) {
                    CustomToast.showToastRes(R.string.configure_mode_no_connect)
                }
                binding.btnApConfigureStep1.button.text = getString(R.string.configure_mode_1_3)
            }
            // Remembers the network the phone was on before joining the device, in the
            // APPCONFIGURE preferences. For example, HomeNet is saved, but a name with the AP
            // prefix or starting with VIEWCAM_ is not, so a device network never overwrites the
            // stored name.
            if (null != wifiname && wifiname.isNotEmpty() && (!wifiname.startsWith(resources.getString(R.string.ap_pre_name)))) {
                if (!wifiname.startsWith("VIEWCAM_")) {
                    SPUtils.getInstance("APPCONFIGURE").put("BEFORE_WIFINAME", wifiname)
                }
            }
            // Restarts the animation paused in onStop; nothing happens when gifDrawable is null.
            if (null != binding.ivApConfigureStep1 && gifDrawable?.isRunning == false) {
                gifDrawable?.start()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        isStoped = true
        ABLogUtil.LOGI(TAG, "onStop", true)
        if (null != binding.ivApConfigureStep1 && gifDrawable?.isRunning == true) {
            gifDrawable?.stop()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViewWidget()
        ABNetworkStatusReceiver.subscribeListener(networkListener)
        // The constant string contains _camhome_, so the first branch runs. The as? cast leaves
        // gifDrawable null when the image drawable is not a GifDrawable, and then no animation
        // starts.
        if ("channel_camhome_internal".contains("_camhome_")) {
            val gifDrawable1 = binding.ivApConfigureStep1.drawable as? GifDrawable
            gifDrawable = gifDrawable1
            if (gifDrawable?.isRunning == false) {
                gifDrawable!!.start()
            }
        } else if ("channel_camhome_internal".contains("_camhomes_")) {
            val gifDrawable2 =
                binding.ivApConfigureStep1.drawable as GifDrawable
            gifDrawable = gifDrawable2
            if (gifDrawable!!.isRunning) {
                gifDrawable!!.start()
            }
        } else if ("channel_camhome_internal".contains("_skycam_")) {
            val gifDrawable3 = binding.ivApConfigureStep1.drawable as GifDrawable
            gifDrawable = gifDrawable3
            if (!gifDrawable!!.isRunning) {
                gifDrawable!!.start()
            }
        }
        // On recent Android versions, reading the connected Wi-Fi name needs location permission.
        // RxLife disposes the request along with this fragment, and GrantResultConsumer discards
        // the grant result.
        mRxPermissions = RxPermissions(requireActivity())
        mRxPermissions.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .`as`(RxLife.`as`<Boolean>(this))
            .subscribe(GrantResultConsumer.instance)
    }


}
