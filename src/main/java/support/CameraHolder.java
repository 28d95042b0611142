package support;

/**
 * Holds the object that a surface callback reaches.
 */
public final class CameraHolder {
    public final int kind;
    public final Object target;

    /**
     * Both fields are fixed at construction.
     */
    public CameraHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
