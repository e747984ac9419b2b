// Stand-in for the WebView support-library boundary: framework-to-compat object converter (none called).
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
