package settings

/** A yes/no setting the app keeps: [value] is what it was last [set] to, false at first. */
class Setting {

    var value: Boolean = false
        private set

    fun set(value: Boolean) {
        this.value = value
    }
}
