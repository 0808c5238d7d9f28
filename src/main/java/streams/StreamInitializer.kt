package streams

import velrorex.ui.SwitchAction

/**
 * The initializer of a lazily built stream: runs the [SwitchAction] of [kind] on [target]
 * (2: the new-asset labels of an AssetNewBadgeRepositoryImpl).
 */
class StreamInitializer(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = SwitchAction(target, kind).invoke()
}
