package cashbox

/** What the deposit screens know of the chosen cashbox method: its name as the method list writes it. */
object CashboxInfoHolder {
    /** The chosen deposit method's name; empty until a method is chosen. */
    var depositMethodName: String = ""
}
