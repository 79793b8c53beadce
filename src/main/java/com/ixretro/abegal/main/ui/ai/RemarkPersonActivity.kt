/*
 * Lets the user rename a labelled person. The launching intent supplies an id and the current
 * label, and the toolbar's save button sends the edited text through the view model. When the view
 * model reports the change, the activity returns the new label to its caller with result code
 * 10095 and closes. onCreate runs initData before initView so the field can be prefilled.
 */
package com.ixretro.abegal.main.ui.ai

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainRemarkPersonActivityBinding
import com.ixretro.abegal.main.ui.main.viewmodel.AIViewModel
import com.ixretro.abegal.utils.ABEditTextInputUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.core.LibBindingActivity

@Route(path = "/main/RemarkPersonActivity")
class RemarkPersonActivity : LibBindingActivity<MainRemarkPersonActivityBinding, AIViewModel>() {


    /**
     * lid and label are filled from intent extras in initData, while newLabel holds the text last
     * submitted, which is what gets returned.
     */
    var lid = ""
    var label = ""
    var newLabel = ""

    override fun initVariableId(): Int = 0
    override fun initContextLayout(): Int = R.layout.main_remark_person_activity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolBar()
        setCenterTitle(getString(R.string.ai_edit_mark_title))
        initData()
        initView()

        initLiveData()
        initListener()


    }

    private fun initLiveData() {
        // Runs on every emission regardless of its value, and the result carries newLabel as set
        // at save time.
        viewModel.changeMarkAiPeople.observe(this) {
            ABLogUtil.LOGI("edRemark", "changeMarkAiPeople=$it", false)
            val intent = Intent()
            intent.putExtra("newLabel",newLabel)
            setResult(10095, intent)
            finish()
        }
    }

    private fun initView() {
        mToolBarRight.visibility = View.VISIBLE
        mToolBarRight.text = getString(R.string.toolbar_save)
        mToolBarRight.setOnClickListener {

            // Empty text sends nothing, so the screen stays open.
            if (binding.edRemark.text.toString().isNotEmpty()) {
                ABLogUtil.LOGI("edRemark", "currentEdName=${binding.edRemark.text.toString()}", false)
                newLabel = binding.edRemark.text.toString()
                viewModel.putAiMarkedPeople(lid, newLabel, supportFragmentManager)
            }
        }
        mToolbar.setNavigationIcon(R.drawable.ic_back_black)

        ABEditTextInputUtil.setEditTextInhibitInputSpeChat(binding.edRemark)
        binding.edRemark.maxLines = 1

        binding.edRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Greys the save text while the field is empty, matching the save click's own
                // empty check.
                if (s!!.isNotEmpty()) {
                    mToolBarRight.setTextColor(Color.parseColor("#FF000000"))

                } else {
                    mToolBarRight.setTextColor(Color.parseColor("#FFC2C2C2"))

                }

            }

        })
        // Comes after the watcher is attached, so setText also sets the save colour.
        if (label.isNotEmpty()){
            binding.edRemark.setText(label)
        }

    }

    private fun initData() {
        // Both extras are required, and a missing one throws here.
        lid = intent.getStringExtra("lid")!!
        label = intent.getStringExtra("label")!!
        ABLogUtil.LOGI("initData", "label=$label" + "lid=$lid", false)
    }

    private fun initListener() {
    }
}
