package com.ixretro.abegal.main.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.main.MainMenuItemBean;

import java.util.List;

public class MainMenuAdapter extends LibBaseAdapter<MainMenuItemBean, BaseViewHolder> {


    public MainMenuAdapter(int layoutResId, @Nullable List<MainMenuItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainMenuItemBean itemBean) {
        TextView mTvMainItemMenuTitle = helper.getView(R.id.tv_main_item_menu_title);

        mTvMainItemMenuTitle.setText(itemBean.getTitle());

        TextView mTvMainItemMsgNum = helper.getView(R.id.tv_main_item_menu_message_num);
        helper.setImageResource(R.id.iv_main_item_menu_icon, itemBean.getCheckedIcon());

        if (TextUtils.isEmpty(itemBean.getMessageNum())) {
            mTvMainItemMsgNum.setVisibility(View.GONE);
        } else {
            if (itemBean.getValueType() == 0) {
                int nums = Integer.parseInt(itemBean.getMessageNum());

                if (nums == 0) {
                    mTvMainItemMsgNum.setVisibility(View.GONE);
                } else {
                    mTvMainItemMsgNum.setVisibility(View.GONE);

                    if (nums >= 99) {
                        mTvMainItemMsgNum.setText("99+");
                    } else {
                        mTvMainItemMsgNum.setText(String.valueOf(itemBean.getMessageNum()));
                    }
                }
            } else if (itemBean.getValueType() == 1) {
                mTvMainItemMsgNum.setVisibility(View.VISIBLE);

                mTvMainItemMsgNum.setText(String.valueOf(itemBean.getMessageNum()));
            }else {
                mTvMainItemMsgNum.setVisibility(View.GONE);
            }
        }

    }
}
