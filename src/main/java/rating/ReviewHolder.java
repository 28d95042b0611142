package rating;

/** Holds the review manager and the handler on which review flow results come back. */
public final class ReviewHolder {

    public Object manager;

    public Object handler;
}
