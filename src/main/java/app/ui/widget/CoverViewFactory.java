/*
 * Contract for building cover and video views for one feed position, given its recommendation info
 * and shops strings.
 */
package app.ui.widget;

import android.view.View;

public interface CoverViewFactory {
    String FEED_COVER_TYPE = "feed_cover";
    String FEED_VIDEO_TYPE = "feed_video";

    View createCoverView(String coverType, int position, String recoInfo, String shops);

    View createVideoView(int position, String recoInfo, String shops);
}
