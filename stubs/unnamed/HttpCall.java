// Stand-in for the renamed okhttp RealCall (e = execute, f = executed flag, g = call site, which BridgeHandler's
// async start sets and nothing reads): runs through okhttp3.
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;

public final class HttpCall {
    public final HttpClient b;
    public final Request c;
    public final AtomicBoolean f = new AtomicBoolean();
    public Object g;

    public HttpCall(HttpClient client, Request request) {
        this.b = client;
        this.c = request;
    }

    // Runs once on the caller's thread; I/O errors leave unchecked, as from Kotlin.
    public HttpResponse e() {
        if (!f.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        }
        try {
            return a();
        } catch (IOException ex) {
            throw IoUtils.sneaky(ex);
        }
    }

    public HttpResponse execute() {
        return e();
    }

    // The network exchange itself, for e() and for the async call ec0.
    HttpResponse a() throws IOException {
        return new HttpResponse(b.c.newCall(c).execute());
    }
}
