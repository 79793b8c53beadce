package com.ixretro.abegal.login.ui

import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.j
import com.ixretro.core.widget.citydialog.ABCountryCodeDialog

internal object CountryCodeDialogFactory : (() -> ABCountryCodeDialog) {
    override fun invoke(): ABCountryCodeDialog {
        return ABCountryCodeDialog(j.c() - a_2.d())
    }

}
