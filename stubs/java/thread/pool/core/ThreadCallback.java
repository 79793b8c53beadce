/*
 * Stand-in for the thread pool library the app uses (package thread.pool.core, not served by
 * Maven Central): the per-task callback. Written from the app's calls only.
 */
package thread.pool.core;

public interface ThreadCallback {

    void onStart(String threadName);

    void onCompleted(String threadName);

    void onError(String threadName, Throwable throwable);
}
