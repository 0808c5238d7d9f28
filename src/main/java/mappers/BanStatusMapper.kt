package mappers

/**
 * Whether the deposit terms count as accepted for a (payment method, privacy-policy card shown)
 * pair; [kind] 7 is the perform screen's terms checkbox. While the privacy-policy card is shown
 * the user has to tick the terms, so they start unaccepted; otherwise they are accepted. Each new
 * method starts over.
 */
class BanStatusMapper(@JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = !((value as Pair<*, *>).second as Boolean)
}
