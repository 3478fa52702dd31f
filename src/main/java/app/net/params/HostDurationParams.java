/*
 * Gson-mapped pair of a host and an integer duration, compared by value: host null-safely and
 * duration exactly, with hashCode built from the same two fields so that equal instances hash
 * alike.
 */
package app.net.params;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Objects;

/**
 * 单个域名的 host 与 duration 参数
 */
public class HostDurationParams {

  @SerializedName("host")
  public String host;
  @SerializedName("duration")
  public int duration;

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof HostDurationParams) {
      HostDurationParams p = (HostDurationParams) obj;
      return Objects.equals(host, p.host) && duration == p.duration;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{host, duration});
  }
}
