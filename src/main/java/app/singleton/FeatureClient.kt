package app.singleton

/**
 * The client that fetches the server's feature list for the toggles' repository. The first commit
 * names it only as the type of that repository's provider, so it carries no members.
 */
interface FeatureClient
