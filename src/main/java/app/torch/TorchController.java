package app.torch;

/**
 * Torch control contract. Responses and failures are passed as untyped objects.
 */
public interface TorchController {
    void onToggle(boolean enable);
    void onSuccess(Object response);
    void onFailure(Object failure);
    boolean isReady();
}
