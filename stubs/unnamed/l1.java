// Stand-in for appcompat's menu presenter base (renamed).
package unnamed;

// h() tells whether its overflow shows.
public abstract class l1 {
    public abstract boolean h();
}
