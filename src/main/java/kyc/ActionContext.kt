package kyc

/**
 * What the user's verification state allows on the deposit screen for the chosen method: the
 * context that the deposit warnings are resolved from.
 */
interface ActionContext
