/*
 * Gson deserializer that builds a CustomMsgModel from a custom message JSON object by reading its
 * integer "type" and its optional "data" member. Type 10002 keeps its type and has its data parsed
 * as FeedbackCardInfo through the shared context. Every other type, including a missing one read
 * as -1, yields a model marked -10000 with no data.
 */
package app.chat.message.model;

import com.google.gson.JsonParseException;
import com.kuaishou.athena.business.chat.model.CustomMsgModel;
import com.kuaishou.athena.business.chat.model.FeedbackCardInfo;

import app.JsonHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class CustomMsgDeserializer implements JsonDeserializer<CustomMsgModel> {

  @Override
  public CustomMsgModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // This cast sits outside the try block, so an element that is not a JSON object throws
    // ClassCastException to the caller.
    JsonObject jsonObject = (JsonObject) json;
    int dataType = JsonHelper.getIntOr(jsonObject, "type", -1);
    JsonElement data = JsonHelper.getElementOrNull(jsonObject, "data");

    CustomMsgModel msgModel = null;
    try {
      switch (dataType) {
        case 10002:
          msgModel = new CustomMsgModel();

          msgModel.type = dataType;
          if (data != null) {
            msgModel.data = context.deserialize(data, FeedbackCardInfo.class);
          }
          break;
        default:
          msgModel = new CustomMsgModel();
          msgModel.type = -10000;
          break;
      }
    } catch (Exception e) {
      /**ignored**/
    }
    // Parse failures inside the try are swallowed, so a type-10002 model can come back with data
    // still null.
    return msgModel;
  }
}
