// Stand-in for the lazy initializer that makes an HTTP client (kind 0: the sync client).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class HttpClientFactory implements Function0<Object> {
    public HttpClientFactory(int kind) {
    }

    @Override
    public Object invoke() {
        return new HttpClient();
    }
}
