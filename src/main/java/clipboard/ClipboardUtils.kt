package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.quavenor.core.CoreServices

/** Puts text on the system clipboard. */
object ClipboardUtils {
    /** Copies [text] to the clipboard of [context] as plain text without a label. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /**
     * Copies [text] under [label] to the clipboard of the application; false when the clipboard
     * service is not there.
     */
    @JvmStatic
    fun copy(label: String, text: String): Boolean {
        val clipboard = CoreServices.appContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        return true
    }
}
