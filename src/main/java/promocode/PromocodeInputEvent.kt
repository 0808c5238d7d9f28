package promocode

/** What happens to the deposit screen's promocode input: its text [Changed], or its apply button's state. */
sealed class PromocodeInputEvent : changes.ChangeSet {
    /** The user typed; [value] is the text now. */
    class Changed(val value: String) : PromocodeInputEvent()

    object Unfocused : PromocodeInputEvent()

    object Disabled : PromocodeInputEvent()

    object Enabled : PromocodeInputEvent()

    object Loading : PromocodeInputEvent()
}
