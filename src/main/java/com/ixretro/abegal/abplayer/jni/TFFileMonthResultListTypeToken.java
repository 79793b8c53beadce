/*
 * Gson TypeToken for ArrayList<TFFileMonthResultBean>; its constructor ignores the controller
 * argument it receives.
 */
package com.ixretro.abegal.abplayer.jni;

import com.google.gson.reflect.TypeToken;
import com.ixretro.database.data.local.tfcard.TFFileMonthResultBean;

import java.util.ArrayList;

class TFFileMonthResultListTypeToken extends TypeToken<ArrayList<TFFileMonthResultBean>> {

    TFFileMonthResultListTypeToken(ABPlayerController abPlayerController) {
    }
}
