package app.torch;

/**
 * Marks a receiver of torch state changes; the torch controllers hand the changes to MainActivity.
 */
public interface TorchListener {
}
