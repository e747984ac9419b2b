// Stand-in for the renamed okhttp RequestBody factory (toRequestBody).
package unnamed;

public final class BodyFactory {
    private BodyFactory() {}

    public static RequestBody create(String content, MediaType type) {
        return new RequestBody(okhttp3.RequestBody.create(content, type == null ? null : type.a));
    }
}
