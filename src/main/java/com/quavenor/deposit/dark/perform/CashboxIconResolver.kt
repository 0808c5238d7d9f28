package com.quavenor.deposit.dark.perform

/**
 * Turns the icon name of a payment method into the address of its picture, the same square light
 * picture that [app.functions2.CashboxIconLoader] loads into the method rows.
 */
object CashboxIconResolver {
    fun resolve(name: String): String = "brokerapp://squarelight-$name"
}
