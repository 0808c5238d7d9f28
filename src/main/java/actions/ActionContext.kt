package actions

/** The deposit screen's verification context, under the name the deposit selection uses. */
typealias ActionContext = kyc.ActionContext
