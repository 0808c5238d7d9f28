package actions

import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl

/**
 * The retry click of a screen; [kind] picks the screen. Kind 3: the cross margin quantity field,
 * whose shown error is cleared so the user can enter a quantity again.
 */
class RetryAction(@JvmField val target: Any, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                val model = target as CrossMarginQuantityModelImpl
                model.errorText.value = ""
            }
        }
    }
}
