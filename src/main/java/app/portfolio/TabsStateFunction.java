package app.portfolio;

/** A function that the dispatching adapters call through invoke. */
public interface TabsStateFunction extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
