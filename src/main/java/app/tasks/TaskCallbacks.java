package app.tasks;

/** The callbacks that a background task reports to. */
public final class TaskCallbacks {
    private TaskCallbacks() {
    }

    /** Told when a task failed, with the error it failed with. */
    public interface FailureCallback {
        void onFailure(Throwable error);
    }
}
