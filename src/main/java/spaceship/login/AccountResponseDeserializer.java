/*
 * Builds an AccountResponse from one flat JSON object. The whole object is decoded as TokenInfo,
 * isNewUser defaults to false when absent, and the nested snsProfile is kept only when it is a
 * non-empty, valid object.
 */
package spaceship.login;

import com.google.gson.JsonParseException;
import com.kuaishou.athena.account.TokenInfo;
import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.api.SnsProfile;

import app.JsonHelper;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class AccountResponseDeserializer implements JsonDeserializer<AccountResponse> {

    public static final String SNS_PROFILE_KEY = "snsProfile";
    public static final String NEW_USER = "isNewUser";

    @Override
    public AccountResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // A payload that is not a JSON object fails this cast with ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        boolean isNewUser = JsonHelper.getBooleanOr(jsonObject, NEW_USER, false);
        // Token fields are read from the top level of the same object, not from a nested key.
        TokenInfo tokenInfo = context.deserialize(json, TokenInfo.class);
        JsonElement jsonElement = JsonHelper.getElementOrNull(jsonObject, SNS_PROFILE_KEY);

        AccountResponse rsp = new AccountResponse();
        rsp.isNewUser = isNewUser;
        rsp.token = tokenInfo;
        // An empty or invalid profile is dropped.
        rsp.profile = (jsonElement != null && jsonElement.getAsJsonObject().size() != 0) ? context.deserialize(jsonElement, SnsProfile.class) : null;
        if (rsp.profile != null && !rsp.profile.isValid()) {
            rsp.profile = null;
        }

        return rsp;
    }
}
