// Stand-in for the renamed okhttp connection pool: only its constructor is called (okhttp3 keeps the real pool).
package unnamed;

public final class lc0 {
    public lc0(al0 runner) {
    }
}
