/*
 * Builds a country-code dialog whose height is the screen height minus the navigation bar height,
 * as a no-argument function object.
 */
package com.ixretro.abegal.login.ui

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ixretro.core.widget.citydialog.ABCountryCodeDialog

internal object CountryCodeDialogFactory : (() -> ABCountryCodeDialog) {
    override fun invoke(): ABCountryCodeDialog {
        return ABCountryCodeDialog(ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight())
    }

}
