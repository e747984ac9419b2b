package unnamed;

// Stand-in for ConstraintLayout's solver variable: an id and its nine strength values.
public final class RowVariable {
    public int id;
    public final float[] values = new float[9];

    @Override
    public String toString() {
        return "" + id;
    }
}
