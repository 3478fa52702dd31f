package kayak.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The server's login, subscription, paging and search rules, over HTTP as the app sends them. */
public class StubServerTest {
    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String method, String path, String form, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
        if (token != null) {
            b.header("Cookie", "spaceship.api_st=" + token + ";userId=x;did=test");
        }
        if (method.equals("POST")) {
            b.header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form == null ? "" : form));
        }
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private String login(String phone) throws Exception {
        assertEquals(1, call("POST", "/pass/spaceship/sms/code", "type=1&phone=" + phone + "&countryCode=%2B86", null).get("result").getAsInt());
        String code = server.lastSmsCode(phone);
        assertNotNull(code);
        JsonObject r = call("POST", "/pass/spaceship/login/mobileCode", "countryCode=%2B86&phone=" + phone + "&smsCode=" + code, null);
        assertEquals(1, r.get("result").getAsInt());
        return r.get("spaceship.api_st").getAsString();
    }

    @Test
    public void loginNeedsTheCodeThatWasSent() throws Exception {
        call("POST", "/pass/spaceship/sms/code", "type=1&phone=13800000004&countryCode=%2B86", null);
        String code = server.lastSmsCode("13800000004");
        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject bad = call("POST", "/pass/spaceship/login/mobileCode", "countryCode=%2B86&phone=13800000004&smsCode=" + wrong, null);
        assertEquals(ApiError.WRONG_SMS_CODE, bad.get("result").getAsInt());
        JsonObject good = call("POST", "/pass/spaceship/login/mobileCode", "countryCode=%2B86&phone=13800000004&smsCode=" + code, null);
        assertEquals("1004", good.get("userId").getAsString());
        // a code is used up by the login
        JsonObject again = call("POST", "/pass/spaceship/login/mobileCode", "countryCode=%2B86&phone=13800000004&smsCode=" + code, null);
        assertEquals(ApiError.WRONG_SMS_CODE, again.get("result").getAsInt());
        JsonObject me = call("GET", "/userinfo-server/api/v1/userInfo", null, good.get("spaceship.api_st").getAsString());
        assertEquals("Zhao Min", me.getAsJsonObject("data").get("nickName").getAsString());
    }

    @Test
    public void subscriptionShowsInTheListsAndGoesAway() throws Exception {
        assertEquals(ApiError.NOT_LOGIN, call("POST", "/kayak-server/api/v1/podcast/subscribe", "itemId=p2", null).get("status").getAsInt());
        String token = login("13800000004");
        assertEquals(0, call("POST", "/kayak-server/api/v1/podcast/subscribe", "itemId=p2", token).get("status").getAsInt());
        assertEquals(ApiError.ALREADY_SUBSCRIBED, call("POST", "/kayak-server/api/v1/podcast/subscribe", "itemId=p2", token).get("status").getAsInt());
        JsonArray list = call("GET", "/kayak-server/api/v1/user/subscribe/list?cursor=0&count=10", null, token)
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("p2", list.get(0).getAsJsonObject().get("itemId").getAsString());
        assertTrue(call("GET", "/kayak-server/api/v1/podcast/detail?itemId=p2", null, token)
                .getAsJsonObject("data").get("subscribe").getAsBoolean());
        call("POST", "/kayak-server/api/v1/podcast/unsubscribe", "itemId=p2", token);
        list = call("GET", "/kayak-server/api/v1/user/subscribe/list?userId=1004", null, null).getAsJsonObject("data").getAsJsonArray("list");
        for (JsonElement e : list) {
            assertTrue(!e.getAsJsonObject().get("itemId").getAsString().equals("p2"));
        }
    }

    @Test
    public void feedPagesByCursorUntilMinusOne() throws Exception {
        Set<String> seen = new HashSet<>();
        String cursor = "0";
        int pages = 0;
        while (!cursor.equals("-1")) {
            JsonObject data = call("GET", "/kayak-server/api/v1/feeds?tab=0&count=4&cursor=" + cursor, null, null).getAsJsonObject("data");
            for (JsonElement e : data.getAsJsonArray("items")) {
                assertTrue("repeated item", seen.add(e.getAsJsonObject().get("itemId").getAsString()));
            }
            cursor = data.get("nextCursor").getAsString();
            assertTrue(++pages < 10);
        }
        assertTrue(seen.contains("e101") && seen.contains("e303") && !seen.contains("e401"));
    }

    @Test
    public void searchFiltersByTheQuery() throws Exception {
        JsonArray found = call("GET", "/kayak-server/api/v1/searchPodcast?cursor=0&count=10&query=moon", null, null)
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, found.size());
        assertEquals("p4", found.get(0).getAsJsonObject().get("itemId").getAsString());
        assertEquals(0, call("GET", "/kayak-server/api/v1/searchEpisode?cursor=0&count=10&query=zzzz", null, null)
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
