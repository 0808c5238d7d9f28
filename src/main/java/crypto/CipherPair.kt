package crypto

import javax.crypto.Cipher

/**
 * The key and IV of a piece of the app's hidden data, and the [cipherFactory] that reads it.
 *
 * The built-in keys are not part of this code, so no cipher is ever made: [CipherFactory.create]
 * throws, and the caller takes its error path.
 */
class CipherPair(val key: ByteArray?, val iv: ByteArray?) {

    val cipherFactory: CipherFactory = object : CipherFactory {
        override fun create(mode: Int): Cipher =
            throw UnsupportedOperationException("The key of the app's hidden data is not part of this code")
    }
}
