package classifier

/** A declaration that names a type, a class or a type alias, as the reflection code describes it. */
interface ClassifierDescriptor
