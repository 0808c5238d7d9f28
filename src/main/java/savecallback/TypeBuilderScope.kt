package savecallback

/** Scope that builds the qualifier info of one method signature (see [app.enhancement.TypeBuilderScope]). */
class TypeBuilderScope {
    class QualifiersBuilder(functionName: String = "") :
        app.enhancement.TypeBuilderScope.QualifiersBuilder(functionName)
}
