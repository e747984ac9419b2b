// Stand-in for the WebView support-library boundary: a message port (the app calls nothing on it).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
