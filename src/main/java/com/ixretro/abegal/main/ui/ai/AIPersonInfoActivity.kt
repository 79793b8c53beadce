/*
 * Screen for one person, opened through ARouter. In onCreate it injects personId, turns the
 * current item time into a string holding the long parsed in "yyyy-MM-dd HH:mm:ss" format, runs
 * the setup steps, and then asks AIViewModel for that person's cloud videos. The title is set on
 * each resume.
 */
package com.ixretro.abegal.main.ui.ai

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainAiPersonInfoActivityBinding
import com.ixretro.abegal.main.ui.main.viewmodel.AIViewModel
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.common.core.LibBindingActivity

@Route(path = "/main/AIPersonInfoActivity")
class AIPersonInfoActivity : LibBindingActivity<MainAiPersonInfoActivityBinding, AIViewModel>() {

    /**
     * Only the ARouter injector in onCreate sets this, and only when the extra exists. Reading it
     * without that extra throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "personId")
    lateinit var personId: String

    lateinit var mCurrentTime: String

    lateinit var lnerLayoutManager: LinearLayoutManager

    override fun initContextLayout(): Int {
        return R.layout.main_ai_person_info_activity
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getData, which reads personId.
        ARouter.getInstance().inject(this)

        // Must be set before getData passes it to the view model.
        mCurrentTime =  ABTimeUtil.string2LongTime(ABTimeUtil.obtainCurrentItemTime(),"yyyy-MM-dd HH:mm:ss").toString()

        initToolBar()
        initData()

        initView()
        initLiveData()

        initListener()
        getData()

    }

    override fun onResume() {
        super.onResume()
        // The title is reapplied every time the screen resumes.
        setCenterTitle("人物信息")
    }


    private fun initData() {

    }

    private fun initListener() {

    }

    private fun initLiveData() {


    }

    private fun initView() {

    }

    private fun getData() {
        // Passes personId, the literals 1, 10 and "0", mCurrentTime and the fragment manager. The
        // two lateinit values must already be set by onCreate.
        viewModel.getAIPersonCloudVideo(personId,1, 10,"0",mCurrentTime,supportFragmentManager)

    }
}
