// Stand-in for the WebView support-library boundary: one browsing profile.
package org.chromium.support_lib_boundary;

public interface ProfileBoundaryInterface {
    String getName();
}
