package tournaments;

import com.quavenor.core.LazyString;
import com.quavenor.core.util.DateFormats;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

/** Counts down to a moment of a tournament (its start or its end) for its details screen. */
public final class TournamentTimer {

    /**
     * The time left until {@code timeSeconds} (seconds since the epoch, as the tournament gives its
     * times) as a text, at once and then once a second; zero once the moment has passed.
     */
    public Flowable<LazyString> countdownTo(long timeSeconds) {
        final long target = TimeUnit.SECONDS.toMillis(timeSeconds);
        return Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(tick -> LazyString.Companion.from(
                        DateFormats.formatTimeLeft(Math.min(System.currentTimeMillis(), target), target)));
    }
}
