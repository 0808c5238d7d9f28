package tournaments;

/** The times of a tournament as its details screen counts them down. */
public interface TournamentTimeUseCase {

    /** Counts down to the tournament's start or end. */
    default TournamentTimer getTimer() {
        return new TournamentTimer();
    }
}
