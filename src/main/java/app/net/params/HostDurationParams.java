package app.net.params;

import i.o.f.a.c_2;

import java.util.Arrays;

/**
 * 单个域名的 host 与 duration 参数
 */
public class HostDurationParams {

  @c_2("host")
  public String host;
  @c_2("duration")
  public int duration;

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof HostDurationParams) {
      HostDurationParams p = (HostDurationParams) obj;
      return host.equals(p.host) && duration == p.duration;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{host, duration});
  }
}
