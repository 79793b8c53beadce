package com.ixretro.abegal.message.ui

import com.ixretro.abegal.message.ui.adapter.MessageItemAdapter

/**
 * Each call returns a new MessageItemAdapter backed by an empty list.
 */
internal val MessageItemAdapterFactory = {
    MessageItemAdapter(arrayListOf())
}
