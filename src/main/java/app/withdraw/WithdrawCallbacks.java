package app.withdraw;

/** A function that the dispatching adapters call through invoke. */
public interface WithdrawCallbacks extends kotlin.jvm.functions.Function1<Object, Object> {
}
