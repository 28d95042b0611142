// Stand-in for the Play tasks API's Tasks helpers: a task already completed with a result.
package taskutil;

import tasks.ReviewTask;

public final class TaskHelpers {

    private TaskHelpers() {
    }

    public static ReviewTask completed(Object result) {
        ReviewTask task = new ReviewTask();
        task.setResult(result);
        return task;
    }
}
