package cardverification

import com.quavenor.bririlix.data.VerifyCard

/** The card's number as the server shows it (masked); empty when it sent none. */
val VerifyCard.number: String
    get() = number()
