package com.quavenor.bririlix.data

/** The server's answer to starting a card's identity check: the page the check continues on. */
data class InitJumioCardVerificationDocument(val redirectUrl: String)
