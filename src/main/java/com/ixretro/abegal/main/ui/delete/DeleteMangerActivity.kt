/*
 * Shows a delete confirmation screen whose title and returned result both depend on the integer
 * requestCode extra. onCreate reads that code first, then sets the title, then wires the three
 * clickable views. Confirming through ll_delete returns the code to the caller, while the other
 * two views only close the screen.
 */
package com.ixretro.abegal.main.ui.delete

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainDeleteActivityBinding
import com.ixretro.abegal.main.util.AppManager
import com.ixretro.abegal.utils.ABLogUtil

@Route(path = "/main/DeleteMangerActivity")
class DeleteMangerActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var bindingDelete: MainDeleteActivityBinding
    /**
     * Stays 0 when the extra is absent, which matches no branch: the layout's own title stays and
     * confirming does nothing.
     */
    private var requestCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        AppManager.getInstance().addActivity(this)
        bindingDelete = DataBindingUtil.setContentView(this, R.layout.main_delete_activity)
        // initData must run before initView, because initView branches on the requestCode it sets.
        initData()
        initView()
        initLivedata()
        initListener()
        getData()
    }

    private fun getData() {

    }

    private fun initData() {
        requestCode = intent.getIntExtra("requestCode", 0)
        ABLogUtil.LOGI("DeleteMangerActivity", "requestCode" + requestCode, false)
    }

    private fun initLivedata() {

    }

    private fun initListener() {
        bindingDelete.rlDeleteCancel.setOnClickListener(this)
        bindingDelete.llDelete.setOnClickListener(this)
        bindingDelete.rlDelete.setOnClickListener(this)
    }

    private fun initView() {
        // For example, 100998 shows the event-deletion title, and unknown codes leave the title
        // unchanged.
        when (requestCode) {

            10092 -> {// 人脸未标记
                bindingDelete.tvDeleteTitle.text = getString(R.string.ai_manage_unmarked_person)
            }

            100998 -> {// 事件删除
                bindingDelete.tvDeleteTitle.text = getString(R.string.ai_delete_events)
            }

            101000 -> {// 长视频删除
                bindingDelete.tvDeleteTitle.text = getString(R.string.long_video_delete)
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so every close plays widget_dialog_out with no enter animation
        // for the screen underneath.
        overridePendingTransition(0, R.anim.widget_dialog_out)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // These close without calling setResult, so the caller receives RESULT_CANCELED.
            R.id.rl_delete -> finish()
            R.id.rl_delete_cancel -> finish()
            R.id.ll_delete -> {
                // The result code equals requestCode. For example, 10092 gives setResult(10092)
                // with the extra requestCode=10092. These are not RESULT_OK, so callers must
                // compare against the code itself.
                when (requestCode) {
                    10092 -> {
                        val intent = Intent()
                        intent.putExtra("requestCode", 10092)
                        setResult(10092, intent)
                        finish()
                    }
                    100998 -> {
                        val intent = Intent()
                        intent.putExtra("requestCode", 100998)
                        setResult(100998, intent)
                        finish()
                    }
                    101000 -> {// 长视频删除
                        val intent = Intent()
                        intent.putExtra("requestCode", 101000)
                        setResult(101000, intent)
                        finish()
                    }
                }
            }
        }
    }
}
