/*
 * It is a stateless singleton, so one instance can serve any number of views.
 */
package com.ixretro.abegal.main.ui.datechose

import android.view.View

// Consumes clicks without doing anything.
internal object DateChoseNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
