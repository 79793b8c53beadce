/*
 * Compression predicate that accepts a path only if it is non-empty and does not end in ".gif" or
 * ".mp4", ignoring case under the default locale. For example, "A.GIF" is skipped.
 */
package com.ixretro.abegal.main.ui.ai

import android.text.TextUtils

import java.util.Locale

import top.zibin.luban.CompressionPredicate

object CompressFilter : CompressionPredicate {
    override fun apply(path: String): Boolean {
        return !TextUtils.isEmpty(path) && !(path.lowercase(Locale.getDefault()).endsWith(".gif") || path.lowercase(Locale.getDefault())
            .endsWith(".mp4"))
    }

}
