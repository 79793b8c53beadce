/*
 * Renders each managed service package as its product name plus a status badge. The
 * servicePackageStatus string is first mapped to a code: VALID 0, NOT_EFFECTIVE 1, INVALID 2,
 * INVISIBLE 3, anything else -1. A second switch then turns that code into the badge text, text
 * colour and background drawable.
 */
package com.ixretro.abegal.cloud.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.data.ManageServiceBean;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBaseAdapter;

import java.util.List;

public class CloudManageServiceAdapter extends LibBaseAdapter<ManageServiceBean, BaseViewHolder> {


    public CloudManageServiceAdapter(@Nullable List<ManageServiceBean> data) {
        super(R.layout.cloud_bind_manage_service_rc_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ManageServiceBean item) {
        super.convert(holder, item);
        holder.setText(R.id.tv_service_name, item.getProductName());
        String dateTime = ABTimeUtil.millis2String(item.getCreateDate(), "yyyy-MM-dd") + "-" + ABTimeUtil.millis2String(item.getEndDate(), "yyyy-MM-dd");
        String servicePackageStatus = item.getServicePackageStatus();
        int invaild;
        // Switching on a String calls its hashCode, so a null status throws NullPointerException;
        // an unknown non-null value gets -1.
        switch (servicePackageStatus) {
            case "VALID":
                invaild = 0;
                break;
            case "NOT_EFFECTIVE":
                invaild = 1;
                break;
            case "INVALID":
                invaild = 2;
                break;
            case "INVISIBLE":
                invaild = 3;
                break;
            default:
                invaild = -1;
        }
        // Codes 0 to 2 each set text, colour and background, so a recycled row is fully restyled.
        // For example, "NOT_EFFECTIVE" gives 1, which is a white label on bg_round_invalid.
        switch (invaild) {
            case 0:
                holder.setText(R.id.tv_service_state, "生效中");
                holder.setTextColor(R.id.tv_service_state, Color.parseColor("#FFFFFF"));
                holder.setBackgroundRes(R.id.tv_service_state, R.drawable.bg_round_valid);
                break;
            case 1:
                holder.setText(R.id.tv_service_state, "未生效");
                holder.setTextColor(R.id.tv_service_state, Color.parseColor("#FFFFFF"));
                holder.setBackgroundRes(R.id.tv_service_state, R.drawable.bg_round_invalid);
                break;
            case 2:
                holder.setText(R.id.tv_service_state, "已失效");
                holder.setTextColor(R.id.tv_service_state, Color.parseColor("#EBEBEB"));
                holder.setBackgroundRes(R.id.tv_service_state, R.drawable.bg_round_valid_not_effective);
                break;
            // INVISIBLE and unknown codes share this branch: empty text and background resource 0,
            // which removes the badge background.
            case 3:
            default:
                holder.setText(R.id.tv_service_state, "");
                holder.setBackgroundRes(R.id.tv_service_state, 0);
                break;
        }

    }
}
