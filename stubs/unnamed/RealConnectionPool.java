// Stand-in for okhttp's RealConnectionPool: only its constructor is called (okhttp3 keeps the real pool).
package unnamed;

public final class RealConnectionPool {
    public RealConnectionPool(TaskRunner taskRunner) {
    }
}
