/*
 * Turns a JSON element into a FeedItem by passing it, with the requested type, to the shared Gson
 * instance in GsonHolder and casting the result to FeedItem.
 */
package i.t.e.k.json;

import com.google.gson.JsonParseException;

import app.podcast.model.FeedItem;
import app.net.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class ResultDeserializer implements JsonDeserializer<FeedItem> {
    @Override
    public FeedItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return (FeedItem) GsonHolder.gsonSync.fromJson(json, typeOfT);
    }
}
