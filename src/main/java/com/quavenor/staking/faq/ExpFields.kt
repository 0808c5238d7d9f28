package com.quavenor.staking.faq

/**
 * The text fields of the server's experiments, by key (for example "front.staking.faq.question1");
 * null for a key the server did not send.
 */
fun interface ExpFields {
    fun getExpField(key: String): String?
}
