// Stand-in for androidx core Supplier.
package unnamed;

public interface Supplier {
    Object get();
}
