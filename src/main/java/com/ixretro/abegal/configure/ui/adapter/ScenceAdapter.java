/*
 * Binds scene items into rows of configure_item_scene, styling each row by whether the item is
 * checked. A checked row gets the selected icon, white bold text and a theme-colored card. An
 * unchecked row gets the unselected icon, black regular text and a white card.
 */
package com.ixretro.abegal.configure.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.configure.R;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.configure.ScenceItemBean;

import java.util.List;

/**
 * <p>
 * 说明: 设置情景适配器
 * </p>
 */
public class ScenceAdapter extends LibBaseAdapter<ScenceItemBean, BaseViewHolder> {

    public ScenceAdapter(@Nullable List<ScenceItemBean> data) {
        // The row layout is fixed here; data may be null.
        super(R.layout.configure_item_scene, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenceItemBean item) {

        // The icon is picked from the item's checked flag, so toggling the flag and rebinding
        // switches the icon.
        helper.setImageResource(R.id.iv_configure_scene_icon, item.isChecked() ? item.getSelectedIcon() : item.getUnSelectedIcon());
        helper.setText(R.id.tv_configure_scene_name, item.getName());
        TextView textView = (TextView) helper.getView(R.id.tv_configure_scene_name);
        CardView cardView = (CardView) helper.getView(R.id.cv_configure_scene_name);

        // Both branches set the text color, boldness and card color, because row views are reused.
        // A style set only for checked items would stay on an unchecked item that reuses the same
        // view.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_configure_scene_name, ABResourcesUtil.getColor(R.color.colorWrite));
            textView.getPaint().setFakeBoldText(true);
            cardView.setCardBackgroundColor(ABResourcesUtil.getColor(R.color.colorTheme));
        } else {
            helper.setTextColor(R.id.tv_configure_scene_name, ABResourcesUtil.getColor(R.color.colorBlack));
            textView.getPaint().setFakeBoldText(false);
            cardView.setCardBackgroundColor(ABResourcesUtil.getColor(R.color.colorWhite));
        }

    }
}
