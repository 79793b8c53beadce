/*
 * Stand-in for the thread pool library the app uses (package thread.pool.core, not served by
 * Maven Central): what a pool offers its callers. Written from the app's calls only.
 */
package thread.pool.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ThreadExecutor extends Executor {

    /** The callback applies to the next task that the calling thread hands to this pool. */
    ThreadExecutor setCallback(ThreadCallback callback);

    <T> Future<T> submit(Callable<T> task);
}
