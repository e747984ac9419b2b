// Stand-in for androidx core Supplier.
package unnamed;

public interface wp {
    Object get();
}
