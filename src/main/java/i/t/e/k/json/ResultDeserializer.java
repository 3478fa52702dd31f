package i.t.e.k.json;

import com.google.gson.JsonParseException;

import app.podcast.model.FeedItem;
import app.net.GsonHolder;
import i.o.f.n_2;
import i.o.f.o_2;
import i.o.f.p_2;

import java.lang.reflect.Type;

public class ResultDeserializer implements o_2<FeedItem> {
    @Override
    public FeedItem deserialize(p_2 json, Type typeOfT, n_2 context) throws JsonParseException {
        // The JSON element is passed straight to the shared gson instance with the requested type,
        // so all field mapping follows that instance's own configuration.
        FeedItem item = (FeedItem) GsonHolder.gsonSync.fromJson(json, typeOfT);
        return item;
    }
}
