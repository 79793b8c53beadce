package com.ixretro.abegal.main.ui

import android.os.SystemClock
import com.blankj.utilcode.util.b_2
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.helper.ABConstant
import io.reactivex.n
import io.reactivex.o

/**
 * 清除云存储相关文件
 */
internal object CloudStorageCleaner : o<Int> {
    override fun subscribe(emitter: n<Int>) {
        val cloudStartTime = SystemClock.currentThreadTimeMillis()
        val size = b_2.n(ABConstant.CLOUD_STORAGE_DIR)
        val lenght = b_2.l(ABConstant.CLOUD_STORAGE_DIR)
        val limitSize = 100 * 1024 * 1024 // 100M
        if (lenght > limitSize) {
            val deleteResult = b_2.g(ABConstant.CLOUD_STORAGE_DIR)
            ABLogUtil.LOGI(MainCommonActivity.TAG, " dir lenth : $lenght , size : $size , deleteResult : $deleteResult", false)
        }
        val cloudEndTime = SystemClock.currentThreadTimeMillis()
        ABLogUtil.LOGI(MainCommonActivity.TAG, " dir lenth : $lenght , size : $size  , deleteUsedTime : ${cloudEndTime - cloudStartTime}", false)
        emitter.onComplete()
    }
}
