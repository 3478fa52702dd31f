/*
 * Stores a message sequence range as minSeq and maxSeq and converts it to and from a JSON object
 * under those keys. Fields default to -1, which isValid rejects. The getters return the smaller
 * and larger of the two, so a range stored in reverse still reads in order. equals and hashCode
 * use the raw fields, so 5..10 and 10..5 read alike through the getters but are not equal.
 */
package im.conversation.result;

import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连续消息序号范围
 */
public  class SeqRange implements JsonSerializable {

  public static final String MIN_SEQ_KEY = "minSeq";
  public static final String JSON_KEY_MAX_SEQ = "maxSeq";
  public long minSeq = -1;
  public long maxSeq = -1;

  public SeqRange(long minSeq, long maxSeq) {
    this.minSeq = minSeq;
    this.maxSeq = maxSeq;
  }

  /**
   * 从JSON字符串解析
   *
   * @param jsonString JSON字符串
   */
  public SeqRange(String jsonString) {
    // An empty or failed parse leaves both fields at -1.
    parseJSONString(jsonString);
  }

  public SeqRange() {
  }

  //连续消息范围是否包括seq
  public boolean contains(long seq) {

    long min = getMinSeq();

    long max = getMaxSeq();

    // For a positive minimum the range also accepts one past each end: 10..20 contains 9 and 21
    // but not 8 or 22. Otherwise the low end is exact, so 0..5 accepts 0 through 6 only.
    if (min > 0) {
      if (seq < min - 1 || seq > max + 1) {
        return false;
      }
    } else {
      if (seq < min || seq > max + 1) {
        return false;
      }
    }

    return true;
  }

  /**
   * 获取最小消息seq
   *
   * @return 最小消息seq
   */
  public long getMinSeq() {
    return Math.min(minSeq, maxSeq);
  }

  /**
   * 设置最小消息seq
   *
   * @param minSeq
   */
  public void setMinSeq(long minSeq) {
    this.minSeq = minSeq;
  }

  /**
   * 获取最大消息seq
   *
   * @return 最大消息seq
   */
  public long getMaxSeq() {
    return Math.max(minSeq, maxSeq);
  }

  /**
   * 设置最大消息seq
   *
   * @param maxSeq
   */
  public void setMaxSeq(long maxSeq) {
    this.maxSeq = maxSeq;
  }

  /**
   * 是否为空
   *
   * @return 最小与最大seq均为0时返回true
   */
  public boolean isEmpty() {
    // The -1 defaults do not count as empty; only 0..0 does.
    return minSeq == 0 && maxSeq == 0;
  }

  /**
   * 判断SeqRange是否有效
   *
   * @return 最小与最大seq均不为负时返回true
   */
  public boolean isValid() {
    return minSeq >= 0 && maxSeq >= 0;
  }

  /**
   * 获取JSON对象
   *
   * @return JSONObject对象
   */
  @Override
  public JSONObject toJSONObject() {
    JSONObject object = new JSONObject();
    try {
      // Writes the raw fields, not the ordered getter values. A JSONException is logged and the
      // object is returned as filled so far.
      object.put(MIN_SEQ_KEY, minSeq);
      object.put(JSON_KEY_MAX_SEQ, maxSeq);
    } catch (JSONException e) {
      MyLog.e(e);
    }

    return object;
  }

  /**
   * 从JSON字符串中获取对象
   *
   * @param jsonStr JSON字符串
   * @return true为解析成功，否则反之
   */
  @Override
  public boolean parseJSONString(String jsonStr) {
    if(TextUtils.isEmpty(jsonStr)) {
      return false;
    }
    try {
      JSONObject object = new JSONObject(jsonStr);
      // Missing keys read as -1. Invalid JSON throws before these assignments, so the previous
      // values stay.
      minSeq = object.optLong(MIN_SEQ_KEY, -1);
      maxSeq = object.optLong(JSON_KEY_MAX_SEQ, -1);
    } catch (JSONException e) {
      MyLog.e(e);
      return false;
    }

    return true;
  }

  /**
   * 获取JSON字符串
   *
   * @return JSON字符串
   */
  @Override
  public String toJSONString() {
    return toJSONObject().toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || SeqRange.class != obj.getClass()) {
      return false;
    }

    SeqRange other = (SeqRange) obj;
    return minSeq == other.minSeq && maxSeq == other.maxSeq;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Folds each long's high and low 32 bits together, the same mixing Long.hashCode uses.
    result = 31 * result + (int) (minSeq ^ (minSeq >>> 32));
    result = 31 * result + (int) (maxSeq ^ (maxSeq >>> 32));

    return result;
  }
}
