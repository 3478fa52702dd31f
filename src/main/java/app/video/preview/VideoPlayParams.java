/*
 * Holds the values that a video preview shares with its presenters. Each field is marked Fetchable
 * under the key the registrar uses, and the player is keyed by its class. A tag lookup for
 * "provider" hands out a new PreviewAccessorRegistrar that binds these fields.
 */
package app.video.preview;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.video.event.PlayStateEvent;

import app.accessor.annotation.Fetchable;
import app.base.BaseFragment;
import app.bridge.TaggedObjects;
import app.detail.player.DetailVideoPlayModule;
import app.feed.list2.PresenterViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class VideoPlayParams extends PresenterViewHolder.PresenterParams implements TaggedObjects {

  @Fetchable
  public DetailVideoPlayModule player;

  @Fetchable("VIDEO_WIDTH")
  public int mVideoWidth;

  @Fetchable("VIDEO_HEIGHT")
  public int mVideoHeight;

  @Fetchable("VIDEO_URI")
  public String videoUri;

  @Fetchable("DETAIL_RECYCLER_VIEW")
  public RecyclerView mRecyclerView;

  @Fetchable("DETAIL_FRAGMENT")
  public BaseFragment detailFragment;

  @Fetchable("DETAIL_PLAYSTATE_EVENT")
  public PublishSubject<PlayStateEvent> playStateEvents = PublishSubject.create();

  @Fetchable("MSG_PREVIEW")
  public VideoSource videoSource;

  @Override
  public Object getObjectByTag(String tag) {
    // A null tag throws NullPointerException here, and any tag other than "provider" returns null.
    if (tag.equals("provider")) {
      return new PreviewAccessorRegistrar();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // The superclass map is extended rather than replaced. For other tags this class is still
    // entered, mapped to null.
    Map<Class, Object> objects = super.getObjectsByTag(tag);
    if (tag.equals("provider")) {
      PreviewAccessorRegistrar registry = new PreviewAccessorRegistrar();
      objects.put(VideoPlayParams.class, registry);
    } else {
      objects.put(VideoPlayParams.class, null);
    }

    return objects;
  }
}
