package routing

/** The router the parent component hands out. */
class Router
