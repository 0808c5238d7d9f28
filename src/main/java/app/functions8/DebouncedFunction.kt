package app.functions8

import android.view.View
import app.lambda.DebouncedClickListener
import com.google.gson.JsonObject
import com.quavenor.core.CoreProvider
import com.quavenor.core.microservices.kyc.response.document.PoaDocumentType
import com.quavenor.kyc.document.KycDocumentFragment

/**
 * The click on a row of the kinds of proof of address ([kind] 0, [target] the KycDocumentFragment):
 * the row's PoaDocumentType (its tag) becomes the one picked, and the upload opens.
 */
class DebouncedFunction(private val target: Any, private val kind: Int) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        when (kind) {
            0 -> (target as KycDocumentFragment).run {
                selectedDocType = v.tag as PoaDocumentType
                navigateChooseProvider()
                openDocumentUpload()
                val params = JsonObject()
                params.addProperty("stage_name", stageName)
                params.addProperty("screen_name", screenName)
                CoreProvider.analytics().sendEventWithValue("kyc_upload-documents", 1.0, params)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
