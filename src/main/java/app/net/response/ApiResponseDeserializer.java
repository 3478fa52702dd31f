/*
 * A Gson adapter that turns an envelope object with status, message, data and extraInfo keys into
 * an ApiResponse. The data value is deserialized as the ApiResponse's first type argument.
 */
package app.net.response;

import com.google.gson.JsonParseException;

import app.JsonHelper;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ApiResponseDeserializer implements JsonDeserializer<ApiResponse> {

    public static final String KEY_DATA = "data";
    public static final String KEY_STATUS = "status";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRA = "extraInfo";

    @SuppressWarnings("unchecked")
    @Override
    public ApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The input must be a JSON object and the target must be parameterized, such as
        // ApiResponse<User>. Anything else fails one of these casts with a ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        ParameterizedType parameterizedType = (ParameterizedType) typeOfT;
        final Type dataType = parameterizedType.getActualTypeArguments()[0];
        // Status is read through JsonHelper with 0 passed as the fallback, and message is read
        // with null as the fallback.
        final int status = JsonHelper.getIntOr(jsonObject, KEY_STATUS, 0);
        final String message = JsonHelper.getStringOr(jsonObject, KEY_MESSAGE, null);
        // A missing or null data field becomes an empty object, so an object data type is built
        // with default fields instead of being left null.
        final JsonElement dataJsonObject = JsonHelper.hasNonNullValue(jsonObject, KEY_DATA)? JsonHelper.getElementOrNull(jsonObject, KEY_DATA) : new JsonObject();
        final Object data = dataType == String.class ? json.toString() : context.deserialize(dataJsonObject, dataType);
        JsonElement extraInfoElement = JsonHelper.getElementOrNull(jsonObject, KEY_EXTRA);
        // An extraInfo value of any kind other than an object is dropped to null.
        JsonObject extraInfo =(extraInfoElement != null && extraInfoElement.isJsonObject() ) ? extraInfoElement.getAsJsonObject() : null;
        return new ApiResponse<>(data, status, message, extraInfo);
    }
}
