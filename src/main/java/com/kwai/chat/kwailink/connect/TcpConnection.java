package com.kwai.chat.kwailink.connect;

import android.os.Handler;
import android.os.HandlerThread;

import com.kwai.chat.kwailink.debug.KwaiLinkLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TCP connection to the link server. Messages and sends run on the connection's own thread, reads on a
 * reader thread that hands every chunk to {@link IConnectionCallback#onRecv(byte[])}.
 */
public class TcpConnection implements IConnection {

    public static final int ERR_CONNECT_FAILED = -1;
    public static final int ERR_SEND_FAILED = -2;
    public static final int ERR_READ_FAILED = -3;
    public static final int TIMEOUT_REASON_SEND = 1;

    private static final int READ_BUFFER_SIZE = 16 * 1024;

    protected final IConnectionCallback mCallback;
    protected final int mSessionNumber;
    protected final String mTag;
    private HandlerThread mThread;
    private Handler mHandler;
    private volatile Socket mSocket;
    private Thread mReader;
    private final Set<Integer> mPendingSends = ConcurrentHashMap.newKeySet();

    public TcpConnection(IConnectionCallback callback, int sessionNumber) {
        mCallback = callback;
        mSessionNumber = sessionNumber;
        mTag = getClass().getSimpleName() + "_" + sessionNumber;
    }

    @Override
    public synchronized boolean start() {
        if (mThread != null) {
            return true;
        }
        mThread = new HandlerThread(mTag);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        mCallback.onStart();
        return true;
    }

    @Override
    public boolean stop() {
        closeSocket(false);
        synchronized (this) {
            if (mThread != null) {
                mThread.quit();
                mThread = null;
                mHandler = null;
            }
        }
        return true;
    }

    @Override
    public boolean connect(String serverIp, int serverPort, String proxyIp, int proxyPort, int timeoutMs, int mss) {
        closeSocket(false);
        Socket socket = null;
        try {
            if (proxyIp != null && !proxyIp.isEmpty() && proxyPort > 0) {
                socket = new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(proxyIp, proxyPort)));
            } else {
                socket = new Socket();
            }
            socket.setTcpNoDelay(true);
            socket.setKeepAlive(true);
            socket.connect(new InetSocketAddress(serverIp, serverPort), timeoutMs);
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            KwaiLinkLog.w(mTag, "connect " + serverIp + ":" + serverPort + " failed: " + e);
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // already failed
                }
            }
            mCallback.onConnect(false, ERR_CONNECT_FAILED);
            return false;
        }
        mSocket = socket;
        startReader(socket);
        mCallback.onConnect(true, 0);
        return true;
    }

    private void startReader(final Socket socket) {
        mReader = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[READ_BUFFER_SIZE];
                try {
                    InputStream in = socket.getInputStream();
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        mCallback.onRecv(Arrays.copyOf(buffer, n));
                    }
                } catch (IOException e) {
                    if (mSocket == socket) {
                        KwaiLinkLog.w(mTag, "read failed: " + e);
                        mCallback.onError(ERR_READ_FAILED);
                    }
                }
                if (mSocket == socket) {
                    closeSocket(true);
                }
            }
        }, mTag + "-reader");
        mReader.start();
    }

    @Override
    public boolean disconnect() {
        closeSocket(true);
        return true;
    }

    private void closeSocket(boolean notify) {
        Socket socket;
        synchronized (this) {
            socket = mSocket;
            mSocket = null;
        }
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        mPendingSends.clear();
        if (notify) {
            mCallback.onDisconnect();
        }
    }

    @Override
    public boolean sendData(final byte[] data, final int seq, int timeoutMs) {
        final Socket socket = mSocket;
        Handler handler = mHandler;
        if (socket == null || handler == null || data == null) {
            return false;
        }
        mPendingSends.add(seq);
        if (timeoutMs > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPendingSends.remove(seq)) {
                        mCallback.onTimeOut(seq, TIMEOUT_REASON_SEND);
                    }
                }
            }, timeoutMs);
        }
        return handler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSendBegin(seq);
                try {
                    OutputStream out = socket.getOutputStream();
                    out.write(data);
                    out.flush();
                } catch (IOException e) {
                    mPendingSends.remove(seq);
                    KwaiLinkLog.w(mTag, "send failed: " + e);
                    mCallback.onError(ERR_SEND_FAILED);
                    if (mSocket == socket) {
                        closeSocket(true);
                    }
                    return;
                }
                if (mPendingSends.remove(seq)) {
                    mCallback.onSendEnd(seq);
                }
            }
        });
    }

    @Override
    public boolean postMessage(final int uMsg, final Object lP, final int wP, final MsgProcessor processor) {
        Handler handler = mHandler;
        if (handler == null || processor == null) {
            return false;
        }
        return handler.post(new Runnable() {
            @Override
            public void run() {
                processor.onMsgProc(uMsg, lP, wP);
            }
        });
    }

    @Override
    public void wakeUp() {
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Socket socket = mSocket;
                    if (socket != null && socket.isClosed()) {
                        closeSocket(true);
                    }
                }
            });
        }
    }
}
