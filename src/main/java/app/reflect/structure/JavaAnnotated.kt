package app.reflect.structure

/**
 * Root of the Java element models that can carry annotations.
 */
interface JavaAnnotated
