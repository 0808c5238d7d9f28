package tournaments;

import app.durationtext.DurationTexts;

import com.quavenor.core.LazyString;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

/** Counts down to a moment of a tournament (its start or its end) for its details screen. */
public final class TournamentTimer {

    /**
     * The time left until {@code timeSeconds} (seconds since the epoch, as the tournament gives its
     * times) as a text in days, hours and minutes ({@link DurationTexts}, its seconds in the last
     * minute), at once and then once a second; zero once the moment has passed.
     */
    public Flowable<LazyString> countdownTo(long timeSeconds) {
        final long target = TimeUnit.SECONDS.toMillis(timeSeconds);
        return Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(tick -> DurationTexts.INSTANCE.shortText(
                        TimeUnit.MILLISECONDS.toSeconds(Math.max(0L, target - System.currentTimeMillis())), true));
    }
}
