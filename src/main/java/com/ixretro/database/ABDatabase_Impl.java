/*
 * Supplies the concrete ABDatabase: it creates the twelve tables on a new file, checks an existing
 * file's tables against the expected columns, tells Room which tables to watch for writes, and
 * hands out twelve lazily built DAO objects. Room drives the delegate returned by
 * createOpenDelegate, calling createAllTables on a fresh file, onOpen on every open, and
 * onPreMigrate and onValidateSchema around migrations. The CREATE TABLE strings, the validation
 * maps, the table lists in createInvalidationTracker and clearAllTables, and the identity hash all
 * describe the same schema. Editing any one of them alone makes opening, observing or clearing
 * disagree with the rest.
 */
package com.ixretro.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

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
import com.ixretro.database.dao.AIPersonInfoDao_Impl;
import com.ixretro.database.dao.AddressDao_Impl;
import com.ixretro.database.dao.CommandsDao_Impl;
import com.ixretro.database.dao.DeviceDao_Impl;
import com.ixretro.database.dao.GifUrl_Impl;
import com.ixretro.database.dao.MessageDao_Impl;
import com.ixretro.database.dao.PushMessageDao_Impl;
import com.ixretro.database.dao.PushTokenDao_Impl;
import com.ixretro.database.dao.SettingDao_Impl;
import com.ixretro.database.dao.TokenDao_Impl;
import com.ixretro.database.dao.UserDao_Impl;
import com.ixretro.database.dao.WebSocketDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Room.databaseBuilder in ABDatabase.getInstance instantiates this subclass; it implements every
 * abstract obtain method and the hooks RoomDatabase needs to create, check and track the schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ABDatabase_Impl extends ABDatabase {
  // Kotlin's lazy with no mode argument synchronizes the first getValue, so this DAO is
  // constructed once, on first request, even if several threads ask at the same moment, and that
  // same object is returned from then on. Each DAO is given this database instance. Adding a DAO
  // means a field like this, an abstract method in ABDatabase and a matching override below.
  private final Lazy<TokenDao> _tokenDao = LazyKt.lazy(() -> {
    return new TokenDao_Impl(this);
  });

  private final Lazy<UserDao> _userDao = LazyKt.lazy(() -> {
    return new UserDao_Impl(this);
  });

  private final Lazy<DeviceDao> _deviceDao = LazyKt.lazy(() -> {
    return new DeviceDao_Impl(this);
  });

  private final Lazy<MessageDao> _messageDao = LazyKt.lazy(() -> {
    return new MessageDao_Impl(this);
  });

  private final Lazy<AddressDao> _addressDao = LazyKt.lazy(() -> {
    return new AddressDao_Impl(this);
  });

  private final Lazy<CommandsDao> _commandsDao = LazyKt.lazy(() -> {
    return new CommandsDao_Impl(this);
  });

  private final Lazy<SettingDao> _settingDao = LazyKt.lazy(() -> {
    return new SettingDao_Impl(this);
  });

  private final Lazy<PushTokenDao> _pushTokenDao = LazyKt.lazy(() -> {
    return new PushTokenDao_Impl(this);
  });

  private final Lazy<PushMessageDao> _pushMessageDao = LazyKt.lazy(() -> {
    return new PushMessageDao_Impl(this);
  });

  // Backs obtainGifUrlDao; the DAO interface here is named GifUrl rather than ending in Dao, so
  // search for that name when tracing its queries.
  private final Lazy<GifUrl> _gifUrl = LazyKt.lazy(() -> {
    return new GifUrl_Impl(this);
  });

  private final Lazy<AIPersonInfoDao> _aIPersonInfoDao = LazyKt.lazy(() -> {
    return new AIPersonInfoDao_Impl(this);
  });

  // Last of the twelve DAO fields; none of them is built until its obtain method is first called,
  // so an app that never touches websocket data never constructs this one.
  private final Lazy<WebSocketDao> _webSocketDao = LazyKt.lazy(() -> {
    return new WebSocketDao_Impl(this);
  });

  // The delegate built here holds all schema SQL and the checks Room runs when it opens the file,
  // so it must be in place before any DAO query reaches a table.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version and must equal the version in ABDatabase's
    // @Database annotation (1). The two hash strings are compared with the value stored in
    // room_master_table when an existing file opens; if they differ while the version is
    // unchanged, Room refuses to open the file rather than query an unknown layout. They must also
    // equal the hash createAllTables writes.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "ba318b1ff76959a398fedaabca19a35a", "ba318b1ff76959a398fedaabca19a35a") {
      // Runs on a brand-new database file. Every statement uses IF NOT EXISTS, so running it where
      // a table already exists leaves that table and its rows untouched rather than failing.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // userid is the integer key and AuthToken may be null; the key allows one row per userid,
        // so a second insert with the same userid meets the primary key constraint and the outcome
        // depends on the DAO's conflict strategy.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `token` (`userid` INTEGER NOT NULL, `AuthToken` TEXT, PRIMARY KEY(`userid`))");
        // Here userid is TEXT, while in token it is INTEGER; each table declares and is checked
        // against its own type, so the same column name can differ between tables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`userid` TEXT NOT NULL, `token` TEXT, `name` TEXT, `nickname` TEXT, `email` TEXT, `mobile` TEXT, `imageUrl` TEXT, `passwd` TEXT, `role` TEXT, `logchannel` TEXT, PRIMARY KEY(`userid`))");
        // Fifty-five TEXT columns with only id NOT NULL, so every other field may be stored as
        // null. The names must match the 55 entries of the device validation map exactly, though
        // their order is not compared because that map is a HashMap.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `device` (`id` TEXT NOT NULL, `token` TEXT, `deviceCreatedDate` TEXT, `deviceId` TEXT, `assetId` TEXT, `status` TEXT, `activeDate` TEXT, `releasedDate` TEXT, `deviceInfoId` TEXT, `deveiceInfotoken` TEXT, `deviveInfoCreatedDate` TEXT, `w` TEXT, `h` TEXT, `cs_did` TEXT, `cs_key` TEXT, `cs_pk` TEXT, `cs_is_app` TEXT, `dev_conf_invalid` TEXT, `dev_info` TEXT, `dev_conf` TEXT, `deviceupdatedDate` TEXT, `deviceTypeId` TEXT, `deviceAssignmentId` TEXT, `deviceTypeInfoId` TEXT, `deviceTypeToken` TEXT, `deviceTypeName` TEXT, `icon` TEXT, `imageUrl` TEXT, `backgroundColor` TEXT, `foregroundColor` TEXT, `borderColor` TEXT, `dynamic_conf` TEXT, `all_cfg` TEXT, `quick_setting` TEXT, `default_cfg` TEXT, `containerPolicy` TEXT, `createdDate` TEXT, `updatedDate` TEXT, `description` TEXT, `comments` TEXT, `asseInfoId` TEXT, `assetTypeId` TEXT, `role` TEXT, `name` TEXT, `mobile` TEXT, `asseCreatedDate` TEXT, `asseImageUrl` TEXT, `devicetoken` TEXT, `assetName` TEXT, `assetImageUrl` TEXT, `address` TEXT, `mine` TEXT, `deviceName` TEXT, `default_timezone` TEXT, `addressid` TEXT, PRIMARY KEY(`id`))");
        // id is the key even though type is listed first. status, triggeredDate and video_length
        // are INTEGER NOT NULL with no default, so a row written without any of them violates the
        // constraint.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cacheMessage` (`type` TEXT, `id` TEXT NOT NULL, `eventType` TEXT, `deviceId` TEXT, `deviceAssignmentId` TEXT, `customerId` TEXT, `areaId` TEXT, `assetId` TEXT, `eventDate` TEXT, `receivedDate` TEXT, `status` INTEGER NOT NULL, `source` TEXT, `level` TEXT, `message` TEXT, `previewPath` TEXT, `triggeredDate` INTEGER NOT NULL, `lables` TEXT, `someInfoBeanList` TEXT, `alternateId` TEXT, `userImageUrl` TEXT, `shareToken` TEXT, `username` TEXT, `nickName` TEXT, `deviceName` TEXT, `shareStatus` TEXT, `image_1` TEXT, `recfile` TEXT, `mode` TEXT, `utct` TEXT, `endtime` TEXT, `starttime` TEXT, `msg_id` TEXT, `trid` TEXT, `video_length` INTEGER NOT NULL, `streamId` TEXT, `deviceTypeToken` TEXT, `software_version` TEXT, `hardware_version` TEXT, `rf` TEXT, PRIMARY KEY(`id`))");
        // addrno is the text key; every address field besides it may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `userAddress` (`addrno` TEXT NOT NULL, `country` TEXT, `province` TEXT, `city` TEXT, `detail` TEXT, `postalCode` TEXT, PRIMARY KEY(`addrno`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `command` (`id` TEXT NOT NULL, `token` TEXT, `name` TEXT, `description` TEXT, `namespace` TEXT, `createdDate` TEXT, `updatedDate` TEXT, `deviceTypeId` TEXT, PRIMARY KEY(`id`))");
        // Shares the config column names all_cfg, dynamic_conf, quick_setting and default_cfg with
        // device, but the two tables are separate: changing one table's columns does not change
        // the other's.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `setting` (`id` TEXT NOT NULL, `token` TEXT, `createdDate` TEXT, `updatedDate` TEXT, `imageUrl` TEXT, `icon` TEXT, `backgroundColor` TEXT, `foregroundColor` TEXT, `borderColor` TEXT, `name` TEXT, `description` TEXT, `containerPolicy` TEXT, `all_cfg` TEXT, `dynamic_conf` TEXT, `quick_setting` TEXT, `default_cfg` TEXT, PRIMARY KEY(`id`))");
        // id is the only NOT NULL column; the eight token columns are independent nullable fields
        // of the same row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `push` (`id` TEXT NOT NULL, `fcmPushToken` TEXT, `hmsPushToken` TEXT, `dpsPushToken` TEXT, `oppoPushToken` TEXT, `miPushToken` TEXT, `other1PushToken` TEXT, `other2PushToken` TEXT, `other3PushToken` TEXT, PRIMARY KEY(`id`))");
        // type is INTEGER NOT NULL, so a row needs a numeric type; content may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pushmessage` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
        // eventno is the key, so the table holds at most one url and gifid per eventno value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `gifUrlTable` (`eventno` TEXT NOT NULL, `url` TEXT, `gifid` TEXT, PRIMARY KEY(`eventno`))");
        // lid is the key though it is the fifth column; date, count, push and status are INTEGER
        // NOT NULL, and the rest may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AiPersonInfoTable` (`date` INTEGER NOT NULL, `cover` TEXT, `uid` TEXT, `auid` TEXT, `lid` TEXT NOT NULL, `count` INTEGER NOT NULL, `label` TEXT, `push` INTEGER NOT NULL, `status` INTEGER NOT NULL, `org_fid` TEXT, `match_lid` TEXT, PRIMARY KEY(`lid`))");
        // deviceId is the key, so the table keeps at most one row per device; unlike cacheMessage,
        // receivedDate and eventDate here are INTEGER NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `websocket` (`level` TEXT, `eventType` TEXT, `source` TEXT, `message` TEXT, `type` TEXT, `deviceId` TEXT NOT NULL, `areaId` TEXT, `assetId` TEXT, `customerId` TEXT, `id` TEXT, `deviceAssignmentId` TEXT, `receivedDate` INTEGER NOT NULL, `eventDate` INTEGER NOT NULL, `wakeup_reason` TEXT, `usb_state` TEXT, `wifi_rssi` TEXT, `viewer_num` TEXT, `bat_percentage` TEXT, `tf_total_size` TEXT, `tf_use_size` TEXT, `tf_state` TEXT, `progress` TEXT, `code` TEXT, `reason` TEXT, `ota` TEXT, `mode` TEXT, `status` TEXT, `lowpower_alert` TEXT, `deviceTypeToken` TEXT, `software_version` TEXT, `hardware_version` TEXT, PRIMARY KEY(`deviceId`))");
        // room_master_table holds the identity hash Room reads back on later opens. It appears in
        // neither dropAllTables, clearAllTables nor the invalidation list, so it outlasts all
        // three.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one row: running this again overwrites
        // it instead of adding a second. The hash written must equal the strings passed to the
        // RoomOpenDelegate constructor above, or the next open sees a mismatch.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba318b1ff76959a398fedaabca19a35a')");
      }

      // Drops the twelve entity tables in the order they are created; IF EXISTS lets it run when
      // some are already gone. Their rows are deleted outright, not copied elsewhere.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `token`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `device`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cacheMessage`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `userAddress`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `command`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `setting`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `push`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pushmessage`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `gifUrlTable`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AiPersonInfoTable`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `websocket`");
      }

      // Left empty: nothing is seeded once the tables exist, so every table starts with no rows.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs on every open, new file or existing.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Registering the invalidation tracker on this connection is what lets observers of the
        // tables named in createInvalidationTracker learn about writes; without it, observed
        // queries would not re-run after a change.
        internalInitInvalidationTracker(connection);
      }

      // Runs before migrations so they can alter tables freely.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes FTS content-sync triggers ahead of a migration; the shadow-table map in
        // createInvalidationTracker is empty, so this schema registers no FTS tables whose
        // triggers it would need.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing happens after migrations here; checking the resulting layout is left to
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the twelve tables in creation order and returns at the first whose expected
      // description differs from what the file reports, so tables after a failing one go
      // unchecked. Room runs this after migrations, and a false result stops the open. The message
      // names the table and prints the expected and found descriptions, which shows which column
      // drifted; fix that table and run again to reach the next difference.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // The capacity 2 matches the two token columns but is only a sizing hint: a HashMap grows
        // past it, so a wrong column count is caught by the equals check below, not here.
        final Map<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, declared type, NOT NULL flag, position within the primary key
        // (1 for the first key column, 0 when not in the key), default value (none) and origin.
        // userid is INTEGER, NOT NULL and key column 1, matching PRIMARY KEY(`userid`) in
        // createAllTables.
        _columnsToken.put("userid", new TableInfo.Column("userid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToken.put("AuthToken", new TableInfo.Column("AuthToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: no foreign keys or indices are declared for this table, and the
        // same holds for every table checked below.
        final Set<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToken = new TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
        // TableInfo.read asks SQLite for the live layout of the named table; a table missing from
        // the file reports no columns, so it fails the comparison too.
        final TableInfo _existingToken = TableInfo.read(connection, "token");
        // Any difference in column name, type, NOT NULL flag or key position between expected and
        // found makes the two descriptions unequal.
        if (!_infoToken.equals(_existingToken)) {
          return new RoomOpenDelegate.ValidationResult(false, "token(com.ixretro.database).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        // Ten columns with userid as the only NOT NULL one and key column 1.
        final Map<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(10);
        _columnsUser.put("userid", new TableInfo.Column("userid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("passwd", new TableInfo.Column("passwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("logchannel", new TableInfo.Column("logchannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(connection, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenDelegate.ValidationResult(false, "user(com.ixretro.database).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // 55 entries, the same count as the device CREATE TABLE string; only id is NOT NULL and in
        // the key.
        final Map<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(55);
        _columnsDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceCreatedDate", new TableInfo.Column("deviceCreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("assetId", new TableInfo.Column("assetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("activeDate", new TableInfo.Column("activeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("releasedDate", new TableInfo.Column("releasedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceInfoId", new TableInfo.Column("deviceInfoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Names are compared character for character, so this spelling and deviveInfoCreatedDate
        // below must stay identical in createAllTables, this map and the entity; renaming either
        // on one side alone fails validation.
        _columnsDevice.put("deveiceInfotoken", new TableInfo.Column("deveiceInfotoken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviveInfoCreatedDate", new TableInfo.Column("deviveInfoCreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("w", new TableInfo.Column("w", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("h", new TableInfo.Column("h", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("cs_did", new TableInfo.Column("cs_did", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("cs_key", new TableInfo.Column("cs_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("cs_pk", new TableInfo.Column("cs_pk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("cs_is_app", new TableInfo.Column("cs_is_app", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("dev_conf_invalid", new TableInfo.Column("dev_conf_invalid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("dev_info", new TableInfo.Column("dev_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("dev_conf", new TableInfo.Column("dev_conf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceupdatedDate", new TableInfo.Column("deviceupdatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceAssignmentId", new TableInfo.Column("deviceAssignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceTypeInfoId", new TableInfo.Column("deviceTypeInfoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceTypeToken", new TableInfo.Column("deviceTypeToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceTypeName", new TableInfo.Column("deviceTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("foregroundColor", new TableInfo.Column("foregroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("borderColor", new TableInfo.Column("borderColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("dynamic_conf", new TableInfo.Column("dynamic_conf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("all_cfg", new TableInfo.Column("all_cfg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("quick_setting", new TableInfo.Column("quick_setting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("default_cfg", new TableInfo.Column("default_cfg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("containerPolicy", new TableInfo.Column("containerPolicy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("asseInfoId", new TableInfo.Column("asseInfoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("assetTypeId", new TableInfo.Column("assetTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("asseCreatedDate", new TableInfo.Column("asseCreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("asseImageUrl", new TableInfo.Column("asseImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("devicetoken", new TableInfo.Column("devicetoken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("assetName", new TableInfo.Column("assetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("assetImageUrl", new TableInfo.Column("assetImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("mine", new TableInfo.Column("mine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("default_timezone", new TableInfo.Column("default_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("addressid", new TableInfo.Column("addressid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(connection, "device");
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenDelegate.ValidationResult(false, "device(com.ixretro.database).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // 39 entries; type comes first in the map but id carries key position 1, so the key is
        // found by that position, not by insertion order.
        final Map<String, TableInfo.Column> _columnsCacheMessage = new HashMap<String, TableInfo.Column>(39);
        _columnsCacheMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("deviceAssignmentId", new TableInfo.Column("deviceAssignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("areaId", new TableInfo.Column("areaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("assetId", new TableInfo.Column("assetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("eventDate", new TableInfo.Column("eventDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("receivedDate", new TableInfo.Column("receivedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is true with no default value, matching INTEGER NOT NULL in createAllTables; a
        // file where this column allows null would fail the check.
        _columnsCacheMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("previewPath", new TableInfo.Column("previewPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // triggeredDate is INTEGER NOT NULL while eventDate and receivedDate in this table are
        // nullable TEXT. In websocket those two are INTEGER NOT NULL; each table is checked on its
        // own, so copying a column definition between them must keep each table's type.
        _columnsCacheMessage.put("triggeredDate", new TableInfo.Column("triggeredDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("lables", new TableInfo.Column("lables", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("someInfoBeanList", new TableInfo.Column("someInfoBeanList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("alternateId", new TableInfo.Column("alternateId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("userImageUrl", new TableInfo.Column("userImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("shareToken", new TableInfo.Column("shareToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("shareStatus", new TableInfo.Column("shareStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("image_1", new TableInfo.Column("image_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("recfile", new TableInfo.Column("recfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("utct", new TableInfo.Column("utct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("endtime", new TableInfo.Column("endtime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("starttime", new TableInfo.Column("starttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("msg_id", new TableInfo.Column("msg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("trid", new TableInfo.Column("trid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Third INTEGER NOT NULL column of this table, alongside status and triggeredDate.
        _columnsCacheMessage.put("video_length", new TableInfo.Column("video_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("streamId", new TableInfo.Column("streamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("deviceTypeToken", new TableInfo.Column("deviceTypeToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("software_version", new TableInfo.Column("software_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("hardware_version", new TableInfo.Column("hardware_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("rf", new TableInfo.Column("rf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCacheMessage = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCacheMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheMessage = new TableInfo("cacheMessage", _columnsCacheMessage, _foreignKeysCacheMessage, _indicesCacheMessage);
        final TableInfo _existingCacheMessage = TableInfo.read(connection, "cacheMessage");
        if (!_infoCacheMessage.equals(_existingCacheMessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "cacheMessage(com.ixretro.database).\n"
                  + " Expected:\n" + _infoCacheMessage + "\n"
                  + " Found:\n" + _existingCacheMessage);
        }
        // Six columns; addrno is the only NOT NULL one and the key.
        final Map<String, TableInfo.Column> _columnsUserAddress = new HashMap<String, TableInfo.Column>(6);
        _columnsUserAddress.put("addrno", new TableInfo.Column("addrno", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserAddress = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAddress = new TableInfo("userAddress", _columnsUserAddress, _foreignKeysUserAddress, _indicesUserAddress);
        final TableInfo _existingUserAddress = TableInfo.read(connection, "userAddress");
        if (!_infoUserAddress.equals(_existingUserAddress)) {
          return new RoomOpenDelegate.ValidationResult(false, "userAddress(com.ixretro.database).\n"
                  + " Expected:\n" + _infoUserAddress + "\n"
                  + " Found:\n" + _existingUserAddress);
        }
        // Eight columns keyed by id; deviceTypeId is a plain nullable TEXT column with no foreign
        // key declared.
        final Map<String, TableInfo.Column> _columnsCommand = new HashMap<String, TableInfo.Column>(8);
        _columnsCommand.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("namespace", new TableInfo.Column("namespace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCommand = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCommand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommand = new TableInfo("command", _columnsCommand, _foreignKeysCommand, _indicesCommand);
        final TableInfo _existingCommand = TableInfo.read(connection, "command");
        if (!_infoCommand.equals(_existingCommand)) {
          return new RoomOpenDelegate.ValidationResult(false, "command(com.ixretro.database).\n"
                  + " Expected:\n" + _infoCommand + "\n"
                  + " Found:\n" + _existingCommand);
        }
        // Sixteen columns keyed by id; all others are nullable TEXT.
        final Map<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(16);
        _columnsSetting.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("foregroundColor", new TableInfo.Column("foregroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("borderColor", new TableInfo.Column("borderColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("containerPolicy", new TableInfo.Column("containerPolicy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("all_cfg", new TableInfo.Column("all_cfg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("dynamic_conf", new TableInfo.Column("dynamic_conf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("quick_setting", new TableInfo.Column("quick_setting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("default_cfg", new TableInfo.Column("default_cfg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSetting = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetting = new TableInfo("setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
        final TableInfo _existingSetting = TableInfo.read(connection, "setting");
        if (!_infoSetting.equals(_existingSetting)) {
          return new RoomOpenDelegate.ValidationResult(false, "setting(com.ixretro.database).\n"
                  + " Expected:\n" + _infoSetting + "\n"
                  + " Found:\n" + _existingSetting);
        }
        // Nine columns: id as key and eight nullable token columns.
        final Map<String, TableInfo.Column> _columnsPush = new HashMap<String, TableInfo.Column>(9);
        _columnsPush.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("fcmPushToken", new TableInfo.Column("fcmPushToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("hmsPushToken", new TableInfo.Column("hmsPushToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("dpsPushToken", new TableInfo.Column("dpsPushToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("oppoPushToken", new TableInfo.Column("oppoPushToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("miPushToken", new TableInfo.Column("miPushToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("other1PushToken", new TableInfo.Column("other1PushToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("other2PushToken", new TableInfo.Column("other2PushToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("other3PushToken", new TableInfo.Column("other3PushToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPush = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPush = new TableInfo("push", _columnsPush, _foreignKeysPush, _indicesPush);
        final TableInfo _existingPush = TableInfo.read(connection, "push");
        if (!_infoPush.equals(_existingPush)) {
          return new RoomOpenDelegate.ValidationResult(false, "push(com.ixretro.database).\n"
                  + " Expected:\n" + _infoPush + "\n"
                  + " Found:\n" + _existingPush);
        }
        // Three columns; type is the only non-key column that is NOT NULL.
        final Map<String, TableInfo.Column> _columnsPushmessage = new HashMap<String, TableInfo.Column>(3);
        _columnsPushmessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushmessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushmessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPushmessage = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPushmessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushmessage = new TableInfo("pushmessage", _columnsPushmessage, _foreignKeysPushmessage, _indicesPushmessage);
        final TableInfo _existingPushmessage = TableInfo.read(connection, "pushmessage");
        if (!_infoPushmessage.equals(_existingPushmessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "pushmessage(com.ixretro.database).\n"
                  + " Expected:\n" + _infoPushmessage + "\n"
                  + " Found:\n" + _existingPushmessage);
        }
        // Three columns; eventno is NOT NULL and the key, while url and gifid may be null.
        final Map<String, TableInfo.Column> _columnsGifUrlTable = new HashMap<String, TableInfo.Column>(3);
        _columnsGifUrlTable.put("eventno", new TableInfo.Column("eventno", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifUrlTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifUrlTable.put("gifid", new TableInfo.Column("gifid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysGifUrlTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesGifUrlTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGifUrlTable = new TableInfo("gifUrlTable", _columnsGifUrlTable, _foreignKeysGifUrlTable, _indicesGifUrlTable);
        final TableInfo _existingGifUrlTable = TableInfo.read(connection, "gifUrlTable");
        if (!_infoGifUrlTable.equals(_existingGifUrlTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "gifUrlTable(com.ixretro.database).\n"
                  + " Expected:\n" + _infoGifUrlTable + "\n"
                  + " Found:\n" + _existingGifUrlTable);
        }
        // Eleven columns with one key column.
        final Map<String, TableInfo.Column> _columnsAiPersonInfoTable = new HashMap<String, TableInfo.Column>(11);
        _columnsAiPersonInfoTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiPersonInfoTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiPersonInfoTable.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiPersonInfoTable.put("auid", new TableInfo.Column("auid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 counts within the primary key, not within the table: lid is the fifth
        // column here but the first and only key column.
        _columnsAiPersonInfoTable.put("lid", new TableInfo.Column("lid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiPersonInfoTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiPersonInfoTable.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This column shares the name push with the push table; columns are matched only within
        // their own table, so there is no clash.
        _columnsAiPersonInfoTable.put("push", new TableInfo.Column("push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiPersonInfoTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiPersonInfoTable.put("org_fid", new TableInfo.Column("org_fid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiPersonInfoTable.put("match_lid", new TableInfo.Column("match_lid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAiPersonInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAiPersonInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiPersonInfoTable = new TableInfo("AiPersonInfoTable", _columnsAiPersonInfoTable, _foreignKeysAiPersonInfoTable, _indicesAiPersonInfoTable);
        final TableInfo _existingAiPersonInfoTable = TableInfo.read(connection, "AiPersonInfoTable");
        if (!_infoAiPersonInfoTable.equals(_existingAiPersonInfoTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "AiPersonInfoTable(com.ixretro.database).\n"
                  + " Expected:\n" + _infoAiPersonInfoTable + "\n"
                  + " Found:\n" + _existingAiPersonInfoTable);
        }
        // 31 columns; only deviceId, receivedDate and eventDate are NOT NULL.
        final Map<String, TableInfo.Column> _columnsWebsocket = new HashMap<String, TableInfo.Column>(31);
        _columnsWebsocket.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // deviceId is key column 1, so the table holds one row per device, whereas id in this
        // table is an ordinary nullable column.
        _columnsWebsocket.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("areaId", new TableInfo.Column("areaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("assetId", new TableInfo.Column("assetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("deviceAssignmentId", new TableInfo.Column("deviceAssignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // receivedDate and eventDate are INTEGER NOT NULL here, unlike the TEXT columns of the
        // same names in cacheMessage.
        _columnsWebsocket.put("receivedDate", new TableInfo.Column("receivedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("wakeup_reason", new TableInfo.Column("wakeup_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("usb_state", new TableInfo.Column("usb_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("wifi_rssi", new TableInfo.Column("wifi_rssi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("viewer_num", new TableInfo.Column("viewer_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("bat_percentage", new TableInfo.Column("bat_percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("tf_total_size", new TableInfo.Column("tf_total_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("tf_use_size", new TableInfo.Column("tf_use_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("tf_state", new TableInfo.Column("tf_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("progress", new TableInfo.Column("progress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("ota", new TableInfo.Column("ota", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("lowpower_alert", new TableInfo.Column("lowpower_alert", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("deviceTypeToken", new TableInfo.Column("deviceTypeToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("software_version", new TableInfo.Column("software_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsocket.put("hardware_version", new TableInfo.Column("hardware_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWebsocket = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWebsocket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebsocket = new TableInfo("websocket", _columnsWebsocket, _foreignKeysWebsocket, _indicesWebsocket);
        final TableInfo _existingWebsocket = TableInfo.read(connection, "websocket");
        if (!_infoWebsocket.equals(_existingWebsocket)) {
          return new RoomOpenDelegate.ValidationResult(false, "websocket(com.ixretro.database).\n"
                  + " Expected:\n" + _infoWebsocket + "\n"
                  + " Found:\n" + _existingWebsocket);
        }
        // Reached only when all twelve tables match; true with no message lets the open go on.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // Room keeps this delegate and calls its hooks as the file is created, opened or migrated.
    return _openDelegate;
  }

  // The tracker watches writes to the listed tables so observed queries can be told to re-run.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty: no FTS tables need their shadow tables mapped back to a base table.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty: no database views are declared, so no view has to be mapped onto the tables it reads.
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all twelve entity tables in creation order; observers can only be registered for names
    // in this list, so a new table must be added here as well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "token", "user", "device", "cacheMessage", "userAddress", "command", "setting", "push", "pushmessage", "gifUrlTable", "AiPersonInfoTable", "websocket");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of the twelve tables but keeps the tables and room_master_table, so the
    // schema and identity hash stay valid and the next open needs no rebuild. false states that no
    // table has foreign keys, matching the empty foreign-key sets checked in onValidateSchema.
    super.performClear(false, "token", "user", "device", "cacheMessage", "userAddress", "command", "setting", "push", "pushmessage", "gifUrlTable", "AiPersonInfoTable", "websocket");
  }

  @Override
  public TokenDao obtainTokenDao() {
    // getValue runs the lazy initializer only on the first call; later calls from any thread
    // receive the same TokenDao_Impl.
    return _tokenDao.getValue();
  }

  @Override
  public UserDao obtainUserDao() {
    // Built on first use like the token DAO; a UserDao obtained before clearAllTables stays usable
    // afterwards because clearing removes rows, not tables.
    return _userDao.getValue();
  }

  @Override
  public DeviceDao obtainDeviceDao() {
    // Returns the single DeviceDao_Impl of this database instance.
    return _deviceDao.getValue();
  }

  @Override
  public MessageDao obtainMessageDao() {
    // One MessageDao_Impl per database instance, created on the first call.
    return _messageDao.getValue();
  }

  @Override
  public AddressDao obtainAddressDao() {
    // Same single, lazily created pattern for the address DAO.
    return _addressDao.getValue();
  }

  @Override
  public CommandsDao obtainCommandsDao() {
    // Returns the lazily created CommandsDao_Impl.
    return _commandsDao.getValue();
  }

  @Override
  public SettingDao obtainSettingDao() {
    // Returns the lazily created SettingDao_Impl.
    return _settingDao.getValue();
  }

  @Override
  public PushTokenDao obtainPushTokenDao() {
    // Returns the lazily created PushTokenDao_Impl.
    return _pushTokenDao.getValue();
  }

  @Override
  public PushMessageDao obtainPushMessageDao() {
    // Returns the lazily created PushMessageDao_Impl.
    return _pushMessageDao.getValue();
  }

  @Override
  public GifUrl obtainGifUrlDao() {
    // Reads the field named _gifUrl, whose type is the GifUrl DAO interface itself.
    return _gifUrl.getValue();
  }

  @Override
  public AIPersonInfoDao obtainAiPersonInfoDao() {
    // Returns the lazily created AIPersonInfoDao_Impl.
    return _aIPersonInfoDao.getValue();
  }

  @Override
  public WebSocketDao obtainWebSocketDao() {
    // Because ABDatabase.getInstance keeps one database object, callers going through it get one
    // WebSocketDao for the life of that object.
    return _webSocketDao.getValue();
  }
}
