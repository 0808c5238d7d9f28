package token

/**
 * Keeps the access token between the screens of a flow that asks for it again, as the hand-wired
 * phone input factories take it from their provider.
 */
interface AccessTokenStore
