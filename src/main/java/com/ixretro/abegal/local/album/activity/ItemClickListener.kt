/*
 * Handles taps on the local album list and ignores header rows. In edit mode a tap toggles the
 * item's checked state and keeps the select-all checkbox in step. Otherwise it opens an image or
 * video preview with a shared-element transition on the cover view. That preview receives the
 * covers of all items sharing the tapped item's timestamp, plus its index among them. The listener
 * reads and writes state owned by the activity: its edit flag, binding and checkbox listener.
 */
package com.ixretro.abegal.local.album.activity

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixretro.abegal.local.R
import com.ixretro.abegal.local.album.adapter.LocalAlbumAdapter
import com.ixretro.abegal.local.album.data.LocalAlbumItemDataBean
import com.ixretro.abegal.local.album.data.LocalAlbumItemSectionBean

internal class ItemClickListener(private val adapter:LocalAlbumAdapter,private val activity:LocalAlbumActivity
) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int) {
        if (position > adapter.data.size || position < 0) return
        val item = adapter.data[position] as LocalAlbumItemSectionBean
        if (item.isHeader) {
            return
        }
        if (activity.mEditModel) {
            // Detaching the listener keeps the programmatic isChecked update below from invoking
            // mChangeListener; it is reattached once the checkbox matches.
            activity.binding.cbAllSelected.setOnCheckedChangeListener(null)
            item.isChecked = !item.isChecked
            // True only when every non-header row is checked, e.g. 4 items with 4 checked gives
            // true, with 3 checked false.
            val isAllChecked = activity.mLocalAlbumAdapter.data.filter {
                (it as LocalAlbumItemSectionBean).isChecked && !it.isHeader
            }.size == activity.mLocalAlbumAdapter.data.filter {
                !(it as LocalAlbumItemSectionBean).isHeader
            }.size

            activity.binding.cbAllSelected.isChecked = isAllChecked
            adapter.notifyItemChanged(position)
            activity.binding.cbAllSelected.setOnCheckedChangeListener(activity.mChangeListener)
        } else {
            val curList: MutableList<String> = ArrayList()
            adapter.data.forEach {
                val currItem = it as LocalAlbumItemSectionBean
                if (currItem.t != null) {
                    // Only items whose timeStamp equals the tapped one's are collected, in adapter
                    // order.
                    if (currItem.timeStamp == item.timeStamp) {
                        curList.add(currItem.t!!.getCover())
                    }
                }
            }
            LocalAlbumActivity.mCurClickCover = item.t!!.getCover()
            // Shadows the parameter; e.g. the second of three items in its group gives "1", passed
            // as a string.
            val position = curList.indexOf(item.t!!.getCover()).toString()
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, Pair<View, String>(view.findViewById(R.id.iv_item_local_album_cover),
                "imagePerview")
            )

            val type = item.t!!.type
            // Any type other than LOCAL_IMAGE opens the video preview.
            ARouter.getInstance().build(
                if (type == LocalAlbumItemDataBean.LOCAL_IMAGE) "/local/ImagePreviewActivity"
                else "/local/VideoPreviewActivity"
            )
                .withStringArrayList("imageArr", curList as ArrayList<String>)
                .withString("position", position)
                .withOptionsCompat(options)
                .navigation(activity)
        }
    }
}
