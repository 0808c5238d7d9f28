/*
 * Validates registration input on call. It returns a GenericError built from a string resource id,
 * or null when both identifier and password pass.
 */
package app.binding

import authresult.GenericError
import com.quavenor.welcome.register.email.EmailRegistrationViewModel
import java.util.concurrent.Callable

class PasswordCheckCallable(
    val viewModel: EmailRegistrationViewModel,
    val identifier: String,
    val password: String
) : Callable<Any?> {
    override fun call(): Any? {
        val inputModel = viewModel.identifierInputViewModel

        // An identifier error wins; otherwise a password shorter than 6 characters is rejected
        val error = (inputModel.validateIdentifier(identifier) ?: if (password.length < 6) 2132084972 else null)?.let { res ->
            GenericError(res)
        }
        return error
    }
}
