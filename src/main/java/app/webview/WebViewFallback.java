/*
 * Empty class with no members, holding no state or behaviour.
 */
package app.webview;

public class WebViewFallback {


}
