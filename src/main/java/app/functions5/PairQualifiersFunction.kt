/*
 * Records qualifier entries on the QualifiersBuilder it is invoked with. `$type` gets two separate
 * single-qualifier parameter entries, NULLABLE then MUTABLE. After them, `$name` gets a
 * four-qualifier parameter entry and `$type` a NOT_NULL field entry.
 */
package app.functions5

import savecallback.TypeBuilderScope

class PairQualifiersFunction(val `$type`: String, val `$name`: String) : (Any?) -> Any? {
   override fun invoke(p0: Any?): Unit {
      return invoke(p0 as TypeBuilderScope.QualifiersBuilder)
   }

   protected fun invoke(builder: TypeBuilderScope.QualifiersBuilder) {
      builder.setParameter(`$type`, QualifierConstants.NULLABLE)
      builder.setParameter(`$type`, QualifierConstants.MUTABLE)
      builder.setParameter(`$name`, QualifierConstants.NULLABLE, QualifierConstants.MUTABLE, QualifierConstants.MUTABLE, QualifierConstants.NOT_NULL)
      builder.setField(`$type`, QualifierConstants.NOT_NULL)
   }
}
