/*
 * Adapts the guidance response to a single page. getItems flattens the story and general interests
 * into one list with a header item before each group. hasMore always returns false, so no further
 * page is requested. The podcasts field is not part of this list.
 */
package i.t.e.c.i.model;

import app.CollectionUtils;
import com.google.gson.annotations.SerializedName;
import app.kayak.page.PageDefaults;
import app.kayak.page.PagedList;

import java.util.ArrayList;
import java.util.List;

public class InterestResponse implements PagedList<InterestItem> {
  @SerializedName("storyInterests")
  public List<InterestItem> storyInterests;
  @SerializedName("interests")
  public List<InterestItem> interests;
  @SerializedName("podcasts")
  public List<PodcastItem> podcasts;

  // Each non-empty group is preceded by a header item.
  @Override
  public List<InterestItem> getItems() {
    List<InterestItem> list = new ArrayList<>();

    if (!CollectionUtils.isEmpty(storyInterests)) {
      InterestItem sHeader = new InterestItem();
      sHeader.name = "故 事";
      sHeader.type = InterestItem.InterestType.TYPE_HEADER;
      list.add(sHeader);
      for (InterestItem item : storyInterests) {
        // Sets the type on the response's own items, so the returned list shares them, and a
        // second call repeats the same assignment.
        item.type = InterestItem.InterestType.TYPE_STORY;
      }
      list.addAll(storyInterests);
    }

    if (!CollectionUtils.isEmpty(interests)) {
      InterestItem fHeader = new InterestItem();
      fHeader.name = "播 客";
      fHeader.type = InterestItem.InterestType.TYPE_HEADER;
      list.add(fHeader);
      for (InterestItem item : interests) {
        // Items from interests get type 3 under the second header. For example, 2 story and 3
        // other interests give 7 entries: header, 2 items, header, 3 items.
        item.type = InterestItem.InterestType.TYPE_PODCAST;
      }
      list.addAll(interests);
    }

    return list;
  }

  @Override
  public boolean hasMore() {
    return false;
  }

  @Override
  public boolean hasPrevious() {
    // Defers to PageDefaults for the previous-page check.
    return PageDefaults.isPreviousDisabled(this);
  }
}
