// Stand-in for okhttp's named thread factory (the dispatcher's threads).
package unnamed;

import java.util.concurrent.ThreadFactory;

public class lo0 implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public lo0(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
