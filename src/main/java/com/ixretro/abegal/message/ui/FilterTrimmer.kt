package com.ixretro.abegal.message.ui

/**
 * Strips whitespace from both ends of a filter string; spaces inside it stay.
 */
internal val FilterTrimmer = {it :String ->
    it.trim()
}
