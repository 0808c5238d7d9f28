package app.callbacks2

import com.quavenor.core.CoreServices
import logging.Logger2

/**
 * Takes the failure of saving TP/SL limits for the screen state [target]: the error is logged and
 * the user told that the save failed. [kind] tells the call sites apart.
 */
class PresetViewItem(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        Logger2.error(TAG, "Unable to save TP/SL limits", p1 as? Throwable)
        CoreServices.showToast(com.quavenor.R.string.something_went_wrong)
        return Unit
    }

    companion object {
        const val TAG = "PresetViewItem"
    }
}
