/*
 * Gson deserializer that wraps a push reply in ApiResponse. The result code and error_msg are read
 * from the top-level object, and the same whole object is also decoded as the payload type given
 * by ApiResponse's first type argument.
 */
package app.push.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.net.response.ApiResponse;

import app.JsonHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ActionResultDeserializer implements JsonDeserializer<ApiResponse> {
  public static final String RESULT_KEY = "result";
  public static final String ERROR_MSG_KEY = "error_msg";

  @Override
  public ApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // Both casts assume a JSON object and a parameterized target type. A raw ApiResponse or a
    // non-object reply throws ClassCastException.
    JsonObject jsonObject = (JsonObject) json;
    ParameterizedType parameterizedType = (ParameterizedType) typeOfT;
    Type type = parameterizedType.getActualTypeArguments()[0];
    // A missing result defaults to 1, the value PushResultChecker compares code() against.
    int result = JsonHelper.getIntOr(jsonObject, RESULT_KEY, 1);
    String errorMsg = JsonHelper.getStringOr(jsonObject, ERROR_MSG_KEY, null);
    Object data;
    if (type == String.class) {
      // For ApiResponse<String>, the payload is the raw JSON text of the whole reply, for example
      // {"result":1}.
      data = json.toString();
    } else {
      data = context.deserialize(json, type);
    }
    return new ApiResponse(data, result, errorMsg, null);
  }
}
