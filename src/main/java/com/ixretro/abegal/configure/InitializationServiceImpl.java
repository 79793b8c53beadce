/*
 * Registers, under the router path "/service/Initialization", an InitializationService whose
 * initConfigure and init hooks have empty bodies, so calling them has no effect.
 */
package com.ixretro.abegal.configure;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.common.service.InitializationService;

@Route(path = "/service/Initialization")
public class InitializationServiceImpl implements InitializationService {

    @Override
    public void initConfigure(Application application) {
    }

    @Override
    public void init(Context context) {
    }
}
