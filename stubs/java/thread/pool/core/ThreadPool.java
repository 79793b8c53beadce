/*
 * Stand-in for the thread pool library the app uses (package thread.pool.core, not served by
 * Maven Central): a named fixed-size pool of daemon threads. A callback set by a thread is used
 * for that thread's next task only. A task submitted from one of the pool's own threads runs at
 * once on that thread, so a task that waits for another one cannot block the pool.
 */
package thread.pool.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPool implements ThreadExecutor {
    private final String name;
    private final ExecutorService pool;
    private final ThreadLocal<ThreadCallback> nextCallback = new ThreadLocal<>();
    private final ThreadLocal<Boolean> ownThread = new ThreadLocal<>();

    public ThreadPool(String name, int size) {
        this.name = name;
        AtomicInteger count = new AtomicInteger();
        this.pool = Executors.newFixedThreadPool(size, runnable -> {
            Thread thread = new Thread(() -> {
                ownThread.set(true);
                runnable.run();
            }, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    public String getName() {
        return name;
    }

    @Override
    public ThreadPool setCallback(ThreadCallback callback) {
        nextCallback.set(callback);
        return this;
    }

    @Override
    public void execute(Runnable task) {
        Callable<Object> wrapped = wrap(Executors.callable(task));
        pool.execute(() -> {
            try {
                wrapped.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(wrap(task));
        if (Boolean.TRUE.equals(ownThread.get())) {
            future.run();
        } else {
            pool.execute(future);
        }
        return future;
    }

    private <T> Callable<T> wrap(Callable<T> task) {
        ThreadCallback callback = nextCallback.get();
        nextCallback.remove();
        return () -> {
            String thread = Thread.currentThread().getName();
            if (callback != null) callback.onStart(thread);
            try {
                T result = task.call();
                if (callback != null) callback.onCompleted(thread);
                return result;
            } catch (Exception e) {
                if (callback != null) callback.onError(thread, e);
                throw e;
            }
        };
    }
}
