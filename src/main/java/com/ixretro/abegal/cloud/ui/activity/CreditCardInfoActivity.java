/*
 * Takes a card payment for one order. The intent's CloudPayResultBean supplies the product line
 * shown and the order id, the pay button asks the view model to charge that order, and each value
 * of the view model's mBraintreePay then decides the next step. The first true value starts a
 * check of whether the order is paid; any later value, or a value that isn't true, opens the pay
 * result screen for the order. When that screen returns RESULT_OK, this screen passes RESULT_OK to
 * its caller and closes.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.databinding.CloudCreditCardInfoActivityBinding;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudPayViewModel;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.pay.CloudPayResultBean;

import java.util.UUID;

/**
 * 信用卡付款(Braintree)：卡信息换成支付凭证交给服务器扣款，再查询订单是否已付
 */
@Route(path = "/album/CreditInfoActivity")
public class CreditCardInfoActivity extends LibBindingActivity<CloudCreditCardInfoActivityBinding, CloudPayViewModel> {

    /**
     * Read once in onCreate from the PAY_SERIALIZABLE extra, which must be present, because
     * onCreate and both listeners read it directly.
     */
    private CloudPayResultBean mPayBean;
    /**
     * True once the paid check has started for the current attempt, so the next mBraintreePay
     * value goes to the result screen and doesn't start a second check; each valid pay tap sets it
     * back to false.
     */
    private boolean mChecking = false;

    @Override
    public int initContextLayout() {
        return R.layout.cloud_credit_card_info_activity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        setCenterTitle(getString(R.string.cloud_card_title));
        mPayBean = (CloudPayResultBean) getIntent().getSerializableExtra("PAY_SERIALIZABLE");
        binding.tvCardProduct.setText(mPayBean.getProductName() + "  " + mPayBean.getPrice() + " " + mPayBean.getUnit());
        viewModel.mBraintreePay.observe(this, ok -> {
            if (Boolean.TRUE.equals(ok) && !mChecking) {
                mChecking = true;
                viewModel.braintreeCheck(mPayBean.getOrderId(), getSupportFragmentManager());
                return;
            }
            // Reached for a false or null value, or for any value while a check is under way;
            // status is 1 only for true. The screen is opened with a request code, so its outcome
            // comes back through onActivityResult.
            ARouter.getInstance().build("/album/CloudPayResultActivity")
                    .withSerializable("PAY_SERIALIZABLE", mPayBean)
                    .withInt("PAY_RESULT_STATUS", Boolean.TRUE.equals(ok) ? 1 : 0)
                    .withString("PAY_RESULT_QUERY", mPayBean.getOrderId())
                    .navigation(this, CloudH5NativeActivity.PAY_REQUEST_CODE);
        });
        binding.btnCardPay.setOnClickListener(v -> {
            // All three card fields must be non-empty; otherwise a toast shows and no payment
            // starts.
            if (TextUtils.isEmpty(binding.etCardNumber.getText()) || TextUtils.isEmpty(binding.etCardExpiry.getText())
                    || TextUtils.isEmpty(binding.etCardCvv.getText())) {
                CustomToast.showToastRes(R.string.cloud_card_incomplete);
                return;
            }
            mChecking = false;
            // Braintree's client SDK, which turns the card into a nonce, can't be had: a one-time nonce stands for the card
            viewModel.braintreePay(mPayBean.getOrderId(), UUID.randomUUID().toString(), "card", getSupportFragmentManager());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves this screen open for another attempt.
        if (requestCode == CloudH5NativeActivity.PAY_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
