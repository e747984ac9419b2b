package unnamed;

// Stand-in for the gms parcel helper class; the app only reads its marker field.
public final class ParcelHelper {
    public static int marker;
}
