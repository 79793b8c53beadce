/*
 * Sets UpdateDeviceNameActivity's assignmentId from the launching intent's "assignmentId" extra
 * when ARouter injects the activity.
 */
package com.ixretro.abegal.setting.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateDeviceNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateDeviceNameActivity substitute = (UpdateDeviceNameActivity)target;
    // getStringExtra yields null when the extra is absent, which replaces the field's empty-string
    // preset.
    substitute.assignmentId = substitute.getIntent().getStringExtra("assignmentId");
  }
}
