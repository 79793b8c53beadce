/*
 * Gson type token keeping the generic HttpResult<ABWebSocketBean> type for parsing websocket
 * payloads.
 */
package com.ixretro.abegal.setting.ui.activity

import com.google.gson.reflect.TypeToken
import com.ixretro.database.data.setting.ABWebSocketBean
import com.ixretro.network.HttpResult

class WebSocketBeanType internal constructor() : TypeToken<HttpResult<ABWebSocketBean>>()
