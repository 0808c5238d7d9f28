/*
 * Fills a qualifiers builder by registering targetName as a NOT_NULLABLE parameter and valueName
 * as a NOT_PLATFORM, NOT_NULLABLE return, in that order.
 */
package app.functions5

class TypeQualifierSetter(val targetName: String, val valueName: String) : Function1<SaveCallback.TypeBuilderScope.QualifiersBuilder, Unit> {
    override fun invoke(builder: SaveCallback.TypeBuilderScope.QualifiersBuilder) {
        builder.parameter(targetName, QualifierConstants.NOT_NULLABLE)
        builder.returns(valueName, QualifierConstants.NOT_PLATFORM, QualifierConstants.NOT_NULLABLE)
    }
}
