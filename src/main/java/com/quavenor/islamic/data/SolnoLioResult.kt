package com.quavenor.islamic.data

/** The outcome of switching the islamic account on or off. */
sealed class SolnoLioResult

/** The switch went through. */
object SolnoLioSuccess : SolnoLioResult()

/** The balance is short: [requiredAmount] more must be deposited first. */
data class IslamicNoMoney(val requiredAmount: Double) : SolnoLioResult()

/** Open positions are near a margin call; [requiredAmount] more must be deposited first. */
data class IslamicMarginCall(val requiredAmount: Double) : SolnoLioResult()

/** The server refused for a reason the app does not tell apart. */
object IslamicUnknownError : SolnoLioResult()
