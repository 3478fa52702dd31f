/*
 * Accessor for COMMENT_FEED_INFO that gets and sets feedInfo directly on the given
 * CommentPageConfig, so a set replaces the value every reader of that config sees.
 */
package comment.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.podcast.model.FeedItem;

public class FeedInfoAccessor extends Accessor<FeedItem> {
  public final CommentFieldBinder binder;
  public final CommentPageConfig fields;
  public FeedInfoAccessor(CommentFieldBinder binder, CommentPageConfig fields) {
    this.binder = binder;
    this.fields = fields;
  }
  @Override
  public void set(FeedItem value) {
    this.fields.feedInfo = value;
  }
  @Override
  public FeedItem get() {
    return this.fields.feedInfo;
  }
}
