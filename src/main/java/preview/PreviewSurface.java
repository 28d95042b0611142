package preview;

/**
 * The legacy camera's preview surface: its view, its current size, and the holder that leads
 * back to the camera controller.
 */
public final class PreviewSurface {
    public final int kind;
    public Object view;
    /**
     * Width and height start at 0 until a size is stored.
     */
    public int width;
    public int height;
    public Object callback;

    public PreviewSurface(int kind) {
        this.kind = kind;
    }
}
