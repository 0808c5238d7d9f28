package com.quavenor.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.quavenor.core.CoreServices

/** Puts text on the system clipboard. */
object ClipboardHelper {
    /** Copies [text] to the clipboard under [label], the name the system shows for it. */
    @JvmStatic
    fun copy(label: String, text: String) {
        val clipboard = CoreServices.context().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
