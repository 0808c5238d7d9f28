package app.functions5

/** Holds the signature builder scope that the save callbacks fill. */
class SaveCallback {
    class TypeBuilderScope {
        class QualifiersBuilder(functionName: String = "") :
            app.enhancement.TypeBuilderScope.QualifiersBuilder(functionName)
    }
}
