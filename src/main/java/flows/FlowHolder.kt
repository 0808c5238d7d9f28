package flows

/**
 * Holds the app's flows; one per app component: the first-commit [app.flow.AuthLiveStreamSource]
 * that [FlowHolderFactory] builds (a [app.flow.StreamSource]).
 */
interface FlowHolder
