// Stand-in for the Play tasks API's TaskCompletionSource: owns a task and completes it.
package tasks;

public final class ReviewCompleter {

    public final ReviewTask task = new ReviewTask();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
