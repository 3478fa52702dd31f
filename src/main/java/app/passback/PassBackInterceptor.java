/*
 * Adds a stored passback parameter to outgoing HTTP requests. For each request, the store picks a
 * scene from the URL; within the actions scene, the first action whose URL fragment matches is
 * chosen. An item id is read from the query, form body or JSON body, joined with an activity to
 * form a store key, and the stored value is written into the query string, form body or JSON body.
 * When a required piece is missing, the request is usually passed on unchanged.
 */
package app.passback;

import android.app.Activity;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.audio.log.PassPackAction;
import com.kuaishou.athena.business.audio.log.PassPackScene;

import app.net.util.HttpConstants;
import app.log2.SpaceShipLog;
import app.helper.StringUtils2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

/**
 * passbackParams拦截器
 */
public class PassBackInterceptor implements Interceptor {
    public static final String TAG = "PassBackParams";
    public static final String PASSBACK_PARAMS_KEY = "passbackParams";
    public static final String PASSBACK_PARAM_KEY = "passbackParam";


    /**
     * Store keys are the item id, an underscore and the activity's string form, which is the
     * suffix that PassBackStore.removeBySuffix matches. For example, item 42 with an activity
     * printing as Foo@1a2b gives the key 42_Foo@1a2b.
     */
    public static String getPassbackParam(String albumId, Activity activity) {
        return PassBackStore.getInstance().get(albumId + '_' + activity);
    }


    /**
     * Writes the body into an okio buffer and reads contentLength bytes back as UTF-8. An
     * IOException yields an empty string, which then fails JSON parsing in intercept, so the
     * original body is kept.
     */
    private String readRequestBody(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            int len = (int) requestBody.contentLength();
            byte[] bytes = new byte[len];
            requestBody.writeTo(buffer);
            buffer.readFully(bytes);
            buffer.close();
            return new String(bytes, HttpConstants.UTF_8);
        } catch (IOException e) {
            //兜底保证请求可以正常发出
            return "";
        }

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl url = original.url();
        //这里根据访问的URL地址匹配到不同的PassBackParams
        Request.Builder requestBuilder = new Request.Builder().tag(original.tag());
        // The builder above starts fresh and carries only the original tag: the method and body
        // are set per branch, and the URL and headers are copied at the end. getSceneFor falls
        // back to ActionsScene, so an unmatched URL still reaches the action search.
        PassPackScene scene = PassBackStore.getInstance().getSceneFor(url.toString());
        //查看当次请求需要用到的params类型（Query或Body）
        PassPackAction action = PassPackAction.NONE;
        // Only the actions scene picks an action: the first whose URL fragment occurs in the
        // request URL. Every other scene keeps NONE, and under NONE a request that is not GET or
        // DELETE goes through untouched.
        if (scene.equals(PassPackScene.ActionsScene)) {
            SpaceShipLog.e(TAG, StringUtils2.newLogBuilder("ActionsScene  \n ").append(url.toString()).toString());
            SpaceShipLog.e(TAG, "now start check aciton  ");
            for (PassPackAction act : scene.getActionList()) {
                if (url.toString().contains(act.getUrl())) {
                    action = act;
                    break;
                }
            }
        }
        Activity currentActivity;

        // Actions that do not ask for the current activity read entries stored under the secondary
        // activity instead.
        if (action.isNeedCurrentActivity()) {
            currentActivity = KwaiApp.getCurrentActivity();
        } else {
            currentActivity = KwaiApp.getSecondaryActivity();
        }
        // GET and DELETE are handled through the query string whatever the action is. Other
        // methods are only changed when an action other than NONE was matched.
        boolean isGet = "GET".equalsIgnoreCase(original.method());
        boolean isDelete = "DELETE".equalsIgnoreCase(original.method());
        String pbParam = "";
        String itemId = "";
        String itemIdKey = scene.getItemIdKey();
        Map<String, String> query = new HashMap<>();
        // The item id comes from the query parameter named by the scene's key. The request goes
        // out unchanged if the id, the activity or the stored value is empty.
        if (isGet || isDelete) {
            //GET、DELETE请求
            itemId = url.queryParameter(itemIdKey);
            if (TextUtils.isEmpty(itemId)) {
                SpaceShipLog.e(TAG, StringUtils2.newLogBuilder("not found itemId  \n").append(url.toString()).toString());
                return chain.proceed(original);
            }
            if (currentActivity == null) {
                SpaceShipLog.e(TAG, StringUtils2.newLogBuilder(" activity  is null  ").append(url.toString()).toString());
                return chain.proceed(original);
            }
            SpaceShipLog.e(TAG, " activity is  " + currentActivity);
            pbParam = getPassbackParam(itemId, currentActivity);
            if (TextUtils.isEmpty(pbParam)) {
                SpaceShipLog.e(TAG, StringUtils2.concatLogBuilder(itemId, "     pbParam is null  ").append(url.toString()).toString());
                return chain.proceed(original);
            }
            query.put(PASSBACK_PARAM_KEY, pbParam);
            // The method and body stay as they were; only the URL gains passbackParam.
            requestBuilder.method(original.method(), original.body());
        } else if (action.equals(PassPackAction.NONE)) {
            return chain.proceed(original);
        } else {
            //POST请求
            if (original.body() == null) {
                SpaceShipLog.e(TAG, StringUtils2.newLogBuilder("original.body is null  ").append(url.toString()).toString());
                return chain.proceed(original);
            }
            // Form bodies are rebuilt field by field. The item id is the value of the last field
            // named by the scene's key.
            if (original.body() instanceof FormBody) {
                //FormBody请求
                FormBody originalbody = (FormBody) original.body();
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (int i = 0; i < originalbody.size(); i++) {
                    if (TextUtils.equals(originalbody.name(i), itemIdKey)) {
                        itemId = originalbody.value(i);
                    }
                    formBuilder.add(originalbody.name(i), originalbody.value(i));
                }
                // If no field matched, the id stays empty and the key is just an underscore plus
                // the activity's string form. The value goes into the form, or into the URL query
                // when the action marks it as a query parameter.
                pbParam = getPassbackParam(itemId, currentActivity);
                if (!action.isParamQuery()) {
                    formBuilder.add(PASSBACK_PARAM_KEY, pbParam);
                } else {
                    query.put(PASSBACK_PARAM_KEY, pbParam);
                }
                requestBuilder.method(original.method(), formBuilder.build());
            } else if (HttpConstants.MEDIA_TYPE.equals(original.body().contentType())) {
                //JSONBody请求
                String json = readRequestBody(original.body());
                // The item id is read from the JSON field named by the action's key. It is then
                // passed, with the parsed object, the activity and the query map, to the action,
                // which returns the new body bytes and may add query entries.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (action == PassPackAction.NONE) {
                        if (jsonObject.has(scene.getItemIdKey())) {
                            itemId = jsonObject.getString(scene.getItemIdKey());
                        }
                    } else {
                        itemId = jsonObject.getString(action.getItemIdKey());
                    }
                    byte[] newjson = action.dealJsonBody(itemId, jsonObject, currentActivity, query);
                    requestBuilder.method(original.method(), RequestBody.create(HttpConstants.MEDIA_TYPE, newjson));

                } catch (Exception e) {
                    // Any failure while parsing or rewriting, including a missing item-id field,
                    // keeps the original body. The URL is still rebuilt from whatever the query
                    // map holds.
                    requestBuilder.method(original.method(), original.body());
                }
            } else {
                // Bodies that are neither forms nor of the JSON media type are sent unchanged.
                SpaceShipLog.e(TAG, StringUtils2.newLogBuilder("ignore others  body:  ").append(original.body()).append("  \n ").append(url.toString()).toString());
                return chain.proceed(original);
            }

        }
        // Query entries are merged into the original URL, and the original headers are copied,
        // because the fresh builder started without them.
        requestBuilder.url(withParams(url, query));
        requestBuilder.headers(original.headers());

        // Logging only. pbParam is set only on the GET, DELETE and form paths, so JSON requests
        // never log here.
        if (!TextUtils.isEmpty(pbParam)) {
            SpaceShipLog.e(TAG, scene + "  had added passbackparams !!!  " + pbParam + "  \n " + url.toString());
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    /**
     * 组装params到url里面
     *
     * @param url         原url
     * @param queryParams Query Params
     * @return 修改后的Url
     */
    private HttpUrl withParams(HttpUrl url, Map<String, String> queryParams) {
        // With a null or empty map, the same URL is returned. Otherwise an existing key has all
        // its values replaced, and an absent key is appended. For example, ?a=1&passbackParam=x
        // with the value y becomes ?a=1&passbackParam=y.
        if (queryParams != null && !queryParams.isEmpty()) {
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                if (url.queryParameter(entry.getKey()) == null) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                } else {
                    builder.setQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            return builder.build();
        }
        return url;
    }
}
