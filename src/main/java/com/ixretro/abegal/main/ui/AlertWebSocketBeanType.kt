/*
 * Gson TypeToken capturing the generic type HttpResult<ABWebSocketBean> for runtime
 * deserialization.
 */
package com.ixretro.abegal.main.ui

import com.google.gson.reflect.TypeToken
import com.ixretro.database.data.setting.ABWebSocketBean
import com.ixretro.network.HttpResult

class AlertWebSocketBeanType internal constructor() : TypeToken<HttpResult<ABWebSocketBean>>() {}
