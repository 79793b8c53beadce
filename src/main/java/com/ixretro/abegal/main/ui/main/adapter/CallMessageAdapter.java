/*
 * Shows each call message's content text in a row whose layout is chosen by the caller.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.main.CallMessageBean;

import java.util.List;

public class CallMessageAdapter extends LibBaseAdapter<CallMessageBean, BaseViewHolder> {
    /**
     * Unlike the other adapters here, the layout resource comes from the caller.
     */
    public CallMessageAdapter(int layoutResId, @Nullable List<CallMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallMessageBean bean) {
        super.convert(helper, bean);
        helper.setText(R.id.tv_call_message_conent, bean.getContent());
    }
}
