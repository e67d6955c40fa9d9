package tasks;

/** A task that has not run yet. */
public class PendingTask {
}
