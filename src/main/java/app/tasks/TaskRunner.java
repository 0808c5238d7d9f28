package app.tasks;

/** Holds a {@link Task} for the one that runs it. */
public final class TaskRunner {
    public final Task task;

    public TaskRunner(Task task) {
        this.task = task;
    }

    /** A piece of work. */
    public interface Task {
        void perform();
    }
}
