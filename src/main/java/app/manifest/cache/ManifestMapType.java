package app.manifest.cache;

import com.google.gson.reflect.TypeToken;
import com.kwai.yoda.model.MainFestContentParam;

import java.util.Map;

/**
 * 定义 ManifestCache的Gson序列化类型
 */
public final class ManifestMapType extends TypeToken<Map<String, MainFestContentParam>> {
}
