package app;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** A value read by key: JSON held in a string comes back parsed, and plain text comes back as the text. */
public class JsonHelperTest {
    @Test
    public void plainTextComesBackAsTextAndJsonTextParsed() {
        JsonObject json = JsonParser.parseString(
                "{\"message\":\"Episode recommended to your followers\",\"data\":\"{\\\"id\\\":7}\"}").getAsJsonObject();
        assertEquals("Episode recommended to your followers", JsonHelper.getElementOrNull(json, "message").getAsString());
        assertEquals(7, JsonHelper.getElementOrNull(json, "data").getAsJsonObject().get("id").getAsInt());
    }
}
