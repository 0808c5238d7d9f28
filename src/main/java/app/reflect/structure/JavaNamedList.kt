/*
 * A named element that holds an ordered list of named children.
 */
package app.reflect.structure

interface JavaNamedList : JavaNamedElement {
    fun elements(): ArrayList<JavaNamedElement>
}
