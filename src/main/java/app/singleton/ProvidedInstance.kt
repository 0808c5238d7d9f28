package app.singleton

/**
 * The instance that [SingletonProvider] makes on each get(); the first commit names it only there,
 * so it carries no members.
 */
class ProvidedInstance
