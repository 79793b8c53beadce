/*
 * Defines the app's single local Room database. The @Database annotation names the twelve entity
 * classes whose tables make up schema version 1, and the abstract obtain methods each return one
 * DAO. getInstance builds the database on first use and returns that same object afterwards. Room
 * supplies the concrete subclass, so callers go through getInstance and the obtain methods rather
 * than constructing anything themselves.
 */
package com.ixretro.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixretro.database.ai.AiPersonDataBean;
import com.ixretro.database.dao.AIPersonInfoDao;
import com.ixretro.database.dao.AddressDao;
import com.ixretro.database.dao.CommandsDao;
import com.ixretro.database.dao.DeviceDao;
import com.ixretro.database.dao.GifUrl;
import com.ixretro.database.dao.MessageDao;
import com.ixretro.database.dao.PushMessageDao;
import com.ixretro.database.dao.PushTokenDao;
import com.ixretro.database.dao.SettingDao;
import com.ixretro.database.dao.TokenDao;
import com.ixretro.database.dao.UserDao;
import com.ixretro.database.dao.WebSocketDao;
import com.ixretro.database.data.ABPushToken;
import com.ixretro.database.data.ABToken;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.data.address.ABAddressBean;
import com.ixretro.database.data.device.ABCommandBean;
import com.ixretro.database.data.gif_url.GifUrlBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.data.push.PushMessageBean;
import com.ixretro.database.data.setting.ABSettingBean;
import com.ixretro.database.data.setting.ABWebSocketBean;

/**
 * 本地数据库. The wrappers call the DAOs on the caller's thread as well as on the database pool,
 * so queries on the main thread are allowed.
 */
@Database(entities = {ABToken.class, ABUser.class, DeviceBean.class, MessageItemBean.class, ABAddressBean.class,
        ABCommandBean.class, ABSettingBean.class, ABPushToken.class, PushMessageBean.class, GifUrlBean.class,
        AiPersonDataBean.class, ABWebSocketBean.class}, version = 1, exportSchema = false)
public abstract class ABDatabase extends RoomDatabase {
    // File name in the app's database directory; changing it opens a separate, empty database file
    // instead of the existing one.
    private static final String DATABASE_NAME = "abegal.db";
    // volatile makes a fully built instance visible to other threads as soon as it is assigned,
    // which the unlocked first check below relies on.
    private static volatile ABDatabase INSTANCE;

    // Double-checked locking: the outer test skips the lock once the instance exists, and the
    // inner test stops two threads that both saw null from building it twice. Only the first
    // call's context matters, and the application context is kept so no Activity is held.
    public static ABDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ABDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), ABDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract TokenDao obtainTokenDao();

    public abstract UserDao obtainUserDao();

    public abstract DeviceDao obtainDeviceDao();

    public abstract MessageDao obtainMessageDao();

    public abstract AddressDao obtainAddressDao();

    public abstract CommandsDao obtainCommandsDao();

    public abstract SettingDao obtainSettingDao();

    public abstract PushTokenDao obtainPushTokenDao();

    public abstract PushMessageDao obtainPushMessageDao();

    public abstract GifUrl obtainGifUrlDao();

    public abstract AIPersonInfoDao obtainAiPersonInfoDao();

    public abstract WebSocketDao obtainWebSocketDao();
}
