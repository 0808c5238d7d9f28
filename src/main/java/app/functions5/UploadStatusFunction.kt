/*
 * Routes on `$switcher` to four callbacks that share `$viewLifecycleOwner`, which is cast
 * differently in each branch. 0 adds a three-qualifier parameter entry, and 1 shows or hides a
 * snippet's linesSnippet view from a Boolean. 2 reduces a list of upload documents to one Boolean
 * set on a MediatorLiveData. Any other value shows an ItemBinding asset view whenever a non-null
 * string arrives.
 */
package app.functions5

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MediatorLiveData
import app.lambda.ViewUtils
import com.quavenor.kyc.document.upload.poa.PoaUploadDocument
import com.quavenor.kyc.document.upload.poa.UploadStatus
import items.ItemBinding
import savecallback.TypeBuilderScope
import snippets.SnippetBinding

class UploadStatusFunction(val `$viewLifecycleOwner`: Any?, val `$switcher`: Int) : (Any?) -> Any? {
   override fun invoke(p0: Any?): Any {
      when (`$switcher`) {
         0 -> {
            invoke(p0 as TypeBuilderScope.QualifiersBuilder)
            return Unit
         }
         1 -> {
            invoke(p0 as Boolean?)
            return Unit
         }
         2 -> {
            // Unlike the other branches, this cast targets a non-null list, so a null argument
            // throws instead of being ignored.
            invoke(p0 as List<PoaUploadDocument>)
            return Unit
         }
         else -> {
            invoke(p0 as String?)
            return Unit
         }
      }
   }

   protected fun invoke(builder: TypeBuilderScope.QualifiersBuilder) {
      builder.setParameter(`$viewLifecycleOwner` as String, QualifierConstants.NULLABLE, QualifierConstants.NULLABLE, QualifierConstants.NULLABLE)
   }

   protected fun invoke(it: Boolean?) {
      // A null Boolean leaves the view's visibility as it was.
      if (it != null) {
         val linesSnippet: TextView = (`$viewLifecycleOwner` as SnippetBinding).linesSnippet
         ViewUtils.setVisible(linesSnippet, it)
      }
   }

   // true as soon as one document has a status other than ERROR; false for an empty list
   protected fun invoke(uploadFileLiveData: List<PoaUploadDocument>) {
      var hasNonFailedDocument = false
      // Example: statuses ERROR, ERROR give false, while ERROR followed by any other status gives
      // true at the second element and stops the loop.
      for (document in uploadFileLiveData) {
         if (document.status != UploadStatus.ERROR) {
            hasNonFailedDocument = true
            break
         }
      }

      (`$viewLifecycleOwner` as MediatorLiveData<Boolean?>).setValue(hasNonFailedDocument)
   }

   protected fun invoke(text: String?) {
      if (text != null) {
         val asset: RelativeLayout = (`$viewLifecycleOwner` as ItemBinding).asset
         // The string's content is never displayed; the asset view is shown only because a
         // non-null string arrived.
         ViewUtils.show(asset)
      }
   }
}
