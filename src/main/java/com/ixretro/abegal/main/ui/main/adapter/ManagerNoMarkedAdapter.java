/*
 * Shows people entries as round avatars with a check mark reflecting each entry's checked state,
 * and reports avatar taps as child clicks.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.ai.AIAllPeopleItemBean;

import java.util.List;

public class ManagerNoMarkedAdapter extends LibBaseAdapter<AIAllPeopleItemBean, BaseViewHolder> {

    public ManagerNoMarkedAdapter(List<AIAllPeopleItemBean> data) {
        super(R.layout.main_item_manager_no_mark, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AIAllPeopleItemBean item) {
        super.convert(helper, item);
       // Both branches set the state, so recycled views never keep a previous item's selection.
       if(item.isChecked()){
       helper.getView(R.id.iv_check).setSelected(true);
       }else{
       helper.getView(R.id.iv_check).setSelected(false);
       }
        ABLogUtil.LOGI("isSelected", "是否选中" +item.isChecked(), false);
        ABGlideUtil.loadCircleCrop((ImageView) helper.getView(R.id.iv_header), item.getCover(), R.drawable.ic_avatar_logged);
       // Routes avatar taps to the adapter's child click listener, where the host handles them by
       // position.
       helper.addOnClickListener(R.id.iv_header);

}
}
