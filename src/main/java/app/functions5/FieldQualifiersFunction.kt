/*
 * Records qualifier entries on the QualifiersBuilder it is given: a NULLABLE parameter entry for
 * `$type`, a three-qualifier parameter entry for `$name`, then a NULLABLE field entry for `$type`.
 */
package app.functions5

import savecallback.TypeBuilderScope

class FieldQualifiersFunction(val `$type`: String, val `$name`: String) : (Any?) -> Any? {
   override fun invoke(p0: Any?): Unit {
      // The cast has a non-null target, so null or any other argument type throws
      // ClassCastException.
      return invoke(p0 as TypeBuilderScope.QualifiersBuilder)
   }

   protected fun invoke(builder: TypeBuilderScope.QualifiersBuilder) {
      builder.setParameter(`$type`, QualifierConstants.NULLABLE)
      builder.setParameter(`$name`, QualifierConstants.NULLABLE, QualifierConstants.NULLABLE, QualifierConstants.NULLABLE)
      builder.setField(`$type`, QualifierConstants.NULLABLE)
   }
}
