/*
 * Copies five string extras of the launching Intent into the fields of CloudH5VipActivity, each
 * under the key named in that field's @Autowired annotation. ARouter reaches this inject method
 * when the activity calls ARouter.getInstance().inject(this) in onCreate.
 */
package com.ixretro.abegal.cloud.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CloudH5VipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a CloudH5VipActivity; any other object throws ClassCastException.
    CloudH5VipActivity substitute = (CloudH5VipActivity)target;
    // getStringExtra returns null for an absent key, so a missing extra sets the field to null.
    substitute.mTitle = substitute.getIntent().getStringExtra("Title");
    substitute.mUrl = substitute.getIntent().getStringExtra("Url");
    substitute.mProductId = substitute.getIntent().getStringExtra("PAY_PRODUCT_ID");
    substitute.mAuid = substitute.getIntent().getStringExtra("PAY_AUID");
    substitute.buttonToolbarRight = substitute.getIntent().getStringExtra("ToolbarRight");

  }
}
