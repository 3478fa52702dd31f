/*
 * Serves per-sdk config strings from ConfigProvider, optionally parsed by the shared JSON parser
 * into a type the caller gives, and notifies registered listeners when a ConfigChangedEvent
 * arrives. Listeners are kept in a map keyed by sdk name; they are only notified after ensureInit
 * has subscribed to the event bus, and each event re-reads the config of every registered sdk.
 * Every string lookup queues a stat task on TaskExecutor, and typed lookups that reach parsing
 * also queue a ConfigResultTask.
 */
package app.config3

import app.Azeroth
import app.ConfigProvider
import app.config4.bus.EventBus
import app.configs.ISdkConfigManager
import app.configs.OnConfigChangedListener
import app.event.ConfigChangedEvent
import app.executor.TaskExecutor
import app.util3.JsonHolder
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

internal class SDKConfigBridge : ISdkConfigManager {

    private val mListenerMap = mutableMapOf<String, MutableList<OnConfigChangedListener>>()

    private var mInited = AtomicBoolean(false)

    fun ensureInit() {
        // compareAndSet lets only the first caller subscribe; later or concurrent calls return, so
        // each event reaches a listener once.
        if (!mInited.compareAndSet(false, true)) {
            return
        }
        // on every config change, hand each registered listener the current config of its sdk
        EventBus.toObservable(ConfigChangedEvent::class.java).subscribe({
            for ((sdkName, listeners) in mListenerMap) {
                val config = getConfig(sdkName)
                for (listener in listeners) {
                    try {
                        listener.onConfigChanged(config)
                    } catch (e: Exception) {
                        // a listener that throws does not end the subscription for the others
                    }
                }
            }
        }, {
            // errors of the event stream are dropped
        })
    }

    override fun addConfigChangeListener(sdkName: String?, changedListener: OnConfigChangedListener?) {
        if (sdkName.isNullOrEmpty() || changedListener == null) {
            return
        }
        var listeners: MutableList<OnConfigChangedListener>? = mListenerMap[sdkName]
        if (listeners == null) {
            listeners = mutableListOf()
        } else if (listeners.contains(changedListener)) {
            return
        }
        listeners.add(changedListener)
        mListenerMap[sdkName] = listeners
    }

    override fun <T : Any?> getConfig(sdkName: String?, typeOfConfig: Type?): T? {
        val realConfig =  getConfig(sdkName)
        // An absent or empty config yields null without parsing and without a result stat; only
        // the stat queued by getConfig(sdkName) is sent.
        if (realConfig.isEmpty()) {
            return null
        }
        var exception: Exception? = null
        var config: T? = null
        try {
            config = JsonHolder.parser.fromJson(realConfig, typeOfConfig)
        } catch (e: Exception) {
            val appContext = Azeroth.get()
            if (appContext.isDebugMode) {
                // In debug mode a parse failure is rethrown, so no result task runs; otherwise
                // config stays null and the error is reported.
                throw RuntimeException(e)
            }
            exception = e
        }
        TaskExecutor.execute(ConfigResultTask(config, sdkName, realConfig, exception, typeOfConfig))
        return config
    }

    override fun getConfig(sdkName: String?): String {
        var realConfig = ""
        if (!sdkName.isNullOrEmpty()) {
            realConfig = ConfigProvider.getConfigValue(sdkName) ?: ""
        }
        TaskExecutor.execute(ConfigStatTask(realConfig, sdkName))
        return realConfig
    }

    companion object {
        const val TAG = "Azeroth-Sdk-Config"
    }
}
