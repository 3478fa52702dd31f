/*
 * Turns a JSON object holding an integer "type" and an optional "data" element into an
 * Account.AccountInfo, picking the model class for data from the type. Type 0 (also used when
 * "type" is absent) reads PhoneAccount, 1 and 2 read SnsCodeAccount, 3 reads SnsTokenAccount. Any
 * other type, or a missing "data", leaves data null.
 */
package app.login.account.parse;

import com.google.gson.JsonParseException;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.account.login.model.PhoneAccount;
import com.kuaishou.athena.account.login.model.SnsCodeAccount;
import com.kuaishou.athena.account.login.model.SnsTokenAccount;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.JsonHelper;

import java.lang.reflect.Type;

public class AccountInfoDeserializer implements JsonDeserializer<Account.AccountInfo> {
    @Override
    public Account.AccountInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast expects a JSON object; any other element kind throws ClassCastException before
        // anything is read.
        JsonObject object = (JsonObject) json;
        int type = JsonHelper.getIntOr(object, "type", 0);
        JsonElement data = JsonHelper.getElementOrNull(object, "data");
        Displayable param = null;
        if (data != null) {
            switch (type) {
                case 0:
                    try {
                        param = context.deserialize(data, PhoneAccount.class);
                    } catch (Exception ignore) {

                    }
                    break;
                case 1:
                case 2:
                    try {
                        param = context.deserialize(data, SnsCodeAccount.class);
                    } catch (Exception ignore) {

                    }
                    break;
                case 3:
                    try {
                        param = context.deserialize(data, SnsTokenAccount.class);
                    } catch (Exception ignore) {

                    }
                    break;
            }

        }

        Account.AccountInfo info = new Account.AccountInfo();
        info.type = type;
        info.data = param;
        return info;
    }
}
