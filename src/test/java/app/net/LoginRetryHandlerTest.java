package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.athena.retrofit.model.KwaiException;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.TokenInfo;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.InetAddress;
import java.net.ServerSocket;

import app.main.AppPrefs;
import io.reactivex.observers.TestObserver;
import kayak.stubserver.StubServer;

/**
 * The envelope's error path through the app's own Retrofit stack (KwaiRetrofitConfig: ResponseCheckConsumer, then
 * LoginRetryHandler): a server error reaches the caller as KwaiException with the server's code and message, and the
 * "not logged in" code (5) of a signed-in user renews the session and runs the request again.
 */
@RunWith(AppTestRunner.class)
public class LoginRetryHandlerTest {
    @Test
    public void aLoggedOutCallerGetsTheServersErrorAsKwaiException() throws Exception {
        StubServer server = AppRun.server();
        try {
            TestObserver<?> answer = KwaiApp.getApiService().subscribeEpisodeList("0", 20).test();
            assertTrue(AppRun.until(() -> answer.errorCount() > 0 || answer.valueCount() > 0));
            answer.assertNoValues();
            KwaiException error = (KwaiException) answer.errors().get(0);
            assertEquals(5, error.getErrorCode());
            assertEquals("please log in", error.getMessage());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSignedInUserWhoseSessionExpiredIsRenewedAndTheRequestRunsAgain() throws Exception {
        StubServer server = AppRun.server();
        try {
            signInWithAnExpiredSession(server);

            assertEquals(0, AppRun.await(KwaiApp.getApiService().subscribeEpisodeList("0", 20)).code());
            assertNotEquals("expired-session", KwaiApp.ME.getToken());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRenewalThatFailedOnceOnANetworkErrorDoesNotFailTheNextRenewal() throws Exception {
        StubServer server = AppRun.server();
        try {
            signInWithAnExpiredSession(server);
            int closedPort; // the passport can't be reached for a moment: the renewal fails, and so does the request
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                closedPort = socket.getLocalPort();
            }
            AppPrefs.setPassportUrl("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort);
            TestObserver<?> failed = KwaiApp.getApiService().subscribeEpisodeList("0", 20).test();
            assertTrue(AppRun.until(() -> failed.errorCount() > 0 || failed.valueCount() > 0));
            failed.assertNoValues();

            AppPrefs.setPassportUrl(server.baseUrl()); // reachable again: the next request renews the session and runs
            assertEquals(0, AppRun.await(KwaiApp.getApiService().subscribeEpisodeList("0", 20)).code());
            assertNotEquals("expired-session", KwaiApp.ME.getToken());
        } finally {
            server.stop();
        }
    }

    /** Signs a user in, then leaves the app holding a session token that the server no longer knows. */
    private static void signInWithAnExpiredSession(StubServer server) throws Exception {
        AppRun.logIn(server, "13800000002");
        TokenInfo expired = new TokenInfo();
        TokenInfo current = KwaiApp.ME.tokenRef.get();
        expired.userId = current.userId;
        expired.passToken = current.passToken;
        expired.ssecurity = current.ssecurity;
        expired.token = "expired-session";
        KwaiApp.ME.saveToken(expired);
    }
}
