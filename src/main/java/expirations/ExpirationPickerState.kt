package expirations

/** The expiration picker of the trade room: whether it is open now. */
class ExpirationPickerState {
    var isOpen: Boolean = false
}
