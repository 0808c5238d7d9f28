package authresult

import com.quavenor.core.LazyString

/** The code the user typed was refused: the server's [description] and [errorCode]. */
class InvalidCodeError(val description: LazyString?, val errorCode: LazyString?) : AuthResult {
    override val errorText: LazyString? get() = description
}
