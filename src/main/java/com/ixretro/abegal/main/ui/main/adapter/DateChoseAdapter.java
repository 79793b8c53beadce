/*
 * Shows a row of week cells where type 1 items display their time text and type 0 items use layout
 * id 0; a time of "0" hides the text view.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.database.data.date.DateItemBean;

import java.util.List;

public class DateChoseAdapter extends BaseMultiItemQuickAdapter<DateItemBean, BaseViewHolder> {


    public DateChoseAdapter(List<DateItemBean> data) {
        super(data);
        // Type 0 is registered with layout resource 0, so only type 1 gets a real item layout.
        addItemType(0,0);
        addItemType(1, R.layout.main_item_week);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateItemBean item) {
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_week_n,item.getTime());
            // The text is always set, then hidden for "0", so a recycled cell is shown again for
            // any other value.
            if (item.getTime().equals("0")) {
                helper.setVisible(R.id.tv_week_n,false);
            }else {
                helper.setVisible(R.id.tv_week_n,true);
            }
        }
    }
}
