package com.ixretro.abegal.main;

import com.ixretro.abegal.LibApplication;
import com.ixretro.abegal.main.receiver.PushMessageHandler;
import com.umeng.message.PushAgent;

public class MainApplication extends LibApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        PushAgent.getInstance(this).setMessageHandler(new PushMessageHandler());
    }
}
