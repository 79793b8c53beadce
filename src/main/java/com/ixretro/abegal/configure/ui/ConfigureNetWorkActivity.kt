/*
 * Hosts the network configuration flow. onCreate sets keyboard panning, stores a bind token in
 * preferences and loads a navigation graph into host_configure. A destination listener marks
 * success once the flow reaches nav_configure_5, and from then on back presses are ignored. Two
 * static companion maps outlive any single instance and are emptied in onDestroy. A tap outside
 * the focused EditText dismisses the soft keyboard, and the close button asks for confirmation
 * before finishing.
 */
package com.ixretro.abegal.configure.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureApConnectActivityBinding
import com.ixretro.abegal.configure.helper.extend
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.common.core.LibViewModel

import java.util.concurrent.ConcurrentHashMap

@Route(path = "/configure/ConfigureNetWorkActivity")
class ConfigureNetWorkActivity :
    LibBindingActivity<ConfigureApConnectActivityBinding, LibViewModel>() {

    lateinit var mConfigureToolbar: Toolbar

    override fun initContextLayout(): Int {
        return R.layout.configure_ap_connect_activity
    }

    override fun initVariableId(): Int {
        return 0
    }
    var mConfigureToolbarHeight: Float = 0f
    var mConfSuccess: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pan mode shifts the window up when the soft keyboard opens, instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        ABLogUtil.LOGI("activity", "activityopen ConfigureNetWorkActivity", false)
        initToolBar()
        initLiveData()
        // Each onCreate overwrites BIND_TOKEN in the APPCONFIGURE preferences with the value that
        // extend.obtainBinToken returns.
        SPUtils.getInstance("APPCONFIGURE")
            .put("BIND_TOKEN", extend.obtainBinToken())
        initNavigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        ABLogUtil.LOGI("activity", "activityDestroy ConfigureNetWorkActivity", false)
        // The companion maps are static, so their entries would otherwise outlive this activity
        // and carry into the next run.
        addressMap.clear()
        configMap.clear()
    }

    companion object {
        var ASSIGNMENTID: String = ""
        var configMap = ConcurrentHashMap<String, Any>()
        var addressMap = ConcurrentHashMap<String, String>()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow reports android.R.id.home. Routing it through onBackPressed puts
        // it under the same mConfSuccess block as the system back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initLiveData() {

    }

    private lateinit var navController: NavController
    var mIsFull: Boolean = true;
    private fun fullAnamition(isFull: Boolean) {
        if (mIsFull == isFull) {
            return
        }
        mIsFull = isFull
        val animator = if (!isFull) {
            ValueAnimator.ofFloat(0f, ScreenUtils.getScreenHeight() * 0.3f)
        } else {
            ValueAnimator.ofFloat(ScreenUtils.getScreenHeight() * 0.3f, 0f)
        }
        with(animator) {
            addUpdateListener { animation ->
                binding.clButtom.setTranslationY(animation.animatedValue as Float)
            }
            duration = 200
        }
        animator.start()
    }

    private fun initNavigation() {
        mConfigureToolbar = binding.tlToolbar
        // The height is zero until the toolbar has been laid out, so it is read in a posted
        // runnable. Until that runnable runs, mConfigureToolbarHeight stays 0f.
        binding.tlToolbar.post(object : Runnable {
            override fun run() {
                mConfigureToolbarHeight = binding.tlToolbar.height.toFloat()
            }

        })
        binding.tvToolbarClose.setOnClickListener {
            closeConfgure()
        }

        navController = Navigation.findNavController(this, R.id.host_configure)

        if ("channel_abegal_internal".contains("_abegal_")) {
            navController.setGraph(R.xml.nav_conf_guide)
        } else if ("channel_abegal_internal".contains("_abegals_")) {
            navController.setGraph(R.xml.nav_conf_guide)
        } else if ("channel_abegal_internal".contains("_tcloud_")) {
            navController.setGraph(R.xml.nav_conf_tcloud_guide)
        }
        // The listener recomputes mConfSuccess on every destination change, so leaving
        // nav_configure_5 clears it again.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            mConfSuccess = (destination.id == R.id.nav_configure_5)
        }

    }

    fun setToolbarTitle(title: String) {
        setCenterTitle(title)
    }

    /** 配网结束后的页面不能返回上一步：隐藏/显示工具栏的返回键 */
    fun hideHomeAsUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    fun showHomeAsUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns true only when the focus is an EditText and the tap lands outside its window
     * rectangle, with the edges counted as outside. For example, a field at (40, 300) sized 200x50
     * spans x 40 to 240 and y 300 to 350. A tap at (100, 320) keeps the keyboard open, while a tap
     * at (100, 400) hides it.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = (l[0] + 0).toFloat()
            val top = l[1].toFloat()
            val bottom = (top + v.getHeight())
            val right = (left + v.getWidth())
            // 保留点击EditText的事件
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Shows the exit dialog from extend.confDialogTips. Of the two callbacks passed, the first
     * calls finish and the second does nothing. The current time in milliseconds is used as the
     * fragment tag.
     */
    fun closeConfgure() {
        val msTitile = getString(R.string.configure_exit)
        val msgCancel = getString(R.string.exit)

        val msgConfirm = null
        extend.confDialogTips(
            msTitile, null, null,
            msgCancel, msgConfirm,
            { finish() },
            { }, null
        ).show(supportFragmentManager, System.currentTimeMillis().toString())
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so the keyboard hides once, at the start of a gesture. v!!
        // holds because isShouldHideKeyboard returns true only for a non-null view. The event
        // always reaches super afterwards, so the touched view still gets it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            val v = currentFocus
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideKeyboard(v, ev)) {
                val mInputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                mInputMethodManager.hideSoftInputFromWindow(
                    v!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // After the flow reaches nav_configure_5, the system back key and the toolbar up arrow
        // both do nothing. The close button still exits through closeConfgure.
        if (mConfSuccess)
            return
        super.onBackPressed()
    }
}
