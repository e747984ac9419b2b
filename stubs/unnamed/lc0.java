// Stand-in for the renamed okhttp connection pool (5 idle connections kept 5 minutes): wraps okhttp3.ConnectionPool.
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

public final class lc0 {
    public final ConnectionPool a;

    public lc0(al0 runner) {
        this.a = new ConnectionPool(5, 5, TimeUnit.MINUTES);
    }
}
