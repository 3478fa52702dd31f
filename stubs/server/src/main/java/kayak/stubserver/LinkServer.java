package kayak.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A stand-in for the IM long-connection ("kwailink") server, loopback only. It speaks the link client's TCP
 * frames (0xabcd, version, head length, payload length; protobuf head and command; AES-CBC with the login's
 * ssecurity, then with the session key it hands out at Basic.Register) and does the work of the commands the
 * private-message job sends: it stores messages per conversation with server seqs (Message.Send), returns them
 * (Message.PullOld), lists the user's conversations (Message.Session), keeps read marks (Message.Read) and
 * pushes a new message to the receiver's open links (Push.Message). Users and tokens are the StubServer's.
 */
public final class LinkServer {
    /** One stored message: its conversation's two users, its seq and its Message2 bytes as the server keeps them. */
    static final class Msg {
        String from;
        String to;
        long seq;
        long sentTime;
        byte[] proto;
    }

    private final StubServer http;
    private final SecureRandom random = new SecureRandom();
    /** Messages per conversation ("a|b", the smaller user id first), in seq order. */
    final Map<String, List<Msg>> conversations = new LinkedHashMap<>();
    /** The seq each user has read up to, per conversation key. */
    private final Map<String, Long> readSeqs = new LinkedHashMap<>();
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private ServerSocket socket;

    public LinkServer(StubServer http) {
        this.http = http;
        synchronized (http.store()) {
            http.store().imUnread = this::unread;
        }
    }

    /** The messages other users sent to this one after its read mark, over all its conversations. */
    int unread(String uid) {
        int n = 0;
        synchronized (conversations) {
            for (Map.Entry<String, List<Msg>> e : conversations.entrySet()) {
                long read = readSeqs.getOrDefault(uid + "@" + e.getKey(), 0L);
                for (Msg m : e.getValue()) if (uid.equals(m.to) && m.seq > read) n++;
            }
        }
        return n;
    }

    public synchronized LinkServer start() throws IOException {
        if (socket == null) {
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread t = new Thread(this::accept, "link-server");
            t.setDaemon(true);
            t.start();
        }
        return this;
    }

    public synchronized void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        for (Link l : links) l.close();
        socket = null;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Whether a client of this user is signed in on a link (its Basic.Register was accepted). */
    public boolean online(String uid) {
        for (Link l : links) {
            if (uid.equals(l.uid) && l.sessionKey != null) return true;
        }
        return false;
    }

    /** The messages stored between two users, oldest first, as "fromUserId: text" (text content as sent). */
    public List<String> messages(String user, String other) {
        List<String> out = new ArrayList<>();
        synchronized (conversations) {
            for (Msg m : conversations.getOrDefault(key(user, other), List.of())) {
                byte[] content = Pb.parse(m.proto).bytes(9);
                out.add(m.from + ": " + (content == null ? "" : Pb.parse(content).str(1)));
            }
        }
        return out;
    }

    /** Stores a text message from one user to another and pushes it to the receiver's links, as a sender's client would. */
    public void sendText(String from, String to, String text) {
        Pb msg = new Pb().i(8, 0).bytes(9, new Pb().str(1, text).toBytes()).i(25, System.nanoTime() & 0xffffffffL);
        store(from, to, msg.toBytes());
    }

    private static String key(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "|" + b : b + "|" + a;
    }

    private static Pb userId(String uid) {
        return new Pb().i(1, 0).i(2, Long.parseLong(uid));
    }

    private Msg store(String from, String to, byte[] message2) {
        Msg m = new Msg();
        synchronized (conversations) {
            List<Msg> list = conversations.computeIfAbsent(key(from, to), k -> new ArrayList<>());
            m.from = from;
            m.to = to;
            m.seq = list.isEmpty() ? 1 : list.get(list.size() - 1).seq + 1;
            m.sentTime = System.currentTimeMillis();
            Pb p = Pb.parse(message2);
            for (int f : new int[] {1, 2, 4, 5, 26}) p.fields.remove(f);
            m.proto = p.i(1, m.seq).i(2, m.sentTime).msg(4, userId(from)).str(5, to).msg(26, userId(to)).toBytes();
            list.add(m);
            readSeqs.put(from + "@" + key(from, to), m.seq);
        }
        for (Link l : links) {
            if (to.equals(l.uid)) l.push("Push.Message", m.proto);
        }
        return m;
    }

    /** Message.Session: the user's conversations changed since the request's offset (ms), each with its latest message and unread count. */
    private byte[] sessions(String uid, Pb request) {
        Pb offset = request.msg(1);
        long since = offset == null ? 0 : offset.num(1);
        Pb out = new Pb();
        synchronized (conversations) {
            for (Map.Entry<String, List<Msg>> e : conversations.entrySet()) {
                String[] users = e.getKey().split("\\|");
                if (!uid.equals(users[0]) && !uid.equals(users[1])) continue;
                Msg last = e.getValue().get(e.getValue().size() - 1);
                if (last.sentTime <= since) continue;
                long read = readSeqs.getOrDefault(uid + "@" + e.getKey(), 0L);
                int unread = 0;
                for (Msg m : e.getValue()) if (m.seq > read && !uid.equals(m.from)) unread++;
                String other = uid.equals(users[0]) ? users[1] : users[0];
                out.msg(1, new Pb().msg(1, userId(other)).i(18, last.sentTime).msg(20, Pb.parse(last.proto)).i(27, 0)
                        .i(28, unread).i(33, read).i(34, last.seq));
            }
        }
        return out.msg(3, new Pb().i(1, System.currentTimeMillis())).toBytes();
    }

    /** Message.PullOld: up to count messages of the conversation with seqs in (minSeq, maxSeq], oldest first. */
    private byte[] pullOld(String uid, Pb request) {
        Pb target = request.msg(1);
        String other = target == null ? request.str(5) : String.valueOf(target.num(2));
        long max = request.num(3);
        long min = request.num(7);
        int count = (int) request.num(4);
        List<Msg> found = new ArrayList<>();
        synchronized (conversations) {
            for (Msg m : conversations.getOrDefault(key(uid, other), List.of())) {
                if (m.seq > min && (max <= 0 || m.seq <= max)) found.add(m);
            }
        }
        Pb out = new Pb();
        for (Msg m : found.subList(Math.max(0, found.size() - Math.max(count, 1)), found.size())) out.msg(1, Pb.parse(m.proto));
        return out.toBytes();
    }

    private void accept() {
        while (true) {
            Socket s;
            try {
                s = socket.accept();
            } catch (IOException | NullPointerException e) {
                return;
            }
            Link l = new Link(s);
            links.add(l);
            Thread t = new Thread(l, "link-server-conn");
            t.setDaemon(true);
            t.start();
        }
    }

    /** One client connection. */
    private final class Link implements Runnable {
        final Socket s;
        volatile String uid;
        byte[] ssecurity;
        volatile byte[] sessionKey;
        long pushSeq = 1L << 40;

        Link(Socket s) {
            this.s = s;
        }

        void close() {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(s.getInputStream())) {
                while (true) {
                    if (in.readUnsignedShort() != 0xabcd) throw new IOException("bad packet tag");
                    in.readUnsignedShort();
                    byte[] head = new byte[in.readInt()];
                    byte[] payload = new byte[in.readInt()];
                    in.readFully(head);
                    in.readFully(payload);
                    handle(Pb.parse(head), payload);
                }
            } catch (IOException e) {
                links.remove(this);
                close();
            }
        }

        void handle(Pb head, byte[] payload) throws IOException {
            int mode = (int) head.num(8);
            Pb token = head.msg(9);
            if (token != null) {
                Store.Session session;
                synchronized (http.store()) {
                    session = http.store().sessions.get(new String(token.bytes(2), "UTF-8"));
                }
                if (session == null) {
                    reply(head, mode, "Basic.Register", 10003, "token invalid", new byte[0]);
                    return;
                }
                uid = session.userId;
                ssecurity = Base64.getDecoder().decode(session.ssecurity);
            }
            if (head.num(6) != 0) throw new IOException("compressed packets are not expected: Register sets the threshold");
            Pb req = Pb.parse(aes(Cipher.DECRYPT_MODE, payload, mode));
            String cmd = req.str(1);
            http.log("LINK " + cmd + " uid=" + uid);
            byte[] body = req.bytes(4);
            Pb data = Pb.parse(body == null ? new byte[0] : body);
            switch (cmd) {
                case "Basic.Handshake":
                case "Basic.Ping":
                    reply(head, mode, cmd, 0, "", new Pb().i32(1, (int) (System.currentTimeMillis() / 1000)).toBytes());
                    break;
                case "Basic.Register":
                    sessionKey = new byte[16];
                    random.nextBytes(sessionKey);
                    // payload: the compression threshold (count), high enough that packets go uncompressed
                    reply(head, mode, cmd, 0, "", new Pb().bytes(2, sessionKey).i(3, 1)
                            .msg(4, new Pb().i(3, Integer.MAX_VALUE)).toBytes());
                    break;
                case "Basic.KeepAlive":
                    reply(head, mode, cmd, 0, "", new Pb().i(2, System.currentTimeMillis()).toBytes());
                    break;
                case "Message.Session":
                    reply(head, mode, cmd, 0, "", sessions(uid, data));
                    break;
                case "Message.PullOld":
                    reply(head, mode, cmd, 0, "", pullOld(uid, data));
                    break;
                case "Message.Read": {
                    // ReadRequest: target (UserId), readSeq
                    Pb target = data.msg(1);
                    synchronized (conversations) {
                        readSeqs.put(uid + "@" + key(uid, String.valueOf(target == null ? 0 : target.num(2))), data.num(2));
                    }
                    reply(head, mode, cmd, 0, "", new byte[0]);
                    break;
                }
                case "Group.UserGroupList":
                    // no groups in this app: an empty list and its sync state
                    reply(head, mode, cmd, 0, "", new Pb().msg(2, new Pb().i(1, System.currentTimeMillis())).toBytes());
                    break;
                case "Message.Send": {
                    String to = data.str(5);
                    Msg m = store(uid, to, body);
                    reply(head, mode, cmd, 0, "", new Pb().i(1, data.num(25)).i(2, m.seq).i(3, m.sentTime).toBytes());
                    break;
                }
                default:
                    if (cmd.startsWith("Push.")) break; // the client's ack of a push
                    reply(head, mode, cmd, 0, "", new byte[0]);
            }
        }

        byte[] aes(int op, byte[] data, int mode) {
            byte[] key = mode == 1 ? ssecurity : mode == 2 ? sessionKey : null;
            if (key == null || data.length == 0) return data;
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                if (op == Cipher.DECRYPT_MODE) {
                    c.init(op, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
                    return c.doFinal(data, 16, data.length - 16);
                }
                byte[] iv = new byte[16];
                random.nextBytes(iv);
                c.init(op, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                byte[] enc = c.doFinal(data);
                byte[] out = new byte[16 + enc.length];
                System.arraycopy(iv, 0, out, 0, 16);
                System.arraycopy(enc, 0, out, 16, enc.length);
                return out;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        void reply(Pb reqHead, int mode, String cmd, int error, String errorMsg, byte[] body) throws IOException {
            send(reqHead.num(10), mode, new Pb().str(1, cmd).i(2, reqHead.num(10)).i(3, error).bytes(4, body).str(5, errorMsg));
        }

        void push(String cmd, byte[] body) {
            try {
                long seq;
                synchronized (this) {
                    seq = pushSeq++;
                }
                send(seq, 2, new Pb().str(1, cmd).i(2, seq).i(3, 0).bytes(4, body));
            } catch (IOException e) {
                close();
            }
        }

        synchronized void send(long seq, int mode, Pb response) throws IOException {
            byte[] payload = aes(Cipher.ENCRYPT_MODE, response.toBytes(), mode);
            byte[] head = new Pb().i(2, uid == null ? 0 : Long.parseLong(uid)).i(6, 0).i(7, payload.length)
                    .i(8, mode).i(10, seq).toBytes();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(0xab);
            out.write(0xcd);
            out.write(0);
            out.write(1);
            for (int v : new int[] {head.length, payload.length}) {
                out.write(v >>> 24);
                out.write(v >>> 16);
                out.write(v >>> 8);
                out.write(v);
            }
            out.write(head);
            out.write(payload);
            OutputStream o = s.getOutputStream();
            o.write(out.toByteArray());
            o.flush();
        }
    }

    /** A protobuf message read or written field by field (varints, fixed32, length-delimited). */
    static final class Pb {
        final Map<Integer, List<Object>> fields = new LinkedHashMap<>();

        static Pb parse(byte[] b) {
            Pb p = new Pb();
            int[] pos = {0};
            while (pos[0] < b.length) {
                long tag = varint(b, pos);
                int field = (int) (tag >>> 3);
                Object v;
                switch ((int) (tag & 7)) {
                    case 0: v = varint(b, pos); break;
                    case 1: v = new long[] {fixed(b, pos, 8)}; break;
                    case 5: v = new int[] {(int) fixed(b, pos, 4)}; break;
                    case 2: {
                        int n = (int) varint(b, pos);
                        byte[] x = new byte[n];
                        System.arraycopy(b, pos[0], x, 0, n);
                        pos[0] += n;
                        v = x;
                        break;
                    }
                    default: throw new IllegalArgumentException("wire type " + (tag & 7));
                }
                p.fields.computeIfAbsent(field, k -> new ArrayList<>()).add(v);
            }
            return p;
        }

        private static long varint(byte[] b, int[] pos) {
            long v = 0;
            for (int shift = 0; ; shift += 7) {
                byte x = b[pos[0]++];
                v |= (long) (x & 0x7f) << shift;
                if (x >= 0) return v;
            }
        }

        private static long fixed(byte[] b, int[] pos, int n) {
            long v = 0;
            for (int i = 0; i < n; i++) v |= (long) (b[pos[0]++] & 0xff) << (8 * i);
            return v;
        }

        long num(int f) {
            List<Object> l = fields.get(f);
            Object v = l == null ? 0L : l.get(0);
            return v instanceof int[] ? ((int[]) v)[0] : v instanceof long[] ? ((long[]) v)[0] : (Long) v;
        }

        byte[] bytes(int f) {
            List<Object> l = fields.get(f);
            return l == null ? null : (byte[]) l.get(0);
        }

        String str(int f) {
            byte[] b = bytes(f);
            return b == null ? "" : new String(b, java.nio.charset.StandardCharsets.UTF_8);
        }

        Pb msg(int f) {
            byte[] b = bytes(f);
            return b == null ? null : parse(b);
        }

        List<Pb> msgs(int f) {
            List<Pb> out = new ArrayList<>();
            for (Object o : fields.getOrDefault(f, List.of())) out.add(parse((byte[]) o));
            return out;
        }

        Pb i(int f, long v) {
            fields.computeIfAbsent(f, k -> new ArrayList<>()).add(v);
            return this;
        }

        /** A fixed32 field (sfixed32/fixed32 in the .proto). */
        Pb i32(int f, int v) {
            fields.computeIfAbsent(f, k -> new ArrayList<>()).add(new int[] {v});
            return this;
        }

        Pb bytes(int f, byte[] v) {
            fields.computeIfAbsent(f, k -> new ArrayList<>()).add(v);
            return this;
        }

        Pb str(int f, String v) {
            return bytes(f, v.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }

        Pb msg(int f, Pb v) {
            return bytes(f, v.toBytes());
        }

        byte[] toBytes() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Map.Entry<Integer, List<Object>> e : fields.entrySet()) {
                for (Object v : e.getValue()) {
                    if (v instanceof Long) {
                        writeVarint(out, (long) e.getKey() << 3);
                        writeVarint(out, (Long) v);
                    } else if (v instanceof long[]) {
                        writeVarint(out, (long) e.getKey() << 3 | 1);
                        long x = ((long[]) v)[0];
                        for (int i = 0; i < 8; i++) out.write((int) (x >>> (8 * i)));
                    } else if (v instanceof int[]) {
                        writeVarint(out, (long) e.getKey() << 3 | 5);
                        int x = ((int[]) v)[0];
                        for (int i = 0; i < 4; i++) out.write(x >>> (8 * i));
                    } else {
                        byte[] b = (byte[]) v;
                        writeVarint(out, (long) e.getKey() << 3 | 2);
                        writeVarint(out, b.length);
                        out.write(b, 0, b.length);
                    }
                }
            }
            return out.toByteArray();
        }

        private static void writeVarint(ByteArrayOutputStream out, long v) {
            while ((v & ~0x7fL) != 0) {
                out.write((int) (v & 0x7f) | 0x80);
                v >>>= 7;
            }
            out.write((int) v);
        }
    }
}
