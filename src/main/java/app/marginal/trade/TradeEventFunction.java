package app.marginal.trade;

/** A function that the dispatching adapters call through invoke. */
public interface TradeEventFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
