package performui

/**
 * The amount limit state of the dark perform screen's converted field: the limits' state as it
 * comes, paired with the input fields only so that nothing is shown before the fields exist.
 */
class AmountLimitCombiner : (Any?, Any?) -> Any? {
    override fun invoke(limits: Any?, inputFields: Any?): Any? = limits
}
