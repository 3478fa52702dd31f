/*
 * Runnable that reports the outcome of one typed config lookup. It logs an error when the parsed
 * value is null and an info line otherwise. It then sends a stat event with the sdk name, success
 * flag, raw config and type, plus the exception's stack trace when there is one.
 */
package app.config3

import android.util.Log
import com.google.gson.JsonObject
import app.AppContextHolder
import app.stat.CustomStatLogger
import java.lang.reflect.Type

class ConfigResultTask(
    private val configValue: Any?, private val sdkName: String?,
    private val configJson: String, private val errorRef: Exception?,
    private val configType: Type?
) : Runnable {

    override fun run() {
        if (configValue == null) {
            AppContextHolder.get().logger.e(
                SDKConfigBridge.TAG,
                "getConfigT failed result is null, sdkName：" + sdkName + ", config:" +
                        configJson, errorRef
            )
        } else {
            AppContextHolder.get().logger.i(
                SDKConfigBridge.TAG,
                "getConfigT success sdkName: $sdkName, config:$configJson, typeOfConfig: $configType"
            )
        }
        val params = JsonObject()
        params.addProperty("sdkName", sdkName)
        params.addProperty("is_success", configValue != null)
        params.addProperty("config", configJson)
        params.addProperty("config_type", configType.toString())
        if (errorRef != null) {
            params.addProperty("error_msg", Log.getStackTraceString(errorRef))
        }
        // Failed lookups are always reported at rate 1.0, so none are sampled away; successes use
        // the app-wide sample rate.
        val sampleRate: Float = if (configValue == null) {
            1.0f
        } else {
            AppContextHolder.get().commonParams.sampleRate
        }
        CustomStatLogger.INSTANCE.logStatMessage(
            "azeroth_sdk_get_config", params, sampleRate
        )
    }
}
