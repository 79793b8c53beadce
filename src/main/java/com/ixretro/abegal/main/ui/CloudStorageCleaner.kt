/*
 * RxJava source that empties the cloud storage directory when its length exceeds 100 MiB, logs the
 * result and elapsed time, then completes without emitting.
 */
package com.ixretro.abegal.main.ui

import android.os.SystemClock
import com.blankj.utilcode.util.FileUtils
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.helper.ABConstant
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 清除云存储相关文件
 */
internal object CloudStorageCleaner : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        // Thread CPU time, so the logged duration excludes time blocked on disk I/O.
        val cloudStartTime = SystemClock.currentThreadTimeMillis()
        val size = FileUtils.getSize(ABConstant.CLOUD_STORAGE_DIR)
        val lenght = FileUtils.getLength(ABConstant.CLOUD_STORAGE_DIR)
        val limitSize = 100 * 1024 * 1024 // 100M
        // The limit is 104,857,600 bytes; a directory of exactly that length is not above it, so
        // nothing is deleted.
        if (lenght > limitSize) {
            val deleteResult = FileUtils.deleteAllInDir(ABConstant.CLOUD_STORAGE_DIR)
            ABLogUtil.LOGI(MainCommonActivity.TAG, " dir lenth : $lenght , size : $size , deleteResult : $deleteResult", false)
        }
        val cloudEndTime = SystemClock.currentThreadTimeMillis()
        ABLogUtil.LOGI(MainCommonActivity.TAG, " dir lenth : $lenght , size : $size  , deleteUsedTime : ${cloudEndTime - cloudStartTime}", false)
        emitter.onComplete()
    }
}
