package lazyfactory

import socialauth.RegistrationButtonText

/** Makes the value of a lazy by [kind]: 1 the sign-up button's text. */
class LazyFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> RegistrationButtonText()
        else -> throw IllegalArgumentException("unknown lazy kind $kind")
    }
}
