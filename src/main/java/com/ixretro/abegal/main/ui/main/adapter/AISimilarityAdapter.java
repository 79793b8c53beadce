/*
 * Binds people matches into the same row layout used for selection, showing avatar, label and a
 * similarity percentage. The checked flag drives the highlight and the selected state of the
 * percentage text. Avatar taps reach the caller through the adapter's child-click listener.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.ai.AISimilarityDataBean;

import java.util.List;

public class AISimilarityAdapter extends LibBaseAdapter<AISimilarityDataBean, BaseViewHolder> {

    public AISimilarityAdapter(List<AISimilarityDataBean> data) {
        super(R.layout.main_mark_new_person_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AISimilarityDataBean bean) {
        ABLogUtil.LOGI("AISimilarityAdapter", "holder.getAdapterPosition();" + holder.getAdapterPosition(), false);
        ABGlideUtil.loadCircleCrop((ImageView) holder.getView(R.id.iv_person_head), bean.getCover(), R.drawable.ic_avatar_logged);
        String similar = CommonUtils.getContext().getString(R.string.ai_similar_p);
        // The fraction is truncated, not rounded: a similarity of 0.876 becomes 87.6, then 87,
        // giving "87%".
        String percent = ((int) (bean.getSimilarity() * 100.0)) + "%";
        // When the localized resource is not the literal "similar", a fixed literal label is put
        // in front of the percentage.
        if (!"similar".equals(similar)) {
            percent = "相似度" + percent;
        }
        holder.setText(R.id.tv_similarity, percent);
        holder.setText(R.id.tv_mark_name, bean.getLabel());
        if (bean.isChecked()) {
            ABLogUtil.LOGI("AISimilarityAdapter", "isChecked=true" + holder.getAdapterPosition(), false);
            holder.setGone(R.id.ll_iv_bg, true);
            // Setting the selected state lets the text view's selector style the percentage of the
            // checked item.
            holder.getView(R.id.tv_similarity).setSelected(true);
        } else {
            ABLogUtil.LOGI("AISimilarityAdapter", "isChecked=fale" + holder.getAdapterPosition(), false);
            holder.setGone(R.id.ll_iv_bg, false);
            holder.getView(R.id.tv_similarity).setSelected(false);
        }
        holder.addOnClickListener(R.id.iv_person_head);
    }
}
