/*
 * Shows the first device preparation step, with an animated guide and four step labels styled by
 * locale. After the view is created, it wires the next button, loads the guide GIF and then picks
 * the label backgrounds. On resume it only sets the toolbar title on the host activity. If the
 * phone is on mobile data when next is pressed, a tips dialog opens and the user cannot move on;
 * confirming the dialog jumps to the Wi-Fi settings. Otherwise next navigates to the second
 * preparation step.
 */
package com.ixretro.abegal.configure.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.NetworkUtils
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureDeviceRead1Binding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.ui.viewmodel.ConfigureNetWorkViewModel
import com.ixretro.abegal.utils.ABGlideUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABUIUtil
import com.ixretro.abegal.utils.ABUtil
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.core.widget.dialog.ABTipsDialog

class DeviceRead1Fragment : LibBindingFragment<ConfigureDeviceRead1Binding, ConfigureNetWorkViewModel>() {
    override fun initVariableId(): Int {
        return 0
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.configure_device_read1
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // This cast assumes the host is always ConfigureNetWorkActivity; any other host throws
        // ClassCastException.
        val activity = activity as ConfigureNetWorkActivity
        activity.setToolbarTitle(getString(R.string.configure_preparing_device))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        initButton()
        initView()
    }

    private fun initButton() {
        binding.btnRead1Next.setOnClickListener {
            // 提示打开 Wi-Fi 设置
            if (NetworkUtils.isMobileData()) {
                // A new dialog is built on every tap. The click then returns without navigating,
                // so the user must leave mobile data and tap next again.
                val builder = ABTipsDialog.Builder()
                builder.setContent(getString(R.string.tips_open_wifi))
                builder.setConfirmText(getString(R.string.confirm))
                builder.setOnConfirmListener { ABUIUtil.jump2WifiSetting(context) }
                builder.setCancelable(true)
                // The tag is the current time in milliseconds, so each dialog shown gets its own
                // tag in the child fragment manager.
                builder.build(
                    R.drawable.bg_theme_stroke,
                    R.color.setting_line_press_color,
                    R.drawable.bg_tips_confirm
                ).show(
                    childFragmentManager,
                    System.currentTimeMillis().toString()
                )
                return@setOnClickListener
            }
            NavHostFragment.findNavController(this@DeviceRead1Fragment)
                .navigate(R.id.action_nav_read1_to_nav_read2)
        }
        // The guide GIF loads once, at view creation, and does not depend on any click.
        ABGlideUtil.loadGif(binding.ivConfDeviceRead1Guide, R.drawable.g_guide)
    }

    private fun initView() {
        ABLogUtil.LOGI("langureage", ABUtil.getCountryZipCode(), false)
        // Only the exact value zh-CN takes the Chinese branch. Every other value gets the
        // white-background step drawable.
        if (ABUtil.getCountryZipCode() == "zh-CN") {
            //中国
            val hanCode = ABUtil.getHANCode()

            // Within zh-CN, a code that contains Hans gets the first-step drawable, and any other
            // code falls to the white variant.
            if (hanCode.contains("Hans")) {
                // In each branch all four labels get the same drawable, so only the choice of
                // branch changes the look.
                binding.configureTextview2.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step))
                binding.configureTextview3.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step))
                binding.configureTextview4.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step))
                binding.configureTextview5.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step))
            } else {
                binding.configureTextview2.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step_bg_white))
                binding.configureTextview3.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step_bg_white))
                binding.configureTextview4.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step_bg_white))
                binding.configureTextview5.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step_bg_white))
            }
        } else {
            binding.configureTextview2.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step_bg_white))
            binding.configureTextview3.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step_bg_white))
            binding.configureTextview4.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step_bg_white))
            binding.configureTextview5.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_configure_first_step_bg_white))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
