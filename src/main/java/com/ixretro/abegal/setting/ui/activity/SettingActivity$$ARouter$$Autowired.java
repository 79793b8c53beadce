/*
 * Fills SettingActivity's device token, device id and upgrade status fields from the launching
 * intent's extras when ARouter injects the activity. Each field is read under its own routing key.
 * A field keeps its preset value when the extras bundle is missing or lacks that key.
 */
package com.ixretro.abegal.setting.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    // getString with a default returns the field's current value when the key is absent, and the
    // outer null check covers intents that carry no extras at all.
    substitute.DEVICETOKEN = substitute.getIntent().getExtras() == null ? substitute.DEVICETOKEN : substitute.getIntent().getExtras().getString("SETTING_DEVICETOKEN", substitute.DEVICETOKEN);
    substitute.DEVICEID = substitute.getIntent().getExtras() == null ? substitute.DEVICEID : substitute.getIntent().getExtras().getString("SETTING_DEVICEID", substitute.DEVICEID);
    substitute.STATUS = substitute.getIntent().getExtras() == null ? substitute.STATUS : substitute.getIntent().getExtras().getString("SETTING_UPGRADE_STATUS", substitute.STATUS);
  }
}
