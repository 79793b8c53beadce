/*
 * Copies intent extras into a PassWordOrVerifiableCodeActivity's fields when ARouter injects it.
 * Type keeps the field's current value when the extra is absent, while the string extras are read
 * with no fallback.
 */
package com.ixretro.abegal.login.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PassWordOrVerifiableCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches the router's serialization service; the reads below touch only int and string extras
    // and never use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PassWordOrVerifiableCodeActivity substitute = (PassWordOrVerifiableCodeActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("Type", substitute.mType);
    substitute.mMobile = substitute.getIntent().getStringExtra("Mobile");
    substitute.mEmail = substitute.getIntent().getStringExtra("Email");
    substitute.mCountryNum = substitute.getIntent().getStringExtra("CountryNum");
    substitute.setPassWordType = substitute.getIntent().getStringExtra("setPassWordType");
  }
}
