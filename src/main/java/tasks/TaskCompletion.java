package tasks;

/** Completed with a remote call's answer. */
public class TaskCompletion {
	public Object result;
}
