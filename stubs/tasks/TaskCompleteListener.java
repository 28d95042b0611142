// Stand-in for the Play tasks API's OnCompleteListener: told when a task completes.
package tasks;

public interface TaskCompleteListener {

    void onComplete(ReviewTask task);
}
