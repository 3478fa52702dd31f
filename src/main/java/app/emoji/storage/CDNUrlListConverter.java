/*
 * greenDAO converter that stores a list of CDNUrl as one string. Each item is serialized with Gson
 * and the items are joined by ",,,". Reading splits on that separator and parses each piece back.
 */
package app.emoji.storage;

import android.text.TextUtils;

import com.kwai.emotion.data.CDNUrl;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CDNUrlListConverter implements PropertyConverter<List<CDNUrl>, String> {

    @Override
    public List<CDNUrl> convertToEntityProperty(String databaseValue) {
        // A null or empty column reads as null, so a list stored as "" comes back null rather than
        // empty.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            List<String> cdnUrlList = Arrays.asList(databaseValue.split(",,,"));
            List<CDNUrl> links = new ArrayList<>();
            for (String link : cdnUrlList) {
                links.add(new Gson().fromJson(link, CDNUrl.class));
            }
            return links;
        }
    }

    @Override
    public String convertToDatabaseValue(List<CDNUrl> list) {
        String separator = ",,,";
        if (list == null || list.isEmpty()) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (CDNUrl link : list) {
                builder.append(new Gson().toJson(link));
                builder.append(separator);
            }
            String joined = builder.toString();
            // Cuts the trailing separator; two items become json1,,,json2.
            return joined.substring(0, joined.lastIndexOf(separator));
        }
    }
}
