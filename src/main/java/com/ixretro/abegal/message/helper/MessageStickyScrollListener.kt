package com.ixretro.abegal.message.helper

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the back-to-top button once the list is scrolled away from its top, hides it at the top.
 */
class MessageStickyScrollListener(private val listener: FABStateListener) : RecyclerView.OnScrollListener() {
    private var shown = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val awayFromTop = recyclerView.canScrollVertically(-1)
        if (awayFromTop != shown) {
            shown = awayFromTop
            if (shown) listener.onFCBShow() else listener.onFCBHide()
        }
    }
}
