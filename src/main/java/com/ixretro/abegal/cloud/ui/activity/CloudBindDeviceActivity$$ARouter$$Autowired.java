/*
 * Copies the "serveName" and "setId" string extras from the launching Intent onto the matching
 * fields of CloudBindDeviceActivity.
 */
package com.ixretro.abegal.cloud.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CloudBindDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CloudBindDeviceActivity substitute = (CloudBindDeviceActivity)target;
    // getStringExtra returns null for an absent key, so a missing extra leaves the field null.
    substitute.serveName = substitute.getIntent().getStringExtra("serveName");
    substitute.setId = substitute.getIntent().getStringExtra("setId");
  }
}
