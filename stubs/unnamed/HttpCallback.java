// Stand-in for the renamed okhttp Callback: what an async call (ec0) hands its outcome to.
package unnamed;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
