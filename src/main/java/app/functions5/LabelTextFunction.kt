/*
 * One function object whose role is picked by `$switcher`: 0 adds qualifier entries to a
 * QualifiersBuilder, and any other value writes a non-null string into the subtitle of an
 * ItemBinding. `$viewLifecycleOwner` is cast to String or ItemBinding to suit each branch, so the
 * constructor argument must match the switcher value.
 */
package app.functions5

import items.ItemBinding
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import savecallback.TypeBuilderScope

class LabelTextFunction(val `$viewLifecycleOwner`: Any?, val `$switcher`: Int) : (Any?) -> Any? {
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
      builder.setParameter(`$viewLifecycleOwner` as String, QualifierConstants.NULLABLE)
      builder.setParameter(`$viewLifecycleOwner` as String, QualifierConstants.NULLABLE)
      builder.setParameter(`$viewLifecycleOwner` as String, QualifierConstants.NULLABLE)
      // The three parameter entries use the same key, and the BOOLEAN return type is set after
      // them.
      builder.setReturnType(JvmPrimitiveType.BOOLEAN)
   }

   protected fun invoke(s: String?) {
      // A null string leaves the subtitle as it was instead of clearing it.
      if (s != null) {
         (`$viewLifecycleOwner` as ItemBinding).subtitle.setText(s)
      }
   }
}
