/*
 * Builds a configured Gson from settings collected through chained setters. build() registers
 * Double and Int adapters, then custom adapters, then applies naming, special-float and
 * HTML-escaping options, and finally passes the builder to an optional interceptor. A lazily
 * created shared instance uses the defaults.
 */
package app.json

import app.util.response.adapter.DoubleTypeAdapter
import app.util.response.adapter.IntegerTypeAdapter
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

class JsonConfigBuilder {
    companion object {
        /**
         * Built on first access. If build throws, the fallback is a plain Gson without the numeric
         * adapters or naming policy.
         */
        val gson: Gson by lazy {
            try {
                JsonConfigBuilder().build()
            } catch (e: Throwable) {
                Gson()
            }
        }
    }

    /**
     * Keyed by type, so adding a second adapter for the same type replaces the first.
     */
    var customTypeAdapters: MutableMap<Type, Any> = HashMap()
        private set
    /**
     * No setter changes this, so build always disables HTML escaping.
     */
    var disableHtmlEscaping = true
        private set
    /**
     * When true, a field named userId is written as user_id.
     */
    var enableLowercaseWithUnderscores = true
        private set
    var serializeSpecialFloatingPointValues: Boolean = true
        private set

    var buildInterceptor: GsonBuildInterceptor? = null
        private set

    fun setLowercaseWithUnderscores(value: Boolean): JsonConfigBuilder {
        this.enableLowercaseWithUnderscores = value
        return this
    }

    fun setSerializeSpecialFloatingPointValues(value: Boolean): JsonConfigBuilder {
        this.serializeSpecialFloatingPointValues = value
        return this
    }

    fun setBuildInterceptor(buildInterceptor: GsonBuildInterceptor): JsonConfigBuilder {
        this.buildInterceptor = buildInterceptor
        return this
    }

    fun addCustomAdapter(type: Type, typeAdapter: Any): JsonConfigBuilder {
        customTypeAdapters[type] = typeAdapter
        return this
    }

    fun build(): Gson {
        var gsonBuilder = GsonBuilder().apply {
            // Numeric adapters for boxed and primitive types
            registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter())
            registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
            registerTypeAdapter(Int::class.javaObjectType, IntegerTypeAdapter())
            registerTypeAdapter(Int::class.java, IntegerTypeAdapter())
        }
        customTypeAdapters.entries.forEach {
            gsonBuilder.registerTypeAdapter(it.key, it.value)
        }
        if (enableLowercaseWithUnderscores) {
            gsonBuilder = gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        }
        if (serializeSpecialFloatingPointValues) {
            gsonBuilder = gsonBuilder.serializeSpecialFloatingPointValues()
        }
        if (disableHtmlEscaping) {
            gsonBuilder = gsonBuilder.disableHtmlEscaping()
        }

        // Runs last so the interceptor sees every setting above. create() is called on the builder
        // it returns.
        if (buildInterceptor != null) {
            gsonBuilder = buildInterceptor!!.process(gsonBuilder)
        }

        return gsonBuilder.create()
    }

}
