package app.trading.providers;

/**
 * The dependency that {@link EmptyConstructorProvider} makes anew on each request; it is built
 * without arguments and its holders read none of its members.
 */
public final class ProvidedDependency {
}
