/*
 * One shared stateless instance, attachable to many views at once.
 */
package com.ixretro.abegal.main.ui.datechose

import android.view.View

// Consumes clicks without doing anything.
internal object DateChoseClickAbsorber : View.OnClickListener {
    override fun onClick(v: View?) {}
}
