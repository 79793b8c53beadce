/*
 * Lets the user create a new address, or edit the one passed in as mABAddressBean, filling city
 * and detail either by hand or from the device location. onCreate picks the mode: with a bean it
 * copies the fields into the view model's observable fields and marks the location as known, and
 * without one it opens the location dialog at once. The location flow goes from the dialog to a
 * location-service check, then a permission request, then obtainLocation; refusals lead back to
 * confLocationTips. Saving calls alterAddress or addAddress, and the screen finishes when success
 * fires.
 */
package com.ixretro.abegal.address.ui

import android.Manifest
import android.location.LocationManager
import android.os.Bundle

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.rxjava.rxlife.RxLife
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ixretro.abegal.address.BR
import com.ixretro.abegal.address.R
import com.ixretro.abegal.address.databinding.AddressEditActivityBinding
import com.ixretro.abegal.address.ui.viewmodel.AddressViewModel
import com.ixretro.abegal.lbs.LocationObserver
import com.ixretro.abegal.utils.ABLocationUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.core.widget.dialog.ABLoadingDialog
import com.ixretro.core.widget.dialog.ABTipsDialog
import com.ixretro.core.widget.listener.LocationCallback
import com.ixretro.core.widget.listener.OnResultListener
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.database.data.address.ABAddressBean

/**
 * 地址编辑界面
 */
@Route(path = "/address/AddressEditActivity")
class AddressEditActivity : LibBindingActivity<AddressEditActivityBinding, AddressViewModel>(),
    LocationCallback, OnResultListener {
    /**
     * 地址类
     **/
    @JvmField
    @Autowired(name = "ADDRESS_EDIT")
    var mABAddressBean: ABAddressBean? = null

    /**
     * 成功、失败
     **/
    private var mLocationSuccess: Boolean = false

    /**
     * 权限申请
     **/
    var mRxPermissions: RxPermissions? = null

    /**
     * Holds the most recent location prompt; each initDialog call replaces it with a newly built
     * dialog.
     */
    private var agLocationDialog: ABTipsDialog? = null
    /**
     * Created the first time obtainLocation runs and reused after that, so every location attempt
     * shows the same loading dialog instance.
     */
    val mLoadview: ABLoadingDialog by lazy { ABLoadingDialog(true) }

    override fun initContextLayout(): Int = R.layout.address_edit_activity

    override fun initVariableId(): Int = BR.viewmodel

    private fun initInsertPanel() {
    }

    private fun initAlterPanel() {

    }

    private fun initView() {
        // The bean decides the mode. With a bean, saving is an alteration keyed by its addrno.
        // Without one, a new address is added only when the detail field is non-empty; otherwise a
        // toast is shown and nothing is sent.
        binding.btnEditAddressSave.setOnClickListener {
            if (mABAddressBean != null) {
                viewModel.alterAddress(mABAddressBean!!.addrno, supportFragmentManager)
            } else {
                if (viewModel.mDetailAdd.get()!!.isEmpty()) {
                    CustomToast.showPlainToast(ABResourcesUtil.getString(R.string.address_detailed_input))
                    return@setOnClickListener
                } else {
                    viewModel.addAddress(supportFragmentManager)
                }
            }
        }
        binding.tvConfigureAddressAutoAddress.setOnClickListener { initDialog() }

        binding.tvEditAddressDetail.setOnClickListener {
            if (!mLocationSuccess) {
                mDisposable?.dispose()
                binding.clAddressEdit.post { }
            } else {
                binding.clAddressEdit.post { }
            }
        }
    }

    private fun initLiveData() {
        viewModel.run {
            // Any value on success closes the screen; exception is observed but produces no
            // visible reaction.
            success.observe(this@AddressEditActivity, Observer {
                finish()
            })

            exception.observe(this@AddressEditActivity, Observer { })
        }
    }

    /**
     * 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance()
            .inject(this)
        initToolBar()
        mRxPermissions = RxPermissions(this)
        // Assigned before the observers and listeners are set up, so the layout can read the
        // observable fields that onCreate fills next.
        binding.viewmodel = viewModel
        initLiveData()
        initView()
        initInsertPanel()
        initAlterPanel()

        // Edit mode copies the postal code too, although location only ever fills city and detail.
        // Setting mLocationSuccess to true makes initDialog offer to re-obtain rather than obtain.
        if (mABAddressBean != null) {
            viewModel.run {
                mCityAdd.set(mABAddressBean?.city)
                mCountryAdd.set(mABAddressBean?.country)
                mDetailAdd.set(mABAddressBean?.detail)
                mPostal.set(mABAddressBean?.postalCode)
            }
            mLocationSuccess = true
            setCenterTitle(getString(R.string.address_edit))
        } else {
            // New address: mLocationSuccess is false, so declining the dialog turns the
            // auto-address text red with the error message.
            mLocationSuccess = false
            setCenterTitle(getString(R.string.configure_setting_device_address))
            /** 弹窗，启动定位 */
            initDialog()
        }
    }

    /**
     * The title depends on mLocationSuccess, so tapping the auto-address text after a success asks
     * to re-obtain. The left button marks failure and opens confLocationTips unless
     * mRxPermissions.h returns true for ACCESS_COARSE_LOCATION. The right button starts
     * requestPermissions.
     */
    private fun initDialog() {
        val builder = ABTipsDialog.Builder()
        builder.setTitle(
            if (mLocationSuccess) {
                getString(R.string.configure_re_obtain_location)
            } else {
                getString(R.string.configure_obtain_location)
            }
        )
            .setLeftClick {
                // The red error text appears only when no location has been obtained yet, so
                // declining a re-obtain leaves the earlier address display unchanged.
                if (binding != null && !mLocationSuccess) {
                    binding.tvConfigureAddressAutoAddress.text =
                        getString(R.string.address_by_auto_error)
                    binding.tvConfigureAddressAutoAddress.setTextColor(
                        ABResourcesUtil.getColor(
                            R.color.colorRed
                        )
                    )
                }
                if (!mRxPermissions!!.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    confLocationTips()
                }
            }
            .setRightClick {
                requestPermissions()
            }
            .setCancelable(false)
            .setContent("")
        agLocationDialog = builder.build(
            R.drawable.bg_theme_stroke,
            R.color.setting_line_press_color,
            R.drawable.bg_tips_confirm
        )
        // The current time in milliseconds is used as the fragment tag, so every call adds a
        // dialog under a new tag.
        agLocationDialog!!.show(supportFragmentManager, System.currentTimeMillis().toString())
    }

    /** 提示打开位置服务 */
    private fun confLocationTips() {
        // The left button finishes the activity and the right one restarts requestPermissions.
        // setCancelable(false) takes away dismissal by other means.
        val builder = ABTipsDialog.Builder()
        builder.setTitle(getString(R.string.configure_open_location_server))
            .setLeftClick { finish() }
            .setRightClick { requestPermissions() }
            .setCancelable(false)
            .build(
                R.drawable.bg_theme_stroke,
                R.color.setting_line_press_color,
                R.drawable.bg_tips_confirm
            ).show(supportFragmentManager, System.currentTimeMillis().toString())
    }

    /** 请求定位权限*/
    fun requestPermissions() {
        // Location services are checked before permissions. When they are off, the user gets a
        // toast and the red hint text, and no permission request is made.
        if (!ABLocationUtil.isLocationEnabled()) {
            CustomToast.showToastResource(R.string.configure_open_location_server)
            if (binding != null) {
                binding.tvConfigureAddressAutoAddress.text =
                    getString(R.string.configure_open_location_server)
                binding.tvConfigureAddressAutoAddress.setTextColor(
                    ABResourcesUtil.getColor(
                        R.color.colorRed
                    )
                )
            }
        } else {
            // Coarse and fine location are requested together. A true isGranted leads to
            // obtainLocation; false resets mLocationSuccess and shows confLocationTips again.
            mRxPermissions!!.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).`as`(RxLife.`as`(this))
                .subscribe { isGranted ->
                    if (isGranted!!) {
                        // 获取成功
                        obtainLocation()
                    } else {
                        // 获取失败
                        mLocationSuccess = false
                        confLocationTips()
                    }
                }
        }
    }

    /** 启动定位 */
    private fun obtainLocation() {
        // The loading dialog stays up until LocationObserver emits, and the observer below
        // dismisses it.
        mLoadview.show(supportFragmentManager, AddressEditActivity::class.java::getName.toString())
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // The observer is tied to this activity's lifecycle. Every emission dismisses the loading
        // dialog, but only a non-empty one changes the fields.
        LocationObserver.getInstance().subscribe(locationManager)
            .observe(this, Observer {
                if (mLoadview.isAdded) {
                    mLoadview.dismiss()
                }
                // A non-empty result is read as the city at index 0 and the detail at index 1. For
                // example, ["Lyon", "12 Rue X"] sets mCityAdd to Lyon and mDetailAdd to 12 Rue X,
                // and the hint colour goes back to gray.
                if (it != null && it.isNotEmpty()) {
                    mLocationSuccess = true
                    viewModel.mCityAdd.set(it[0])
                    viewModel.mDetailAdd.set(it[1])
                    binding.tvConfigureAddressAutoAddress.setTextColor(
                        ABResourcesUtil.getColor(
                            R.color.colorGray8c
                        )
                    )
                }
            })
    }

    /**
     * This success path requests coarse location only. On refusal it shows the GPS error text
     * instead of opening confLocationTips.
     */
    override fun onSuccess() {
        mRxPermissions!!.request(Manifest.permission.ACCESS_COARSE_LOCATION)
            .`as`(RxLife.`as`(this))
            .subscribe { isGranted ->
                if (isGranted!!) {
                    // 获取成功
                    obtainLocation()
                } else {
                    // 获取失败
                    mLocationSuccess = false
                    binding.tvConfigureAddressAutoAddress.text =
                        getString(R.string.address_by_gps_error)
                }
            }
    }

    /**
     * Only the text changes; the colour and mLocationSuccess keep their current values.
     */
    override fun onFail() {
        if (binding != null) {
            binding.tvConfigureAddressAutoAddress.text =
                getString(R.string.address_by_auto_error)
        }
    }

    /**
     * Fills city and detail from the first two values through toString, so a null value becomes
     * the text "null". Calls with fewer than two values are ignored and never overwrite either
     * field.
     */
    override fun onResult(vararg values: Any?) {
        if (values.size > 1) {
            viewModel.mCityAdd.set(values[0].toString())
            viewModel.mDetailAdd.set(values[1].toString())
            binding.tvConfigureAddressAutoAddress.setTextColor(
                ABResourcesUtil.getColor(
                    R.color.colorGray8c
                )
            )
        }
    }
}
