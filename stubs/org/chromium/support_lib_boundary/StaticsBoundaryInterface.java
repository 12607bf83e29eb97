// Stand-in for the WebView support-library boundary interface of WebView statics: a type only.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
