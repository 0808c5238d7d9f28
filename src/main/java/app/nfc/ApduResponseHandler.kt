/*
 * Wraps one delegate in two roles: apply passes any input straight to it, and transceive treats it
 * as an NfcCardScanner.Transceiver and adds ISO 7816 status-word retries. Both methods cast the
 * same field, so it must be set through the secondary constructor and fit whichever role is used.
 */
package app.nfc

import app.apdu.ApduUtils
import app.mapping.Mapper
import com.github.devnied.emvnfccard.enums.CommandEnum
import com.github.devnied.emvnfccard.enums.SwEnum
import com.quavenor.deposit.card.NfcCardScanner
import java.io.IOException

class ApduResponseHandler() : Mapper<Any?, Any?> {
    var delegate: Any? = null
    constructor(function: Function1<*, *>) : this() {
        delegate = function
    }

    @Throws(IOException::class)
    fun transceive(commandApdu: ByteArray): ByteArray {
        val inner = delegate as NfcCardScanner.Transceiver
        val response = inner.transceive(commandApdu)

        if (ApduUtils.hasStatus(response, SwEnum.SW_6C)) {
            // Wrong length: resend the command with the length reported by the card
            commandApdu[commandApdu.size - 1] = response[response.size - 1]
            return inner.transceive(commandApdu)
        }

        if (ApduUtils.hasStatus(response, SwEnum.SW_61)) {
            // More data is available: fetch it with GET RESPONSE
            val getResponse = CommandEnum.GET_RESPONSE
            // Only one GET RESPONSE is sent, with Le taken from SW2, so a reply that again ends in
            // 61 is returned as is.
            return inner.transceive(
                byteArrayOf(
                    getResponse.cla.toByte(),
                    getResponse.ins.toByte(),
                    getResponse.p1.toByte(),
                    getResponse.p2.toByte(),
                    response[response.size - 1]
                )
            )
        }

        return response
    }

    override fun apply(input: Any?): Any? {
        val fn = delegate as (Any?) -> Any?
        return fn.invoke(input)
    }
}
