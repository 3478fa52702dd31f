package kayak.stubserver;

/**
 * One request with who sent it. The user is the one whose session token the app's interceptors
 * send (cookie spaceship.api_st from CookieUtils / SpaceshipSigner, or the spaceship.api_st field
 * of the QR-code calls); before login the device id (did) keeps a listener's history apart.
 */
final class Call {
    final Req req;
    final Store store;
    final Views views;
    final String userId;
    final String base;

    Call(Req req, Store store, String base) {
        this.req = req;
        this.store = store;
        this.base = base;
        String token = req.cookie("spaceship.api_st");
        if (blank(token)) {
            token = req.param("spaceship.api_st");
        }
        Store.Session s = blank(token) ? null : store.sessions.get(token);
        Store.User u = s == null ? null : store.users.get(s.userId);
        this.userId = u == null || u.cancelled ? null : u.userId;
        this.views = new Views(store, base, userId);
    }

    static boolean blank(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }

    /** The logged-in user, or the envelope's "not logged in" error. */
    String requireUser() {
        if (userId == null) {
            throw new ApiError(ApiError.NOT_LOGIN, "please log in");
        }
        return userId;
    }

    Store.User me() {
        return store.users.get(requireUser());
    }

    /** Whose play history a request belongs to: the user, else the device. */
    String viewerKey() {
        if (userId != null) {
            return userId;
        }
        String did = req.param("did");
        if (blank(did)) {
            did = req.cookie("did");
        }
        return blank(did) ? "anonymous" : "did:" + did;
    }

    /** A userId parameter, or the logged-in user when the app leaves it out. */
    String userParam() {
        String id = req.param("userId");
        return blank(id) ? requireUser() : id;
    }
}
