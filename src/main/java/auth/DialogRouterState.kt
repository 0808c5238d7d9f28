package auth

/** What the dialog router shows; one per app component. */
class DialogRouterState
