/*
 * Lets the user choose between two ways of putting a camera on the network: a QR-code flow and a
 * hotspot (AP) flow. Tapping a card stores the choice in currentType, restyles both cards through
 * choseShadow, and sets ConfigureWrapper.isApConfigureNet. It then navigates to the matching
 * destination, unless the phone is on mobile data, where a tips dialog offers the Wi-Fi settings
 * instead. The bottom button repeats that navigation for the stored choice. On view creation the
 * listeners are wired, a device command is requested from the shared view model, and the cards are
 * drawn; onResume clears any selection again.
 */
package com.ixretro.abegal.configure.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment

import com.blankj.utilcode.util.NetworkUtils
import com.ixretro.abegal.configure.ConfigureWrapper
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureModeFragmentBinding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.ui.viewmodel.ConfigureNetWorkViewModel
import com.ixretro.abegal.utils.ABUIUtil
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.core.widget.dialog.ABTipsDialog

class ConfigureModeFragment :
    LibBindingFragment<ConfigureModeFragmentBinding, ConfigureNetWorkViewModel>() {

    /**
     * Selected mode: 0 means QR code, 1 means hotspot, and -1 means nothing is chosen yet;
     * choseShadow draws any value other than 0 or 1 as no selection.
     */
    private var currentType = -1

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.configure_mode_fragment
    }

    override fun onResume() {
        super.onResume()
        (activity as ConfigureNetWorkActivity).setToolbarTitle(getString(R.string.configure_third_device))
        // On returning to this screen, for example via back navigation, a previous choice is
        // dropped so both cards show unselected; when nothing was chosen the redraw is skipped.
        if(currentType != -1){
            currentType = -1
            choseShadow(-1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButton()
        initDeviceCommand()
        // Runs after the listeners are set, so the cards reflect currentType, which is -1 on first
        // creation and draws both cards unselected.
        choseShadow(currentType)
    }

    private fun initButton() {
        binding.slQrcodeChose.setOnClickListener {
            // The choice is stored and drawn before the network check, so the card stays
            // highlighted even when the dialog blocks navigation.
            currentType = 0
            choseShadow(0)
            // false marks the QR path in the shared ConfigureWrapper; the hotspot card below sets
            // true.
            ConfigureWrapper.isApConfigureNet = false
            // On mobile data navigation is skipped; confirming the dialog opens the system Wi-Fi
            // settings, and the time-based string gives each shown dialog its own fragment tag.
            if(NetworkUtils.isMobileData()){
                val builder = ABTipsDialog.builder()
                builder.setMessage(getString(R.string.tips_open_wifi))
                builder.setConfirmText(getString(R.string.confirm))
                builder.setOnConfirm { ABUIUtil.jump2WifiSetting(context) }
                builder.setCancelable(true)
                builder.setStyle(R.drawable.bg_theme_stroke,R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(childFragmentManager ,System.currentTimeMillis().toString())
            }else{
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_configure_1_to_nav_configure_qr1)
            }
        }
        binding.slWifiChose.setOnClickListener {
            currentType = 1
            choseShadow(1)
            ConfigureWrapper.isApConfigureNet = true
            if(NetworkUtils.isMobileData()){
                val builder = ABTipsDialog.builder()
                builder.setMessage(getString(R.string.tips_open_wifi))
                builder.setConfirmText(getString(R.string.confirm))
                builder.setOnConfirm { ABUIUtil.jump2WifiSetting(context) }
                builder.setCancelable(true)
                builder.setStyle(R.drawable.bg_theme_stroke,R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(childFragmentManager ,System.currentTimeMillis().toString())
            }else{
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_configure_1_to_nav_configure_ap1)
            }

        }
        binding.btnConfigureModelQrcode.setOnClickListener {
            // Only 0 takes the QR route; 1, and also -1 when no card was tapped, take the hotspot
            // route. This button leaves isApConfigureNet as the last card tap set it.
            if(currentType == 0){
                if(NetworkUtils.isMobileData()){
                    val builder = ABTipsDialog.builder()
                    builder.setMessage(getString(R.string.tips_open_wifi))
                    builder.setConfirmText(getString(R.string.confirm))
                    builder.setOnConfirm { ABUIUtil.jump2WifiSetting(context) }
                    builder.setCancelable(true)
                    builder.setStyle(R.drawable.bg_theme_stroke,R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                        .show(childFragmentManager ,System.currentTimeMillis().toString())
                }else{
                    NavHostFragment.findNavController(this).navigate(R.id.action_nav_configure_1_to_nav_configure_qr1)
                }
            }else {
                if(NetworkUtils.isMobileData()){
                    val builder = ABTipsDialog.builder()
                    builder.setMessage(getString(R.string.tips_open_wifi))
                    builder.setConfirmText(getString(R.string.confirm))
                    builder.setOnConfirm { ABUIUtil.jump2WifiSetting(context) }
                    builder.setCancelable(true)
                    builder.setStyle(R.drawable.bg_theme_stroke,R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                        .show(childFragmentManager ,System.currentTimeMillis().toString())
                }else{
                    NavHostFragment.findNavController(this).navigate(R.id.action_nav_configure_1_to_nav_configure_ap1)
                }
            }
        }
        // These resource strings hold a literal backslash-n sequence; replacing it with a real
        // newline makes the text break onto a new line at that point.
        binding.tvThirdSecTitle.text = resources.getString(R.string.configure_select_the_camera).replace("\\n","\n")
        binding.tvQrConnectContent.text = resources.getString(R.string.configure_ths_camera_scan).replace("\\n","\n")
        binding.tvWifiConnectTitle.text = resources.getString(R.string.configure_connect_camera_wifi).replace("\\n","\n")
        binding.tvWifiConnectContent.text = resources.getString(R.string.configure_network_connection_camera_wifi_hotspot).replace("\\n","\n")

    }

    /**
     * The chosen card gets shadow #5923D3D3 and isSelected true, while the other gets #2a000000
     * and false; for any other value, such as -1, both cards get #2a000000 and false.
     */
    private fun choseShadow(chose: Int) {
        when (chose) {
            0 -> {
                binding.slQrcodeChose.setmShadowColor(Color.parseColor("#5923D3D3"))
                binding.slWifiChose.setmShadowColor(Color.parseColor("#2a000000"))
                binding.rlQrcodeChose.isSelected = true
                binding.rlWifiChose.isSelected = false
            }
            1 -> {
                binding.slQrcodeChose.setmShadowColor(Color.parseColor("#2a000000"))
                binding.slWifiChose.setmShadowColor(Color.parseColor("#5923D3D3"))
                binding.rlQrcodeChose.isSelected = false
                binding.rlWifiChose.isSelected = true
            }
            else -> {
                binding.slQrcodeChose.setmShadowColor(Color.parseColor("#2a000000"))
                binding.slWifiChose.setmShadowColor(Color.parseColor("#2a000000"))
                binding.rlQrcodeChose.isSelected = false
                binding.rlWifiChose.isSelected = false
            }
        }
    }

    override fun initVariableId(): Int {
        return 0
    }

    // Requests the device command matching the build channel
    private fun initDeviceCommand() {
        // Branches are tested in order and only the first match runs. The literal contains
        // "_abegal_", so the first branch matches and "abegal-c1" is requested.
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

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
