/*
 * Toggles the checked flag of a tapped ShareAccountBean row in the given adapter and redraws only
 * that row.
 */
package com.ixretro.abegal.main.ui.share

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixretro.abegal.main.ui.share.adapter.ShareAccountAdapter
import com.ixretro.database.data.main.ShareAccountBean

internal class ShareAccountItemClickListener(private val accountAdapter: ShareAccountAdapter) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The click position indexes the adapter's data list directly, so an out-of-range position
        // throws here.
        val accountBean = accountAdapter.data[position] as ShareAccountBean
        accountBean.isChecked = !(accountAdapter.data[position] as ShareAccountBean).isChecked
        val selectCount = accountAdapter.data.count {
            (it as ShareAccountBean).isChecked
        }
        val allCount = accountAdapter.data.size
        // Rebinds just this row so its new check state shows, without refreshing the rest of the
        // list.
        accountAdapter.notifyItemChanged(position)
    }
}
