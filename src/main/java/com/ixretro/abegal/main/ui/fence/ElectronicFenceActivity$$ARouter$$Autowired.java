/*
 * Copies launch Intent extras into an ElectronicFenceActivity for ARouter autowiring. inject casts
 * the target, fetches the SerializationService from ARouter, then stores six string extras under
 * keys that match the field names.
 */
package com.ixretro.abegal.main.ui.fence;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ElectronicFenceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ElectronicFenceActivity substitute = (ElectronicFenceActivity)target;
    substitute.Cs_did = substitute.getIntent().getStringExtra("Cs_did");
    substitute.UserId = substitute.getIntent().getStringExtra("UserId");
    substitute.InitStr = substitute.getIntent().getStringExtra("InitStr");
    substitute.DEVICETOKEN = substitute.getIntent().getStringExtra("DEVICETOKEN");
    substitute.Baby_FenceCoordinates = substitute.getIntent().getStringExtra("Baby_FenceCoordinates");
    substitute.DEVICEID = substitute.getIntent().getStringExtra("DEVICEID");
    // An absent SWRG extra leaves the field at its current value, while absent string extras
    // become null.
    substitute.SWRG = substitute.getIntent().getIntExtra("SWRG", substitute.SWRG);
  }
}
