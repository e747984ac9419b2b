// Stand-in for okhttp's RealCall (executed flag; callStackTrace is the call site, which BridgeHandler's
// async start sets and nothing reads): runs through okhttp3.
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;

public final class HttpCall {
    public final HttpClient client;
    public final Request originalRequest;
    public final AtomicBoolean executed = new AtomicBoolean();
    public Object callStackTrace;

    public HttpCall(HttpClient client, Request request) {
        this.client = client;
        this.originalRequest = request;
    }

    // Runs once on the caller's thread; I/O errors leave unchecked, as from Kotlin.
    public HttpResponse execute() {
        if (!executed.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        }
        try {
            // Skips the dispatcher bookkeeping: okhttp records the call as running and then
            // finishes it with the dispatcher.
            return getResponseWithInterceptorChain();
        } catch (IOException ex) {
            throw IoUtils.sneaky(ex);
        }
    }

    // The network exchange itself, for execute() and for AsyncCall.
    HttpResponse getResponseWithInterceptorChain() throws IOException {
        return new HttpResponse(client.okHttpClient.newCall(originalRequest).execute());
    }
}
