package crypto

import java.security.Key
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher

/**
 * The cipher, key and parameters that read or write a piece of the app's hidden data. The built-in
 * keys are not part of this code, so none is ever made: [Holder.getValue] throws, and the caller
 * takes its error path.
 */
class CipherParams(val cipher: Cipher, val key: Key, val spec: AlgorithmParameterSpec) {

    /** Gives the cipher parameters of a [CipherFactory]: never here, as the keys are left out. */
    object Holder {
        fun getValue(): CipherParams =
            throw UnsupportedOperationException("The key of the app's hidden data is not part of this code")
    }
}
