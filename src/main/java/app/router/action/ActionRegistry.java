/*
 * Maps each link host to the UriAction that handles it, through a singleton that is created
 * lazily. The map is filled once in the private constructor and afterwards only read through
 * getHost. RouteKeys holds the host strings used as keys. A host that is not listed, or that
 * differs in letter case, gives null.
 */
package app.router.action;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * 在这个类之中，已经完成了对UriAction类型和路由Host的映射
 */
public class ActionRegistry {

    /**
     * HashMap keys are case-sensitive, so a host must match a RouteKeys string exactly, for
     * example springFestival.
     */
    private HashMap<String, UriAction> map = new HashMap<>(16);

    private ActionRegistry(){
        map.put(RouteKeys.CHAT, new ChatAction());
        map.put(RouteKeys.FUNCTION, new FunctionAction());
        map.put(RouteKeys.WEB, new WebAction());
        map.put(RouteKeys.COMMENT_DETAIL, new CommentDetailAction());
        map.put(RouteKeys.USER, new UserAction());
        map.put(RouteKeys.SPRING_FESTIVAL, new SpringFestivalAction());
        map.put(RouteKeys.TAG, new TagAction());
        map.put(RouteKeys.MESSAGE_CENTER, new MessageCenterAction());
        map.put(RouteKeys.EPISODE, new EpisodeAction());
        map.put(RouteKeys.PODCAST, new PodcastAction());
        map.put(RouteKeys.TAB, new TabAction());
        map.put(RouteKeys.OPEN_CURRENT_MEDIA_PLAYER_PAGE, new PlayerAction());
        map.put(RouteKeys.SCAN, new ScanAction());
        map.put(RouteKeys.GROUP_LIST_DETAIL, new GroupListAction());
    }

    public static ActionRegistry getInstance() {
        return ActionRegistry.InstanceHolder.sInstance;
    }

    /**
     * The holder class delays building the registry until the first getInstance call, and Java
     * class initialization runs that creation once.
     */
    public static class InstanceHolder {
        private static ActionRegistry sInstance = new ActionRegistry();
    }

    public UriAction getHost(String hostName){
        if (map != null) {
            return map.get(hostName);
        }

        return null;
    }

    /**
     * With source retention the annotation leaves no trace in the compiled code; only its constant
     * strings are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RouteKeys {
        String CHAT = "chat";
        String FUNCTION = "function";
        String WEB = "web";
        String COMMENT_DETAIL = "commentdetail";
        String USER = "user";
        String SPRING_FESTIVAL = "springFestival";
        String TAG = "tag";
        String MESSAGE_CENTER = "messagecenter";
        String EPISODE = "episode";
        String PODCAST = "podcast";
        String TAB = "tab";
        String OPEN_CURRENT_MEDIA_PLAYER_PAGE = "openCurrentMediaPlayerPage";
        String SCAN = "scan";
        String GROUP_LIST_DETAIL = "grouplistdetail";
    }

}
