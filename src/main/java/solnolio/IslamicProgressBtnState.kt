/*
 * Button state made of a label and an in-progress flag. Equality, hash and text form are written
 * by hand and compare both fields, as a data class would.
 */
package solnolio

internal class IslamicProgressBtnState(val text: String, val inProgress: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IslamicProgressBtnState) return false

        if (text != other.text) return false
        if (inProgress != other.inProgress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Mixes the fields with the multiplier 31, so two states that equals accepts always hash
        // the same.
        result = 31 * result + inProgress.hashCode()
        return result
    }

    override fun toString(): String {
        return "IslamicProgressBtnState(text=$text, inProgress=$inProgress)"
    }
}
