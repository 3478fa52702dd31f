package spaceship.login;

import com.google.gson.JsonParseException;
import com.kuaishou.athena.account.TokenInfo;
import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.api.SnsProfile;

import app.JsonHelper;

import i.o.f.n_2;
import i.o.f.o_2;
import i.o.f.p_2;
import i.o.f.r_2;

import java.lang.reflect.Type;

/**
 * Builds AccountResponse from one flat object, with the optional profile under snsProfile.
 */
public class AccountResponseDeserializer implements o_2<AccountResponse> {

    public static final String SNS_PROFILE_KEY = "snsProfile";
    public static final String NEW_USER = "isNewUser";

    @Override
    public AccountResponse deserialize(p_2 json, Type type, n_2 context) throws JsonParseException {
        // The cast assumes a JSON object. isNewUser is false when the key is absent.
        r_2 jsonObject = (r_2) json;
        boolean isNewUser = JsonHelper.getBooleanOr(jsonObject, NEW_USER, false);
        // Token fields are read from the same top-level object, not from a nested key.
        TokenInfo tokenInfo = context.a(json, TokenInfo.class);
        p_2 jsonElement = JsonHelper.getElementOrNull(jsonObject, SNS_PROFILE_KEY);

        AccountResponse rsp = new AccountResponse();
        rsp.isNewUser = isNewUser;
        rsp.token = tokenInfo;
        // An empty or invalid profile is dropped.
        rsp.profile = (jsonElement != null && jsonElement.Era().size() != 0) ? context.a(jsonElement, SnsProfile.class) : null;
        if (rsp.profile != null && !rsp.profile.isValid()) {
            rsp.profile = null;
        }

        return rsp;
    }
}
