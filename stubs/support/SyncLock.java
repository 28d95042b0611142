// Stand-in for the support library's lock object: a plain object to synchronize on.
package support;

public final class SyncLock {
}
