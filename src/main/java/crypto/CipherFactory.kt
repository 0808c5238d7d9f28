package crypto

import javax.crypto.Cipher

/** Makes the cipher that reads or writes the app's own hidden data, for a [Cipher] mode. */
interface CipherFactory {
    /** A cipher set up for [mode] (Cipher.ENCRYPT_MODE or DECRYPT_MODE). */
    fun create(mode: Int): Cipher

    /** The cipher, key and parameters behind [create]; the keys are left out of this code ([CipherParams.Holder]). */
    val params: CipherParams.Holder
        get() = CipherParams.Holder
}
