// Stand-in for the Play tasks API's Task: completes once with a result or an exception and tells its listeners.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class ReviewTask {

    private final List<TaskCompleteListener> listeners = new ArrayList<>();

    private boolean complete;

    private Object result;

    private Exception exception;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        return result;
    }

    /** Calls the listener at once when already complete, else when the task completes. */
    public void addOnCompleteListener(TaskCompleteListener listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
    }

    /**
     * A second completion is accepted here, while Play's tasks API throws instead.
     */
    public void setResult(Object result) {
        this.result = result;
        complete();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete();
    }

    private void complete() {
        complete = true;
        for (TaskCompleteListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
