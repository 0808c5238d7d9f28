package tournaments;

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo;
import com.quavenor.tournaments.impl.common.data.repository.TournamentRepositoryImpl;

import kotlin.jvm.functions.Function1;

/**
 * Follows a tournament once it has been loaded: the loaded info, then its state after each event of
 * the tournament {@link #tournamentId}, as {@link #repository} tells them.
 */
public final class TournamentInfoLoader implements Function1<Object, Object> {
    public final TournamentRepositoryImpl repository;
    public final long tournamentId;

    public TournamentInfoLoader(TournamentRepositoryImpl repository, long tournamentId) {
        this.repository = repository;
        this.tournamentId = tournamentId;
    }

    @Override
    public Object invoke(Object info) {
        return repository.observeTournament((TournamentInfo) info);
    }
}
