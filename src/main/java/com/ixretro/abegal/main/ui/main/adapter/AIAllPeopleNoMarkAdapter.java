/*
 * Binds cards for unmarked people, showing how many times each person appeared and a circular
 * cover. Taps on the mark button and the head image are forwarded through the base adapter's
 * child-click mechanism.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.ai.AIAllPeopleItemBean;

import java.util.List;

public class AIAllPeopleNoMarkAdapter extends LibBaseAdapter<AIAllPeopleItemBean, BaseViewHolder> {

    public AIAllPeopleNoMarkAdapter(List<AIAllPeopleItemBean> list) {
        super(R.layout.main_ai_no_remark_card, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AIAllPeopleItemBean aiAllPeopleItemBean) {
        super.convert(baseViewHolder, aiAllPeopleItemBean);
        TextView tv_to_remark=baseViewHolder.getView(R.id.tv_to_remark);
        // The count text follows the language of the button text already in the layout. "Mark"
        // turns a count of 5 into "5hits", and any other text gives the Chinese form "出现5次".
        if (tv_to_remark.getText().toString().equals("Mark")){
            baseViewHolder.setText(R.id.tv_apear_time,aiAllPeopleItemBean.getCount()+"hits");
        }else{
            baseViewHolder.setText(R.id.tv_apear_time,"出现"+aiAllPeopleItemBean.getCount()+"次");
        }
        ImageView imageView =baseViewHolder.getView(R.id.iv_person_head);
        ABGlideUtil.loadCircleCrop(imageView, aiAllPeopleItemBean.getCover(), R.drawable.ic_cloud_album_normal);
        // Both views report through the same child-click listener, which tells them apart by view
        // id.
        baseViewHolder.addOnClickListener(R.id.tv_to_remark);
        baseViewHolder.addOnClickListener(R.id.iv_person_head);

    }
}
