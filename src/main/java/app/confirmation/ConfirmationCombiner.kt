package app.confirmation

/**
 * Joins the three inputs of a deal's confirmation into one [Confirmation]: the instrument, the
 * balance the deal is paid from and the commission of the asset (an Optional, empty for none).
 */
class ConfirmationCombiner : (Any?, Any?, Any?) -> Any? {

    /** The inputs of a confirmation, as they last came. */
    data class Confirmation(val instrument: Any?, val balance: Any?, val commission: Any?)

    override fun invoke(instrument: Any?, balance: Any?, commission: Any?): Any? =
        Confirmation(instrument, balance, commission)
}
