package app.withdraw

/** The deposit screen's verification context, under the name the billing mappers use. */
typealias ActionContext = kyc.ActionContext
