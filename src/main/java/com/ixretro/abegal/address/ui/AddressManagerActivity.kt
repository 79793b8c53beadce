/*
 * Shows the saved addresses and lets the user either pick one, when opened with a nonzero request
 * code, or edit and delete them. Address data comes from the shared ABAddressWrapper LiveData, and
 * viewModel.obtainAddressList asks for it to be loaded. In edit mode, a select-all checkbox and
 * per-row checks are kept on the beans' isChecked flags. Row taps are handled by ItemClickListener
 * and ItemChildClickListener, which read mRequestCode, mEditModel and managerBinding from this
 * activity.
 */
package com.ixretro.abegal.address.ui

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixretro.abegal.address.R
import com.ixretro.abegal.address.databinding.AddressManagerActivityBinding
import com.ixretro.abegal.address.ui.adapter.AddressManagerAdapter
import com.ixretro.abegal.address.ui.viewmodel.AddressViewModel
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.abegal.utils.helper.ABConstant
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.core.widget.dialog.ABTipsDialog
import com.ixretro.database.data.address.ABAddressBean
import com.ixretro.database.wrapper.ABAddressWrapper

/**
 * 地址管理界面
 */
@Route(path = "/address/AddressManagerActivity")
class AddressManagerActivity : LibBindingActivity<AddressManagerActivityBinding, AddressViewModel>() {
    private val TAG: String = this::class.java.name
    internal var mEditModel: Boolean = false
    val mAddressManagerAdapter: AddressManagerAdapter by lazy { AddressManagerAdapter(mutableListOf()) }
    /**
     * Select-all handler: copies the box's state onto every bean and redraws the whole list, so it
     * must be detached whenever the box is set from code.
     */
    val mChangeListener: CompoundButton.OnCheckedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            val listIterator = mAddressManagerAdapter.data.listIterator()
            for (bean in listIterator) (bean as ABAddressBean).isChecked = isChecked
            mAddressManagerAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Nonzero means the screen was opened to pick an address; the row listeners then return the
     * tapped address instead of editing.
     */
    var mRequestCode: Int = 0

    // The inherited binding is protected, so the item listeners reach it through this
    internal val managerBinding: AddressManagerActivityBinding
        get() = binding

    override fun initVariableId(): Int {
        return 0
    }

    override fun initContextLayout(): Int {
        return R.layout.address_manager_activity
    }

    /**
     * When in edit mode, edit mode is left first and the checks are cleared; the screen finishes
     * either way.
     */
    override fun onBackPressed() {
        if (mEditModel) toggleEditModel()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolBar()
        setCenterTitle(getString(R.string.address_manage_device))
        // Defaults to 0 when the extra is missing, which keeps the normal management mode.
        intent.extras?.apply { mRequestCode = getInt(ABConstant.TEMP_ASSIGNMENTID, 0) }
        // The observers are registered before the load is requested on the last line.
        initLiveData()
        initRecyclerView()
        initAddressList()
        initDeletePanel()

        if (mRequestCode != 0) {
            //如果是选择界面不能添加地址
            binding.btnAddressAdd.visibility = View.GONE
        }
        viewModel.obtainAddressList()
    }

    /**
     * Each emitted list replaces the adapter data. An empty list hides the toolbar's edit text.
     */
    private fun initAddressList() = ABAddressWrapper.getInstance().obtainAddress().observe(this, Observer {
        mToolBarRight.visibility = if (it.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mAddressManagerAdapter.setNewData(it)
    })

    private fun initDeletePanel() {
        binding.cbAddressManagerSelected.setOnCheckedChangeListener(mChangeListener)
        binding.tvAddressManagerDelete.setOnClickListener {
            val data = mAddressManagerAdapter.data
            // Nothing happens when no row is checked; no dialog is shown.
            val selectedArr = data.filter { (it as ABAddressBean).isChecked }
            if (selectedArr.isNotEmpty()) {
                ABTipsDialog.Builder().apply {
                    setConfirmText(R.string.confirm)
                    setCancelText(R.string.cancel)
                    setTitle(R.string.confirm_delete)
                    setContent(getString(R.string.address_delete_tips))
                    setOnConfirmListener {
                        // Joins the addrno values of the checked rows with commas and no trailing
                        // comma. For example, rows 3 and 7 give "3,7".
                        val buffer = StringBuffer()
                        selectedArr.forEachIndexed { index, any ->
                            any as ABAddressBean
                            buffer.append(any.addrno)
                            if (index < selectedArr.size - 1) {
                                buffer.append(",")
                            }
                        }
                        viewModel.deleteAddress(buffer.toString(), supportFragmentManager)
                    }
                    setOnCancelListener {
                    }
                    setButtonStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                            .show(supportFragmentManager, this@AddressManagerActivity.javaClass.name)
                }
            }
        }
    }

    /**
     * Every value emitted by success flips edit mode, so a success while editing returns to the
     * normal view with checks cleared.
     */
    private fun initLiveData() = viewModel.success.observe(this, Observer {
        toggleEditModel()
    })

    private fun initRecyclerView() {
        mAddressManagerAdapter.apply {
            setOnItemChildClickListener(ItemChildClickListener(this, this@AddressManagerActivity))
            setOnItemClickListener(ItemClickListener(this, this@AddressManagerActivity))
            setEmptyView(getString(R.string.no_data))
        }
        binding.rvAddressManager.adapter = mAddressManagerAdapter
        binding.btnAddressAdd.setOnClickListener(AddAddressClickListener)
    }

    /**
     * Each call flips the mode and always clears every check first, so entering or leaving edit
     * mode starts with nothing selected.
     */
    private fun toggleEditModel() {
        mEditModel = !mEditModel
        mAddressManagerAdapter.data.listIterator().forEach { (it as ABAddressBean).isChecked = false }
        binding.cbAddressManagerSelected.setOnCheckedChangeListener(null)
        binding.cbAddressManagerSelected.isChecked = false
        binding.cbAddressManagerSelected.setOnCheckedChangeListener(mChangeListener)
        mAddressManagerAdapter.setEditModel(mEditModel)
        binding.clAddressManagerDeletePanel.visibility = if (mEditModel) View.VISIBLE else View.GONE
        mToolBarRight.setText(if (mEditModel) R.string.cancel else R.string.edit)
        binding.btnAddressAdd.visibility = if (mEditModel) View.GONE else View.VISIBLE
    }

    override fun initRightTextView(rightText: TextView) {
        super.initRightTextView(rightText)
        // In selection mode the right text gets no label or click handler, so edit mode cannot be
        // entered from the toolbar.
        if (mRequestCode == 0) {
            rightText.apply {
                text = getString(R.string.edit)
                setTextColor(ABResourcesUtil.getColor(R.color.colorLightGray))
                setOnClickListener {
                    // Taps are ignored while the list is empty.
                    if (mAddressManagerAdapter.data.size == 0) {
                        return@setOnClickListener
                    }
                    if (mEditModel) {
                        mAddressManagerAdapter.data.forEach { (it as ABAddressBean).isChecked = false }
                    }
                    toggleEditModel()
                }
            }
        }
    }
}
