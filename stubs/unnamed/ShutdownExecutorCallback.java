// Stand-in for the emoji library's load callback that hands the result on and stops the loader's executor.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Hands the load result on to the callback, then shuts the loader's executor down. */
public final class ShutdownExecutorCallback extends MetadataRepoLoaderCallback {
    public final MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public ShutdownExecutorCallback(MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object typeface) {
        try {
            callback.onLoaded(typeface);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
