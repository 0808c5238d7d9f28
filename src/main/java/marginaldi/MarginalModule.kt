package marginaldi

/**
 * The margin trading panel's module. It holds no state: the calculator's providers take their
 * objects from the component's [MarginalComponent.Dependencies].
 */
class MarginalModule
