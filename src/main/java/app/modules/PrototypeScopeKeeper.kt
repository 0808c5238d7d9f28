package app.modules

/**
 * The module whose providers make a new object on every call (no scope keeps one); the providers
 * built from it take it only to name where they belong.
 */
class PrototypeScopeKeeper
