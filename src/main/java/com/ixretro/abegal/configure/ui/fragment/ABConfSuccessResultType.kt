/*
 * Gson type token that keeps the full generic type HttpResult<ABConfSuccessBean> for
 * deserialization.
 */
package com.ixretro.abegal.configure.ui.fragment

import com.google.gson.reflect.TypeToken
import com.ixretro.database.data.device.ABConfSuccessBean
import com.ixretro.network.HttpResult

class ABConfSuccessResultType internal constructor() : TypeToken<HttpResult<ABConfSuccessBean>>()
