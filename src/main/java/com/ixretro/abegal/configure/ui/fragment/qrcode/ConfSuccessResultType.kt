/*
 * Captures HttpResult<ABConfSuccessBean> as a Gson type, so the generic argument survives erasure
 * when parsing.
 */
package com.ixretro.abegal.configure.ui.fragment.qrcode

import com.google.gson.reflect.TypeToken
import com.ixretro.database.data.device.ABConfSuccessBean
import com.ixretro.network.HttpResult

class ConfSuccessResultType internal constructor() :
    TypeToken<HttpResult<ABConfSuccessBean>>() {

}
