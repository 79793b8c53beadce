/*
 * A device-setup step screen: it requires coarse location permission and an enabled location
 * service, then sends the user on to the next setup step or asks them to switch to Wi-Fi. On view
 * creation it creates the permission helper, wires the buttons, asks the view model for a device
 * command and prompts for permission if it is missing. Each resume checks the location providers
 * again. Both the guide image and the device command are chosen by matching a fixed channel
 * string.
 */
package com.ixretro.abegal.configure.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.Glide
import com.blankj.utilcode.util.NetworkUtils
import com.rxjava.rxlife.RxLife
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureDeviceRead2Binding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.ui.viewmodel.ConfigureNetWorkViewModel
import com.ixretro.abegal.configure.widget.ABConfResetTipsDialog
import com.ixretro.abegal.utils.ABGlideUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABUIUtil
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.core.widget.dialog.ABTipsDialog

class DeviceRead2Fragment : LibBindingFragment<ConfigureDeviceRead2Binding, ConfigureNetWorkViewModel>() {
    /**
     * Built once by showRequestLocationDialog and reused after that, so the same instance is shown
     * again on each prompt.
     */
    private var agLocationDialog: ABTipsDialog? = null
    /**
     * Assigned in onViewCreated. The click handler and requestPermissions dereference it with !!,
     * so they must run only after the view exists.
     */
    var mRxPermissions: RxPermissions? = null

    private fun initButton() {
        binding.btnRead2Next.setOnClickListener {
            // Only coarse location is checked here. When it is missing, the user is prompted and
            // the Wi-Fi check below is never reached.
            if (!mRxPermissions!!.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showRequestLocationDialog()
                return@setOnClickListener
            }
            // The tag comes from the current time, so each tap while on mobile data adds a new
            // dialog instead of reusing one.
            if (NetworkUtils.isMobileData()) {
                ABTipsDialog.builder()
                    .setMessage(getString(R.string.tips_open_wifi))
                    .setConfirmText(getString(R.string.confirm))
                    .setConfirmListener {
                        ABUIUtil.jump2WifiSetting(context)
                    }
                    .setCancelable(true)
                    .create(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(childFragmentManager, System.currentTimeMillis().toString())
            } else {
                // Reached only with coarse location granted and no active mobile data connection.
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_read2_to_nav_nav_configure_1)
            }
        }
        binding.btnRead2DontFight.setOnClickListener {
            ABConfResetTipsDialog().show(childFragmentManager, javaClass.name)
        }
        // guide animation depends on the build channel
        when {
            "channel_abegal_internal".contains("_abegal_") -> {
                ABGlideUtil.loadGif(binding.ivRead2Guide, R.drawable.ic_g_twinkle)
            }
            "channel_abegal_internal".contains("_abegals_") -> {
                ABGlideUtil.loadGif(binding.ivRead2Guide, R.drawable.ic_g_twinkle)
            }
            "channel_abegal_internal".contains("_tcloud_") -> {
                ABGlideUtil.loadLocal(binding.ivRead2Guide, R.drawable.ic_g_twinkle)
            }
        }
    }

    private fun initDeviceCommand() {
        // The same channel match as the guide image selects the model string. With the literal
        // shown, "abegal-c1" is sent to the view model.
        when {
            "channel_abegal_internal".contains("_abegal_") -> {
                viewModel.obtainDeviceCommand("abegal-c1")
            }
            "channel_abegal_internal".contains("_abegals_") -> {
                viewModel.obtainDeviceCommand("abegal-c1")
            }
            "channel_abegal_internal".contains("_tcloud_") -> {
                viewModel.obtainDeviceCommand("product-tc")
            }
        }
    }

    private fun initLocationService() {
        // onResume calls this on every resume while location is off. The fixed tag stops a second
        // copy of the dialog from being stacked.
        if (childFragmentManager.findFragmentByTag("location_service_dialog") != null) return
        ABTipsDialog.builder()
            .setMessage(getString(R.string.tips_open_location_service))
            .setConfirmText(getString(R.string.confirm))
            .setConfirmListener {
                openLocation(requireContext())
            }
            .setCancelable(false)
            .create(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
            .show(childFragmentManager, "location_service_dialog")
    }

    fun showRequestLocationDialog() {
        if (agLocationDialog == null) {
            agLocationDialog = ABTipsDialog.Builder()
                .setTitle(getString(R.string.configure_location_tips_1))
                .setMessage(getString(R.string.configure_location_tips_2))
                .setTip(getString(R.string.configure_location_tips_3))
                .setConfirmText(getString(R.string.configure_location_tips_4))
                .setCancelListener {
                    agLocationDialog!!.dismiss()
                    // Declining the permission prompt closes the whole hosting activity, not just
                    // this step.
                    activity!!.finish()
                }
                .setConfirmListener {
                    requestPermissions()
                }
                .setCancelable(false)
                .create(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
        }
        // The check keeps a second tap, or a call from onViewCreated, from adding the
        // already-showing dialog again.
        if (!agLocationDialog!!.isAdded) {
            agLocationDialog!!.show(childFragmentManager, System.currentTimeMillis().toString())
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.configure_device_read2
    }

    /**
     * The result is true if either provider is enabled. For example, gps=false and network=true
     * gives true.
     */
    fun isOPen(context: Context): Boolean {
        val manager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ABLogUtil.LOGI("TAG", "configtype : gps=$gps" + "network=$network", false)
        return gps || network
    }

    override fun initVariableId(): Int {
        return 0

    }


    override fun onDestroy() {
        super.onDestroy()
        if (binding != null && binding.ivRead2Guide != null) {
            // Clears the Glide request for the guide view, so the GIF stops loading into it once
            // the fragment is gone.
            Glide.with(binding.ivRead2Guide.context.applicationContext).clear(binding.ivRead2Guide)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the location settings screen checks the
        // providers again.
        if (!isOPen(requireActivity())) {
            initLocationService()
        }

        (activity as ConfigureNetWorkActivity).setToolbarTitle(getString(R.string.configure_second_device));
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before initButton, because the Next handler dereferences this field.
        mRxPermissions = RxPermissions(this)
        initButton()
        initDeviceCommand()
        if (!mRxPermissions!!.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showRequestLocationDialog()
        }
    }

    fun openLocation(context: Context) {
        // The exception is caught so that a device with no activity for the location settings
        // action does not crash the screen.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestPermissions() {
        // RxPermissions emits true only when both permissions are granted. RxLife ties the
        // subscription to this fragment's lifecycle so it is disposed with it.
        mRxPermissions!!.request(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        ).`as`(RxLife.`as`<Boolean>(this)).subscribe(PermissionResultConsumer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
