/*
 * Dispatches parameterless work on kind: 0 resets the promocode input store, 1 reads verification
 * methods from a bottom sheet's arguments, 2 returns roomData, and any other kind returns the host
 * activity's decor view. owner is cast per branch, so it must match the kind.
 */
package app.functions10

import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl
import com.quavenor.tpsl.hor.HorMarginTpslDialog
import com.quavenor.welcome.sybefen.ChooseFactorBottomSheet
import extensions.argumentsBundle
import extensions.hostActivity

class PromocodeInputProvider(
    val owner: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> {
                owner as PromocodeInputUseCaseImpl
                owner.store.reset()
                Unit
            }
            1 -> {
                owner as ChooseFactorBottomSheet
                val methods = owner.argumentsBundle().getStringArray("methods")
                    ?: throw IllegalArgumentException("Methods must be provided!")
                // Each string must name a VerifyMethod constant, or valueOf throws
                // IllegalArgumentException; a null element throws at !!.
                methods.map { VerifyMethod.valueOf(it!!) }
            }
            2 -> {
                owner as RoomViewModel
                owner.roomData
            }
            else -> {
                owner as HorMarginTpslDialog
                owner.hostActivity().window.decorView
            }
        }
    }
}
