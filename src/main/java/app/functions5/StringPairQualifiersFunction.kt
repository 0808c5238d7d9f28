/*
 * Records qualifier entries on a QualifiersBuilder: `$isRecognized` gets a NULLABLE parameter
 * entry and a NOT_NULL field entry, while `$name` gets one parameter entry of NULLABLE, NULLABLE,
 * NOT_NULL, NOT_NULL.
 */
package app.functions5

import savecallback.TypeBuilderScope

class StringPairQualifiersFunction(val `$isRecognized`: String, val `$name`: String) : (Any?) -> Any? {
   override fun invoke(p0: Any?): Unit {
      return invoke(p0 as TypeBuilderScope.QualifiersBuilder)
   }

   protected fun invoke(builder: TypeBuilderScope.QualifiersBuilder) {
      builder.setParameter(`$isRecognized`, QualifierConstants.NULLABLE)
      builder.setParameter(`$name`, QualifierConstants.NULLABLE, QualifierConstants.NULLABLE, QualifierConstants.NOT_NULL, QualifierConstants.NOT_NULL)
      builder.setField(`$isRecognized`, QualifierConstants.NOT_NULL)
   }
}
