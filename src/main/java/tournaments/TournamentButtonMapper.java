package tournaments;

/** A function that the dispatching adapters call through invoke. */
public interface TournamentButtonMapper extends kotlin.jvm.functions.Function1<Object, Object> {
}
