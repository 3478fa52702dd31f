/*
 * Decodes every ApiResponse from a single JSON object. The result code and error_msg are read from
 * the top level, and the same object is decoded again as the payload type taken from ApiResponse's
 * type argument.
 */
package spaceship.login;

import com.google.gson.JsonParseException;

import app.net.response.ApiResponse;
import app.JsonHelper;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResultDeserializer implements JsonDeserializer<ApiResponse> {

    public static final String RESULT_KEY = "result";
    public static final String ERROR_MSG_KEY = "error_msg";

    @Override
    public ApiResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {

        JsonObject json = (JsonObject) jsonElement;

        // Only a parameterized ApiResponse type works here; a raw ApiResponse type fails this
        // cast.
        ParameterizedType parameterizedType = (ParameterizedType) type;

        Type sType = parameterizedType.getActualTypeArguments()[0];

        // A missing result field becomes 0, which ResultErrorConsumer treats as an error because
        // only 1 passes.
        int result = JsonHelper.getIntOr(json, RESULT_KEY, 0);
        String errorMsg = JsonHelper.getStringOr(json, ERROR_MSG_KEY, null);

        // For a String payload the raw JSON text of the whole object is kept instead of being
        // decoded.
        Object content = (sType == String.class ? jsonElement.toString() :
                context.deserialize(jsonElement, sType));

        return new ApiResponse(content, result, errorMsg, null);
    }
}
