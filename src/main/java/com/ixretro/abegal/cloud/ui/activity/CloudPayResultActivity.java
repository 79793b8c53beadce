/*
 * Shows the outcome of one cloud plan payment from the values routed into it and reports it back
 * to the caller. Status 1 selects the paid image and text, and any other value the unpaid ones.
 * The button closes the screen with RESULT_OK when paid and RESULT_CANCELED otherwise, which the
 * purchase screen turns into closing or staying.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.databinding.CloudPayResultActivityBinding;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.database.data.pay.CloudPayResultBean;

/**
 * 支付结果：订单已付(PAY_RESULT_STATUS 1)或未付，完成时已付的结果回到购买页
 */
@Route(path = "/album/CloudPayResultActivity")
public class CloudPayResultActivity extends LibBindingActivity<CloudPayResultActivityBinding, LibViewModel> {

    @Autowired(name = "PAY_SERIALIZABLE")
    CloudPayResultBean mPayBean;
    @Autowired(name = "PAY_RESULT_STATUS")
    int mStatus;
    @Autowired(name = "PAY_RESULT_QUERY")
    String mQuery;

    @Override
    public int initContextLayout() {
        return R.layout.cloud_pay_result_activity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before mStatus, mPayBean and mQuery are read below.
        ARouter.getInstance().inject(this);
        initToolBar();
        setCenterTitle(getString(R.string.cloud_pay_result_title));
        // Only exactly 1 counts as paid, so a missing status (0) shows as unpaid.
        boolean paid = mStatus == 1;
        binding.ivPayResult.setImageResource(paid ? R.drawable.bg_round_valid : R.drawable.bg_round_invalid);
        binding.tvPayResult.setText(paid ? R.string.cloud_pay_success : R.string.cloud_pay_unpaid);
        // Without a bean, the product line keeps its layout text. Otherwise it reads name, two
        // spaces, price, one space and unit.
        if (mPayBean != null) {
            binding.tvPayProduct.setText(mPayBean.getProductName() + "  " + mPayBean.getPrice() + " " + mPayBean.getUnit());
        }
        // mQuery fills the placeholder in the cloud_pay_order format string.
        binding.tvPayOrder.setText(getString(R.string.cloud_pay_order, mQuery));
        binding.btnPayResult.setOnClickListener(v -> {
            // Sends only a result code, with no data. Leaving with the back key skips this and
            // gives the caller RESULT_CANCELED.
            setResult(paid ? RESULT_OK : RESULT_CANCELED);
            finish();
        });
    }
}
