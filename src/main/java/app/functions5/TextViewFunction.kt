/*
 * Chooses behavior by `$switcher`: 0 records two NULLABLE parameter entries and a NOT_NULL field
 * entry, 1 forwards any non-null argument to the TemplateCallback held in `$viewLifecycleOwner`,
 * and other values set an ItemBinding title from a non-null string. The held object is cast to
 * whatever type each branch needs, so it must match the switcher value.
 */
package app.functions5

import com.quavenor.zenmerio.templates.TemplateCallback
import items.ItemBinding
import savecallback.TypeBuilderScope

class TextViewFunction(val `$viewLifecycleOwner`: Any?, val `$switcher`: Int) : (Any?) -> Any? {
   override fun invoke(p0: Any?): Any {
      when (`$switcher`) {
         0 -> {
            invoke(p0 as TypeBuilderScope.QualifiersBuilder)
            return Unit
         }
         1 -> {
            // Null arguments are not forwarded, so the callback only sees non-null values.
            if (p0 != null) {
               (`$viewLifecycleOwner` as TemplateCallback).invoke(p0)
            }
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

   protected fun invoke(it: String?) {
      if (it != null) {
         (`$viewLifecycleOwner` as ItemBinding).title.setText(it)
      }
   }
}
