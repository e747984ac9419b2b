/*
 * Value object holding a payload and product data. Its code is fixed at null and its priority at
 * Priority.DEFAULT, and toString, equals and hashCode treat those fixed values as fields. Two
 * events are therefore equal exactly when their payloads and product data are equal.
 */
package unnamed;

public final class Event {

  public final EventPayload payload;

  public final ProductData productData;

  public Event(
      EventPayload payload,
      ProductData productData) {
    this.payload = payload;
    this.productData = productData;
  }

  @Override
  public final String toString() {
    return "Event{"
        + "code=null, "
        + "payload=" + payload + ", "
        + "priority=" + Priority.DEFAULT + ", "
        + "productData=" + productData
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event that = (Event) o;
      // Both fields must be non-null, because equals and hashCode dereference them.
      return this.payload.equals(that.payload)
          && Priority.DEFAULT.equals(Priority.DEFAULT)
          && this.productData.equals(that.productData);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The code is always null and contributes 0.
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= Priority.DEFAULT.hashCode();
    h$ *= 1000003;
    h$ ^= productData.hashCode();
    return h$;
  }
}
