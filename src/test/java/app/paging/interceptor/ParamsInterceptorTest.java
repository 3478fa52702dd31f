package app.paging.interceptor;

import static org.junit.Assert.assertEquals;

import com.kuaishou.athena.testing.AppTestRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

import app.net.SpaceshipSigner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** A JSON body keeps its fields, with the common body parameters added to them. */
@RunWith(AppTestRunner.class)
public class ParamsInterceptorTest {
    @Test
    public void aJsonBodyWithoutCharsetKeepsItsFields() throws Exception {
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ParamsInterceptor(new SpaceshipSigner() {
                    @Override
                    public Map<String, String> getExtraParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("extra", "1");
                        return params;
                    }
                }))
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://127.0.0.1/rest/comment/add")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"text\":\"hello\"}")).build()).execute();
        Buffer body = new Buffer();
        sent[0].body().writeTo(body);
        JSONObject json = new JSONObject(body.readUtf8());
        assertEquals("hello", json.getString("text"));
        assertEquals("1", json.getString("extra"));
    }
}
