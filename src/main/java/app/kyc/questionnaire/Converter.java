package app.kyc.questionnaire;

/** A function that the dispatching adapters call through invoke. */
public interface Converter extends kotlin.jvm.functions.Function1<Object, Object> {
}
