package kyc

/**
 * What the user's verification state allows on the deposit screen for the chosen method: the
 * context that the deposit warnings are resolved from.
 */
interface ActionContext {

    /** The user's verification state. */
    val state: State

    /** The user's verification state: the [restrictions] that it puts on the deposit methods. */
    class State(val restrictions: KycRestrictions)
}
