/*
 * Turns log messages into JSON strings whose keys are snake_case. Gson serializes the object, and
 * the text is parsed back into a tree. The two formatKey overloads then rebuild that tree
 * recursively, converting each key from lowerCamel to lower_underscore. The typed getters for
 * launch, frame rate, battery, block and status messages all share this path.
 */
package kuaishou.perf.sdk;

import com.google.common.base.CaseFormat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import lib.log.proto.client.stat.model.perf.PerfEvents;
import app.info.proto.DeviceProtos;

import java.util.Map;

public final class PerfLoggerContext {
    public static final String ACTION_ACTIVITY = "action_activity";
    public static final String ACTION_BATTERY = "action_battery";
    public static final String ACTION_BLOCK = "action_block";
    public static final String ACTION_FPS = "action_fps";
    public static final String ACTION_THREAD = "action_thread";
    public static final String ACTION_MEM = "action_mem";
    public static final String ACTION_FD = "action_fd";
    public static final String ACTION_SP = "action_sp";
    public static final String ACTION_MONITOR_STATUS = "action_monitor_status";

    public static JsonParser sJsonParser = new JsonParser();
    public static Gson sGson = new Gson();

    /**
     * The message must serialize to a JSON object; a number, string, array or null makes
     * getAsJsonObject throw IllegalStateException.
     */
    public static String convert2JsonString(Object msg) {
        JsonObject jsonObj = sJsonParser.parse(sGson.toJson(msg)).getAsJsonObject();
        jsonObj = formatKey(jsonObj);
        return jsonObj.toString();
    }

    /**
     * Returns a new object with keys renamed at every depth. For example,
     * {"costTime":5,"extraInfo":{"mIsCold":true}} becomes
     * {"cost_time":5,"extra_info":{"m_is_cold":true}}. Primitive and null values are copied as
     * they are.
     */
    public static JsonObject formatKey(JsonObject jo) {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : jo.entrySet()) {
            JsonElement jsonElement = entry.getValue();
            String key = entry.getKey();
            key = CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, key);
            if (jsonElement.isJsonObject()) {
                result.add(key, formatKey(jsonElement.getAsJsonObject()));
            } else if (jsonElement.isJsonArray()) {
                result.add(key, formatKey(jsonElement.getAsJsonArray()));
            } else {
                result.add(key, jsonElement);
            }
        }
        return result;
    }

    /**
     * Only object elements survive, so primitives and nested arrays are dropped: [3,
     * {"frameCount":2}, [1]] becomes [{"frame_count":2}].
     */
    public static JsonArray formatKey(JsonArray ja) {
        JsonArray result = new JsonArray();

        for (int i = 0; i < ja.size(); i++) {
            JsonElement element = ja.get(i);
            if (element.isJsonObject()) {
                result.add(formatKey(element.getAsJsonObject()));
            }
        }

        return result;
    }

    public static String getActivityLaunchEventString(PerfEvents.ActivityLaunchEvent msg) {
        return convert2JsonString(msg);
    }

    public static String getFrameRateStatEventString(PerfEvents.FrameRateEvent msg) {
        return convert2JsonString(msg);
    }

    public static String getBatteryStatEventString(PerfEvents.BatteryStatEvent msg) {
        return convert2JsonString(msg);
    }

    public static String getPerformanceMonitoringStatusString(DeviceProtos.AppState msg) {
        return convert2JsonString(msg);
    }

    public static String getMainThreadBlockEventString(PerfEvents.MainThreadBlockEvent msg) {
        return convert2JsonString(msg);
    }
}
