package app.functions8

import android.view.View
import app.lambda.DebouncedClickListener

/**
 * The click on a row of the kinds of proof of address ([kind] 0, [target] the KycDocumentFragment),
 * handled by [KycPoaTypeClickListener]: the row's PoaDocumentType (its tag) becomes the one picked,
 * and the upload opens.
 */
class DebouncedFunction(private val target: Any, private val kind: Int) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        when (kind) {
            0 -> KycPoaTypeClickListener(target, 0).onDebouncedClick(v)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
