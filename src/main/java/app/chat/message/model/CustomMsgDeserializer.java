package app.chat.message.model;

import com.google.gson.JsonParseException;
import com.kuaishou.athena.business.chat.model.CustomMsgModel;
import com.kuaishou.athena.business.chat.model.FeedbackCardInfo;

import app.JsonHelper;
import i.o.f.n_2;
import i.o.f.o_2;
import i.o.f.p_2;
import i.o.f.r_2;

import java.lang.reflect.Type;

/**
 * Builds a CustomMsgModel from a JSON object keyed by "type" and "data"; a missing "type" reads as
 * -1 and falls to the default branch.
 */
public class CustomMsgDeserializer implements o_2<CustomMsgModel> {

  @Override
  public CustomMsgModel deserialize(p_2 json, Type typeOfT, n_2 context) throws JsonParseException {
    r_2 jsonObject = (r_2) json;
    int dataType = JsonHelper.getIntOr(jsonObject, "type", -1);
    p_2 data = JsonHelper.getElementOrNull(jsonObject, "data");

    CustomMsgModel msgModel = null;
    try {
      // Only type 10002 keeps its type and data; every other value, including -1, becomes type
      // -10000 with no data.
      switch (dataType) {
        case 10002:
          msgModel = new CustomMsgModel();

          msgModel.type = dataType;
          if (data != null) {
            // A null data element leaves msgModel.data unset rather than failing.
            msgModel.data = context.a(data, FeedbackCardInfo.class);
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
    return msgModel;
  }
}
