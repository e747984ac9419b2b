// Stand-in for the WebView support-library boundary: the store of browsing profiles.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface ProfileStoreBoundaryInterface {
    InvocationHandler getOrCreateProfile(String name);
}
