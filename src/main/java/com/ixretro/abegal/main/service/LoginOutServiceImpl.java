/*
 * Logout cleanup reached through the ARouter path /main/LoginOutService: execute disconnects and
 * releases the socket manager, blanks BEFORE_WIFINAME in the APPCONFIGURE preferences, and clears
 * all stored database data.
 */
package com.ixretro.abegal.main.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.ixretro.common.service.LoginOutService;
import com.ixretro.database.wrapper.ABDataBaseWrapper;
import com.ixretro.socket.SocketManager;

@Route(path = "/main/LoginOutService")
public class LoginOutServiceImpl implements LoginOutService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void execute() {
        SocketManager.getInstance().disconnect();
        SocketManager.getInstance().release();
        SPUtils.getInstance("APPCONFIGURE").put("BEFORE_WIFINAME","");
        ABDataBaseWrapper.clearAll();
    }
}
