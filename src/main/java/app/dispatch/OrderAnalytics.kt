package app.dispatch

/**
 * The initializer of a lazy value that [AssetBalanceHolder] makes and never reads; [kind] chose
 * what it computes. No caller reads the value, so no kind's work is known: a call fails with its
 * kind.
 */
class OrderAnalytics(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw IllegalArgumentException("Unknown kind $kind")
}
