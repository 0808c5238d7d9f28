/*
 * Uses `$switcher` to choose a role: 0 adds a field entry with NULLABLE and MUTABLE, keyed by
 * `$target`, to a QualifiersBuilder. Any other value sets a non-null string as the label text of
 * the ItemBinding held in `$target`.
 */
package app.functions5

import items.ItemBinding
import savecallback.TypeBuilderScope

class TextSetterFunction(val `$target`: Any?, val `$switcher`: Int) : (Any?) -> Any? {
   override fun invoke(p0: Any?): Any {
      when (`$switcher`) {
         0 -> {
            invoke(p0 as TypeBuilderScope.QualifiersBuilder)
            return Unit
         }
         else -> {
            invoke(p0 as String?)
            return Unit
         }
      }
   }

   protected fun invoke(builder: TypeBuilderScope.QualifiersBuilder) {
      builder.setField(`$target` as String, QualifierConstants.NULLABLE, QualifierConstants.MUTABLE)
   }

   protected fun invoke(it: String?) {
      // A null string leaves the label text as it was.
      if (it != null) {
         (`$target` as ItemBinding).label.setText(it)
      }
   }
}
