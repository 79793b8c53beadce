package com.ixretro.abegal.message.ui

/**
 * Each call returns a new, empty, mutable list of strings.
 */
internal val SelectedArrFactory = { arrayListOf<String>() }
