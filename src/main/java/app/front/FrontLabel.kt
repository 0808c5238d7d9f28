/*
 * Wraps a front string that prints with a "front: " prefix.
 */
package app.front

class FrontLabel(val front: String) {

    override fun toString(): String {
        return "front: $front"
    }
}
