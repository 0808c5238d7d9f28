/*
 * A reference to a classifier, giving its possibly null target, qualified name, raw flag, type
 * arguments and display text.
 */
package app.reflect.structure

interface JavaClassifierReference : JavaType {
    fun getClassifier(): JavaElement?

    fun classifierQualifiedName(): String

    fun isRaw(): Boolean

    fun typeArguments(): ArrayList<JavaType>

    fun presentableText(): String
}
