// Stand-in for the WebView support-library boundary: WebView's static helpers (none called).
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
