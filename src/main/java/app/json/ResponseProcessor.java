/*
 * Declares one hook that turns a raw API JSON result into a processed, non-null JsonElement.
 */
package app.json;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

public abstract class ResponseProcessor {

    /**
     * api返回结果处理
     *
     * @param result api返回的原始数据
     */
    @NotNull
    public abstract JsonElement process(@NotNull JsonElement result);

}
