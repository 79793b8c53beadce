/*
 * Captures the generic type List<CountryInfo> so that Gson can build a typed list of countries
 * from the JSON asset.
 */
package com.ixretro.core.widget.citydialog;

import com.google.gson.reflect.TypeToken;
import com.ixretro.core.widget.citydialog.model.CountryInfo;

import java.util.List;

class CountryListTypeToken extends TypeToken<List<CountryInfo>> {
    CountryListTypeToken(ABCountryCodeDialog aBCountryCodeDialog) {
    }
}
