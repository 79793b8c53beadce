package com.ixretro.abegal.main;

import com.ixretro.abegal.LibApplication;

public class MainApplication extends LibApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
