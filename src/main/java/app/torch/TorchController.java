package app.torch;

/**
 * Torch control contract. Listeners are passed as untyped objects.
 */
public interface TorchController {
    void setTorch(boolean enable);
    boolean isFlashAvailable();
    void addListener(Object listener);
    void removeListener(Object listener);
}
