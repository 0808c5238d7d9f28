package handlers

/** The function of one value that also uses the two values it was made with, as [callbacks.CapturingLambda]. */
typealias CapturingLambda = callbacks.CapturingLambda
