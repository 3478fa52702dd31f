/*
 * Lazily creates one shared OkHttp ConnectionPool that keeps up to 6 idle connections for 5
 * minutes, so clients built from it share connections. getInstance uses double-checked locking on
 * the volatile INSTANCE, which makes the second null check see any instance another thread has
 * published.
 */
package app.net.util;

import com.athena.retrofit.utils.HttpUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

public class ConnectionPoolHolder {
    public volatile static ConnectionPoolHolder INSTANCE;
    public ConnectionPool connectionPool;

    public ConnectionPoolHolder() {
        connectionPool = new ConnectionPool(6, 5, TimeUnit.MINUTES);
    }

    public static ConnectionPoolHolder getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ConnectionPoolHolder();
                }
            }
        }
        return INSTANCE;
    }

    public ConnectionPool getConnectionPool() {
        return connectionPool;
    }
}
