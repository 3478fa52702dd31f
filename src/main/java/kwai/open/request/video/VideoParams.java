package kwai.open.request.video;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Media of a video/picture request: the media files and the extra info, as bundle fields.
 */
public class VideoParams {

    /** The media files (the same list under both names the requests use). */
    public ArrayList<String> mediaPaths;
    public ArrayList<String> fileList;
    public String extraInfo;
    public String m2uExtraInfo;
    public String additionMediaInfo;
    public boolean forceTarget;
    public ArrayList<String> tags;

    public boolean checkArgs() {
        return mediaPaths != null && !mediaPaths.isEmpty();
    }

    public static class VideoParamsCodec {
        public static VideoParams fromBundle(Bundle bundle) {
            VideoParams params = new VideoParams();
            params.mediaPaths = bundle.getStringArrayList(MediaBundleKeys.KEY_MULTI_MEDIA_PATHS);
            params.fileList = params.mediaPaths;
            params.extraInfo = bundle.getString(MediaBundleKeys.KEY_EXTRA_INFO);
            params.m2uExtraInfo = bundle.getString(MediaBundleKeys.KEY_M2U_EXTRA_INFO);
            params.additionMediaInfo = bundle.getString(MediaBundleKeys.KEY_ADDITION_MEDIA_INFO);
            params.forceTarget = bundle.getBoolean(MediaBundleKeys.KEY_FORCE_TARGET);
            params.tags = bundle.getStringArrayList(MediaBundleKeys.KEY_TAG);
            return params;
        }

        public static Bundle toBundle(@Nullable VideoParams params) {
            Bundle bundle = new Bundle();
            if (params == null) {
                return bundle;
            }
            bundle.putStringArrayList(MediaBundleKeys.KEY_MULTI_MEDIA_PATHS,
                    params.mediaPaths != null ? params.mediaPaths : params.fileList);
            bundle.putString(MediaBundleKeys.KEY_EXTRA_INFO, params.extraInfo);
            bundle.putString(MediaBundleKeys.KEY_M2U_EXTRA_INFO, params.m2uExtraInfo);
            bundle.putString(MediaBundleKeys.KEY_ADDITION_MEDIA_INFO, params.additionMediaInfo);
            bundle.putBoolean(MediaBundleKeys.KEY_FORCE_TARGET, params.forceTarget);
            bundle.putStringArrayList(MediaBundleKeys.KEY_TAG, params.tags);
            return bundle;
        }
    }
}
