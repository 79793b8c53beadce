/*
 * Binds each message-strategy entry to a row with a title and a switch, and keeps the two in step:
 * binding sets the switch from the bean's checked flag, and toggling the switch writes the new
 * state back into that same bean.
 */
package com.ixretro.abegal.setting.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.setting.R;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.setting.ABMessageStrategyItemBean;

import java.util.List;

public class MessageStrategyAdapter extends LibBaseAdapter<ABMessageStrategyItemBean, BaseViewHolder> {

    public MessageStrategyAdapter(@Nullable List<ABMessageStrategyItemBean> data) {
        super(R.layout.setting_message_strategy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ABMessageStrategyItemBean item) {
        // Registering the switch lets the adapter's item-child click listener hear taps on it. The
        // checked listener is swapped in before setChecked at the end, so a recycled switch never
        // fires a listener still tied to a different bean.
        helper.addOnClickListener(R.id.sc_setting_message_strategy_item_switch);
        ((SwitchCompat) helper.getView(R.id.sc_setting_message_strategy_item_switch)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            item.setChecked(isChecked);
        });

        helper.setText(R.id.tv_setting_message_strategy_item_title, item.getTitle());
        ((SwitchCompat) helper.getView(R.id.sc_setting_message_strategy_item_switch)).setChecked(item.isChecked());
    }


}
