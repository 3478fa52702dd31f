package im.conversation.result;

import org.json.JSONObject;

/**
 * Json字符串与对象互转接口
 */
public interface JsonSerializable {
  /**
   * 从JSON字符串中获取对象
   * @param jsonStr JSON字符串
   * @return 是否解析成功
   */
  boolean parseJSONString(String jsonStr);
  /**
   * 获取JSON对象
   * @return JSONObject对象
   */
  JSONObject toJSONObject();

  /**
   * 获取JSON字符串
   * @return JSON字符串
   */
  String toJSONString();
}
