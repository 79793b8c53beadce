/*
 * Copies the deviceName and auid string extras of the launching Intent into the matching fields of
 * CloudManageServicePackActivity. This happens when the activity calls ARouter injection from its
 * onCreate, and an absent extra sets its field to null.
 */
package com.ixretro.abegal.cloud.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CloudManageServicePackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CloudManageServicePackActivity substitute = (CloudManageServicePackActivity)target;
    substitute.deviceName = substitute.getIntent().getStringExtra("deviceName");
    substitute.auid = substitute.getIntent().getStringExtra("auid");
  }
}
