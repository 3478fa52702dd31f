/*
 * Exposes the fields of a CommentPageConfig through an AccessorRegistry. Each @Fetchable name gets
 * an accessor that reads and writes the live field of the given instance, and the config class
 * gets one that returns the whole object.
 */
package comment.provider;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class CommentFieldBinder implements ObjectBinder {
  @Override
  public ObjectBinder init() {
    return ProviderUtils.self(this);
  }
  @Override
  public AccessorRegistry toRegistry(Object object) {
    return ProviderUtils.bindToRegistry(this, object);
  }
  @Override
  public void bind(AccessorRegistry registry, Object object) {
    // The bound object must be a CommentPageConfig; any other type fails here with
    // ClassCastException.
    CommentFieldBinder.this.registerAccessors(registry, (CommentPageConfig) object);
  }
  public final void registerAccessors(AccessorRegistry registry,
                                      final CommentPageConfig fields) {
    registry.registerKey("COMMENT_CMT_INFO", new CommentInfoAccessor(this, fields));
    registry.registerKey("COMMENT_CONTROL_SIGNAL", new ControlSignalAccessor(this, fields));
    registry.registerKey("COMMENT_FEED_INFO", new FeedInfoAccessor(this, fields));
    registry.registerKey("COMMENT_PAGE_DETAIL", new PageDetailAccessor(this, fields));
    registry.registerKey("COMMENT_PAGE_TYPE", new PageTypeAccessor(this, fields));
    // An IllegalArgumentException from registerClass is caught and ignored, and the five key
    // registrations above stay in place.
    try {
      registry.registerClass(CommentPageConfig.class, new PageFieldsAccessor(this, fields));
    } catch(IllegalArgumentException ex)  {

    }
  }
}
