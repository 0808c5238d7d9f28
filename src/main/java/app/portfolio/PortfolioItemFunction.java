package app.portfolio;

/** A function that the dispatching adapters call through invoke. */
public interface PortfolioItemFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
