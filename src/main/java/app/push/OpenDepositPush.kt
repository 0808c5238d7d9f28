package app.push

/** A push that opens the real-account deposit; [payload] is the deposit option to select first, if any. */
open class OpenDepositPush(val payload: Any?) : PushAction
