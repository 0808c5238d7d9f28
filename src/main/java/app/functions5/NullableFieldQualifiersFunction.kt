/*
 * Records qualifier entries on a QualifiersBuilder: a NULLABLE parameter entry for
 * `$isRecognized`, a four-qualifier parameter entry for `$name`, then a NOT_NULL field entry keyed
 * again by `$isRecognized`.
 */
package app.functions5

import savecallback.TypeBuilderScope

class NullableFieldQualifiersFunction(val `$isRecognized`: String, val `$name`: String) :
		(Any?) -> Any? {
   override fun invoke(p0: Any?): Unit {
      return invoke(p0 as TypeBuilderScope.QualifiersBuilder)
   }

   protected fun invoke(builder: TypeBuilderScope.QualifiersBuilder) {
      builder.setParameter(`$isRecognized`, QualifierConstants.NULLABLE)
      builder.setParameter(`$name`, QualifierConstants.NULLABLE, QualifierConstants.NULLABLE, QualifierConstants.MUTABLE, QualifierConstants.NOT_NULL)
      builder.setField(`$isRecognized`, QualifierConstants.NOT_NULL)
   }
}
