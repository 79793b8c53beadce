/*
 * Binds selectable person entries into a row that shows an avatar and a label. The first row is
 * always drawn as a fixed "all" entry, whatever its bean holds.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.ai.AIAllPeopleItemBean;

import java.util.List;

public class AISelectedAdapter extends LibBaseAdapter<AIAllPeopleItemBean, BaseViewHolder> {

    public AISelectedAdapter(List<AIAllPeopleItemBean> data) {
        super(R.layout.main_mark_new_person_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AIAllPeopleItemBean bean) {
        super.convert(holder, bean);
        // Position 0 uses a local icon, shows the "all" marker and uses a string resource instead
        // of the bean's cover and label.
        if (holder.getAdapterPosition() == 0) {
            ABGlideUtil.loadLocal((ImageView) holder.getView(R.id.iv_person_head), R.drawable.ic_all);
            holder.setVisible(R.id.tv_all, true);
            holder.setText(R.id.tv_mark_name, CommonUtils.getContext().getString(R.string.ai_chose_all));
        } else {
            ABGlideUtil.loadCircleCrop((ImageView) holder.getView(R.id.iv_person_head), bean.getCover(), R.drawable.ic_avatar_logged);
            holder.setVisible(R.id.tv_all, false);
            holder.setText(R.id.tv_mark_name, bean.getLabel());
        }

        // The ll_iv_bg view is shown only for checked items and acts as the selection highlight.
        if (bean.isChecked()) {
            holder.setGone(R.id.ll_iv_bg, true);
        } else {
            holder.setGone(R.id.ll_iv_bg, false);
        }
        // The layout is shared with the similarity list, so the similarity text is hidden here.
        holder.setGone(R.id.tv_similarity, false);
        holder.addOnClickListener(R.id.iv_person_head);
    }
}
