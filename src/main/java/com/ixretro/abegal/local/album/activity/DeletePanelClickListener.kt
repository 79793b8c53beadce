/*
 * Deletes the album entries the user has checked, after asking for confirmation. The click
 * collects the checked entries from the adapter and shows a toast when there are none. Otherwise
 * it opens an ABTipsDialog. Confirming removes the checked items from the image or video list and
 * deletes their cover files on the file thread pool. The main thread then toggles edit mode and
 * resets the select-all checkbox. All state it reads and changes lives in the LocalAlbumActivity
 * passed in.
 */
package com.ixretro.abegal.local.album.activity

import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.ixretro.abegal.local.R
import com.ixretro.abegal.local.album.data.LocalAlbumItemSectionBean
import com.ixretro.abegal.utils.ABThreadPoolUtil
import com.ixretro.core.widget.dialog.ABTipsDialog
import com.ixretro.core.widget.toast.CustomToast
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

internal class DeletePanelClickListener(private val activity:LocalAlbumActivity) : View.OnClickListener{
    override fun onClick(view: View?) {
        // Every adapter item is cast to LocalAlbumItemSectionBean, so an item of another type
        // would throw ClassCastException; unchecks holds the entries whose isChecked is true.
        val unchecks = activity.mLocalAlbumAdapter.data
            .filter { (it as LocalAlbumItemSectionBean).isChecked
            }
        if (unchecks.isEmpty() || unchecks.isEmpty()) {
            CustomToast.showToastResource(R.string.no_choose)
            return
        } else {
            val builder = ABTipsDialog.Builder().apply {
                setConfirmText(R.string.confirm)
                setCancelText(R.string.cancel)
                setTitle(R.string.confirm_delete)
                setMessage(activity.getString(R.string.local_album_delete_tips))
                setPositiveListener {
                    activity.showDialog()
                    // The block runs on the executor from ABThreadPoolUtil.getFile() and emits a
                    // single 0 only as a signal for the main-thread block below.
                    Observable.create(ObservableOnSubscribe<Int> { emitter ->
                        // Remove the checked entries from the list of the current media type
                        val beans = if (activity.FILE_PREFIX == ".mp4") {
                            activity.mVideoBeans!!
                        } else {
                            activity.mImageBeans!!
                        }
                        // Filtering into a separate list first lets the loop remove items from
                        // beans without changing the collection being iterated.
                        val checkedBeans = beans.filter { (it as LocalAlbumItemSectionBean).isChecked }
                        checkedBeans.forEach { item ->
                            beans.remove(item)
                            // An entry whose t or cover is null is only dropped from the list, and
                            // no file is touched.
                            val cover = (item as LocalAlbumItemSectionBean).t?.getCover()
                            cover?.let {
                                FileUtils.delete(it)
                                activity.notifySystemAlbum(it)
                            }
                        }
                        emitter.onNext(0)
                    })
                        .subscribeOn(Schedulers.from(ABThreadPoolUtil.getFile()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<Int> {
                            // Runs on the main thread only after the background block has emitted,
                            // so every removal and file deletion is finished before the UI is
                            // reset.
                            activity.toggleEditModel(!activity.mEditModel,isNotify = false)
                            activity.obtainLocalImageAndVideoSource()
                            activity.binding.cbAllSelected.setText(R.string.select_all)
                            // The listener is detached while isChecked is reset, so
                            // mChangeListener does not react to this change in code, and is
                            // attached again afterwards.
                            activity.binding.cbAllSelected.setOnCheckedChangeListener(null)
                            activity.binding.cbAllSelected.isChecked = false
                            activity.binding.cbAllSelected.setOnCheckedChangeListener(
                                activity.mChangeListener)
                        })
                }
                // Cancelling runs no action of its own.
                setNegativeListener { }
            }
            // The dialog is shown through the activity's fragment manager, with the activity's
            // class name as its tag.
            builder.build(
                R.drawable.bg_theme_stroke,
                R.color.setting_line_press_color,
                R.drawable.bg_tips_confirm
            ).show(
                activity.supportFragmentManager,
                activity.javaClass.name
            )
        }
    }

}
