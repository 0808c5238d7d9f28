/*
 * Handles a debounced click by action code. Code 0 takes the proof-of-address type stored in the
 * clicked view's tag and stores it on the document fragment. It then moves on to provider choice
 * and upload and logs an upload event. Any other code forwards the click on a document list row to
 * its view model.
 */
package app.functions8

import android.view.View
import app.lambda.DebouncedClickListener
import app.viewholders.DocumentViewHolder
import com.google.gson.JsonObject
import com.quavenor.core.CoreProvider
import com.quavenor.core.microservices.kyc.response.document.PoaDocumentType
import com.quavenor.kyc.document.KycDocumentFragment

class KycPoaTypeClickListener(
    private val target: Any,
    private val action: Int
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(view: View) {
        when (action) {
            0 -> {
                // The clicked view's tag must hold a PoaDocumentType, otherwise the cast throws.
                val type = view.tag as PoaDocumentType
                (target as KycDocumentFragment).run {
                    selectedDocType = type
                    navigateChooseProvider()
                    openDocumentUpload()
                    val screenName = screenName
                    val stageName = stageName
                    val analytics = CoreProvider.analytics()
                    val params = JsonObject()
                    params.addProperty("stage_name", stageName)
                    params.addProperty("screen_name", screenName)
                    analytics.sendEventWithValue("kyc_upload-documents", 1.0, params)
                }
            }
            else -> (target as DocumentViewHolder).run {
                val item = itemView()
                // Rows with no bound item, or with an item that is not clickable, ignore the tap.
                if (item != null && item.isClickable()) {
                    viewModel.onItemClick(item)
                }
            }
        }
    }
}
