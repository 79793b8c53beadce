/*
 * Fills each row of the address_manager_item layout from an ABAddressBean, showing the city, the
 * detail line, a postal code label and a checkbox for selection. One shared edit-mode flag
 * controls whether the checkboxes are visible, and changing it redraws every row.
 */
package com.ixretro.abegal.address.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.address.R;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.address.ABAddressBean;

import java.util.List;

public class AddressManagerAdapter extends LibBaseAdapter<ABAddressBean, BaseViewHolder> {

    /**
     * Defaults to false, so rows are first drawn with their checkboxes hidden.
     */
    boolean mEditModel = false;

    public AddressManagerAdapter(@Nullable List<ABAddressBean> data) {
        super(R.layout.address_manager_item, data);
    }


    public void setEditModel(boolean editModel){
        mEditModel = editModel;
        // A full data-set refresh is needed because the flag affects every row, and each row picks
        // up the new visibility only when convert runs for it again.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ABAddressBean item) {

        // Registers the edit icon so that taps on it reach the adapter's child-click listener and
        // not only the row click.
        helper.addOnClickListener(R.id.iv_address_manager_item_edit);
        CheckBox cbChecked = helper.getView(R.id.cb_address_manager_item_checked);
        cbChecked.setVisibility(mEditModel ? View.VISIBLE :View.GONE);
        helper.setGone(R.id.tv_address_manager_item_zipcode, !TextUtils.isEmpty(item.getPostalCode()));
        // The label reads as the localized postal-code string, then " : ", then the code taken
        // from the item.
        helper.setText(R.id.tv_address_manager_item_zipcode,
                ABResourcesUtil.getString(R.string.address_postal_code) + " : " + item.getPostalCode());
        // The checked state is set on every bind from the item, because row views are reused and
        // would otherwise keep another item's state.
        cbChecked.setChecked(item.isChecked());
        helper.setText(R.id.tv_address_manager_item_city, item.getCity());
        helper.setText(R.id.tv_address_manager_item_detail, item.getDetail());
    }
}
