/*
 * Fills CloudPayResultActivity's routed fields from its intent: the order bean from a Serializable
 * extra, the status int and the query string. When the status extra is missing, mStatus keeps its
 * current value, 0 by default, which the screen treats as unpaid.
 */
package com.ixretro.abegal.cloud.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixretro.database.data.pay.CloudPayResultBean;

public class CloudPayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CloudPayResultActivity substitute = (CloudPayResultActivity)target;
    substitute.mPayBean = (CloudPayResultBean) substitute.getIntent().getSerializableExtra("PAY_SERIALIZABLE");
    substitute.mStatus = substitute.getIntent().getIntExtra("PAY_RESULT_STATUS", substitute.mStatus);
    substitute.mQuery = substitute.getIntent().getStringExtra("PAY_RESULT_QUERY");
  }
}
