/*
 * Fills the three String fields of CloudH5NativeActivity from its launching intent's extras when
 * ARouter injects the activity; a missing extra leaves its field null.
 */
package com.ixretro.abegal.cloud.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CloudH5NativeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CloudH5NativeActivity substitute = (CloudH5NativeActivity)target;
    substitute.mIsNewDevice = substitute.getIntent().getStringExtra("IS_NEW_DEVICE");
    substitute.mProductId = substitute.getIntent().getStringExtra("PAY_PRODUCT_ID");
    substitute.mAuid = substitute.getIntent().getStringExtra("PAY_AUID");
  }
}
