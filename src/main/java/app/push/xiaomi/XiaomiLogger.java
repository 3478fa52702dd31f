/*
 * Implements the SDK logger interface. XiaomiPushChannel installs it in debug mode. Each message
 * gets a "Xiaomi " prefix in a local string, and the constructor keeps a reference to its channel.
 */
package app.push.xiaomi;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class XiaomiLogger implements LoggerInterface {

  private final XiaomiPushChannel channel;

  public XiaomiLogger(XiaomiPushChannel xiaomiPushChannel) {
    this.channel = xiaomiPushChannel;
  }

  @Override public void log(String content) {
    String msg = "Xiaomi " + content;
  }

  @Override public void log(String content, Throwable throwable) {
    String msg = "Xiaomi " + content;
  }

  @Override public void setTag(String tag) {

  }
}
