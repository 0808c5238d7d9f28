package deposit;

/** A function that the dispatching adapters call through invoke. */
public interface DepositFilter extends kotlin.jvm.functions.Function1<Object, Object> {
}
