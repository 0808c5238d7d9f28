/*
 * Picks behavior by `$switcher`: 0 records qualifier entries, 1 enables or disables a
 * SnippetBinding action button from a non-null Boolean, and any other value loads an image URL
 * string into an ItemBinding image through Picasso. `$viewLifecycleOwner` is cast to the type each
 * branch needs, so it must match the switcher value.
 */
package app.functions5

import com.squareup.picasso.Picasso
import items.ItemBinding
import savecallback.TypeBuilderScope
import snippets.SnippetBinding

class ThumbnailFunction(val `$viewLifecycleOwner`: Any?, val `$switcher`: Int) : (Any?) -> Any? {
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
         else -> {
            invoke(p0 as String?)
            return Unit
         }
      }
   }

   protected fun invoke(builder: TypeBuilderScope.QualifiersBuilder) {
      builder.setParameter(`$viewLifecycleOwner` as String, QualifierConstants.NULLABLE)
      builder.setParameter(`$viewLifecycleOwner` as String, QualifierConstants.NULLABLE)
      builder.setField(`$viewLifecycleOwner` as String, QualifierConstants.NOT_NULL)
   }

   protected fun invoke(it: Boolean?) {
      // A null Boolean leaves the button's enabled state unchanged.
      if (it != null) {
         (`$viewLifecycleOwner` as SnippetBinding).actionButton.setEnabled(it)
      }
   }

   protected fun invoke(it: String?) {
      if (it != null) {
         // Picasso loads the image asynchronously. Passing null as the callback means a failed
         // load is not reported here.
         Picasso.get().load(it).into((`$viewLifecycleOwner` as ItemBinding).image, null)
      }
   }
}
