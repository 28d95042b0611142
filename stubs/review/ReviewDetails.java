// Stand-in for the store review library's ReviewInfo: what a review request answers.
package review;

public interface ReviewDetails {
}
