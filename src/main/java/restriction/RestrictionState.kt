package restriction

/**
 * Contains data required to restrict something
 *
 * @property isRestricted is given thing restricted or not
 * @property isHidden should given thing be hidden from user or not
 * @property level represents the resolution of the restriction
 * @property action contains an action that should be executed by receiving ui
 */
sealed interface RestrictionState {
    /**
     * Being sealed, every implementation must sit in this module and package.
     */
    val isRestricted: Boolean
    val isHidden: Boolean
    val level: Int
    val action: () -> Unit
    val info: RestrictionInfo?

    object NotRestricted : RestrictionState {
        override val isRestricted: Boolean = false
        override val isHidden: Boolean = false
        // Level -1 and null info mark the unrestricted singleton.
        override val level: Int = -1
        override val action: () -> Unit = EmptyAction()
        override val info: RestrictionInfo? = null
    }
}
