// Stand-in for the WebView support-library boundary interface of a WebView provider: a type only.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
