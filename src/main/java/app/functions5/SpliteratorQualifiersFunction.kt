/*
 * When invoked with a QualifiersBuilder, adds one field entry keyed by the internal name
 * java/util/Spliterator with two NULLABLE qualifiers.
 */
package app.functions5

import savecallback.TypeBuilderScope

class SpliteratorQualifiersFunction : (Any?) -> Any? {
   override fun invoke(p0: Any?): Unit {
      return invoke(p0 as TypeBuilderScope.QualifiersBuilder)
   }

   protected fun invoke(builder: TypeBuilderScope.QualifiersBuilder) {
      builder.setField("java/util" + "/" + "Spliterator", QualifierConstants.NULLABLE, QualifierConstants.NULLABLE)
   }
}
