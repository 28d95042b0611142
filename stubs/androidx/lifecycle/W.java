// Stand-in for the lifecycle library's view model base class.
package androidx.lifecycle;

public abstract class W {
}
