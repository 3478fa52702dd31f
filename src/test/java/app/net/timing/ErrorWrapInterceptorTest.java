package app.net.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kwai.kanas.network.NetworkException;

import org.junit.Test;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

/** A server error reaches the caller as a NetworkException, and the failed response is closed. */
public class ErrorWrapInterceptorTest {
    @Test
    public void aServerErrorIsReportedAndItsResponseClosed() throws Exception {
        boolean[] closed = {false};
        ResponseBody body = ResponseBody.create(null, 5, Okio.buffer(new ForwardingSource(new Buffer().writeUtf8("error")) {
            @Override
            public void close() throws IOException {
                closed[0] = true;
                super.close();
            }
        }));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ErrorWrapInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(500).message("Server Error").body(body).build())
                .build();
        try {
            client.newCall(new Request.Builder().url("http://127.0.0.1/feed").build()).execute();
            fail();
        } catch (NetworkException e) {
            assertEquals(500, e.code);
        }
        assertTrue(closed[0]);
    }
}
