/*
 * Reads JSON text from app assets or from a file path, and converts org.json trees into plain
 * Lists and Maps. Both readers join lines with no separator, so line breaks are lost, and both
 * return null when reading fails. toList and toMap call each other to walk nested arrays and
 * objects to any depth.
 */
package app.util4;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static String EMPTY_STRING = "";

    /**
     * 从Asset中读取文本
     */
    public static String readAssetText(Context context, String assetsFileName) {
        InputStream is = null;
        try {
            AssetManager am = context.getAssets();
            is = am.open(assetsFileName);

            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder builder = new StringBuilder();
            // Only lines whose first non-space characters are "//" are dropped; a "//" after code
            // on the same line is kept. For the lines "{", "  // note" and "\"a\":1}", the result
            // is "{\"a\":1}".
            do {
                line = br.readLine();

                // ignore comment line start by //
                if (line != null && !line.matches("^\\s*\\/\\/.*")) {
                    builder.append(line);
                }
            } while (line != null);
            br.close();
            is.close();
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an asset that does not exist, gives null rather than an
            // exception.
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    // 读取JSON格式文本的内容
    public static String readFileText(String configuration_json_path) {
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        String inString = "";

        try {
            // The file is decoded as UTF-8, unlike readAssetText.
            inputReader = new InputStreamReader(new
                    FileInputStream(new File(configuration_json_path)), "UTF-8");
            bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder result = new StringBuilder();

            while ((line = bufReader.readLine()) != null)
                result.append(line);

            // The whole file content is logged at info level, so large files produce large log
            // entries.
            LogUtils.info("getContentJsonFile", result.toString());
            inString = result.toString();
            return inString;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only reached after an IOException (UnsupportedEncodingException is a subclass of it). A
        // successful read returns from inside the try.
        return null;
    }

    /**
     * json array -> List
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Nested arrays and objects are converted recursively. Other values, including
            // JSONObject.NULL for JSON null, are added as they are.
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * 格式化
     */
    public static String format(String format, Object... args) {
        // Locale.US fixes the number format, so format("%.1f", 1.5) gives "1.5" even on devices
        // whose locale uses a decimal comma.
        return String.format(Locale.US, format, args);
    }

    /**
     * JSONObject转Map
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        // A HashMap does not keep the key order of the JSON object.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }
}
