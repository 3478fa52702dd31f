/*
 * Holds one timeout and the set of URLs it applies to. getTimeout returns that timeout only when
 * the config is enabled and the URL matches an entry exactly; otherwise it returns -1.
 */
package app.download.okhttp.config;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class UrlTimeoutConfig {
  public int mTimeout = -1;
  public boolean mEnabled = false;
  public final Set<String> mUrls = new CopyOnWriteArraySet<>();

  public UrlTimeoutConfig() {
  }

  public void addUrl(String url) {
    mUrls.add(url);
  }

  public void removeUrl(String url) {
    mUrls.remove(url);
  }

  public void setTimeout(int timeout) {
    mTimeout = timeout;
  }

  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
  }

  public int getTimeout(String url) {
    return mEnabled && mUrls.contains(url) ? mTimeout : -1;
  }
}
