/*
 * Holds the shared state of a comment page. Each field carries a @Fetchable name, and
 * CommentFieldBinder registers an accessor under that name. Under the "provider" tag the config
 * hands out a new CommentFieldBinder.
 */
package comment.provider;

import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.model.CommentInfo;

import app.accessor.annotation.Fetchable;

import app.bridge.TaggedObjects;

import app.podcast.model.FeedItem;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class CommentPageConfig implements TaggedObjects {

  public static final int ORDER_TYPE_DEFAULT = 0;
  public static final int ORDER_TYPE_TIME = 1;
  public static final int ORDER_TYPE_HOT = 2;

  public static final int PAGE_TYPE_MAIN = 0;
  public static final int PAGE_TYPE_DETAIL = 1;
  public static final int PAGE_TYPE_REPLY = 2;

  @Fetchable("COMMENT_CMT_INFO")
  public CommentInfo commentInfo;

  @Fetchable("COMMENT_CONTROL_SIGNAL")
  public PublishSubject<CommentControlSignal> controlSignal;

  @Fetchable("COMMENT_FEED_INFO")
  public FeedItem feedInfo;

  @Fetchable("COMMENT_PAGE_TYPE")
  public int mPageType;

  @Fetchable("COMMENT_PAGE_DETAIL")
  public boolean pageDetail;

  @Override
  public Object getObjectByTag(String tag) {
    // A null tag throws NullPointerException. Any tag other than "provider" returns null.
    if (tag.equals("provider")) {
      return new CommentFieldBinder();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // Each call returns a new map that always contains the CommentPageConfig key. It maps to a new
    // binder for "provider" and to null for any other tag.
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("provider")) {
      map.put(CommentPageConfig.class, new CommentFieldBinder());
    } else {
      map.put(CommentPageConfig.class, null);
    }
    return map;
  }
}
