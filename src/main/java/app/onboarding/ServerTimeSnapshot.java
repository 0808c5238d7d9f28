package app.onboarding;

import org.threeten.bp.Duration;

/**
 * One reading of the options onboarding's practice clock: the practice time that has passed
 * ({@link #time}, also read as {@link #duration} and {@link #serverTime}) and the range of the chart
 * around it ({@link #offsetStart} to {@link #offsetEnd}), all measured from the start of the practice.
 */
public final class ServerTimeSnapshot {
    public final Duration time;
    public final Duration duration;
    public final Duration serverTime;
    public final Duration offsetStart;
    public final Duration offsetEnd;

    public ServerTimeSnapshot(Duration time, Duration offsetStart, Duration offsetEnd) {
        this.time = time;
        this.duration = time;
        this.serverTime = time;
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
    }
}
