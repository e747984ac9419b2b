package unnamed;

// Stand-in for the activity's synthetic accessor: runs the platform back press of a t3.
public final class eg {
    public static void f(t3 activity) {
        activity.superOnBackPressed();
    }
}
