/*
 * Chooses a CamcorderProfile for a camera. If preferred quality levels were passed in, select
 * returns the first one the camera supports, in the given order. Otherwise it tries 480p, then
 * 720p, then the high-quality profile. select stores the camera info in cameraInfo, and
 * chooseByIds reads that field, so chooseByIds needs select (or a direct assignment) to run first.
 */
package app.sdk.media.camera.video.record;

import android.media.CamcorderProfile;

import app.camera.config.Selector;
import app.sdk.media.camera.device.CameraInfo;

import java.util.List;

public class DefaultProfileChooser implements Selector<CamcorderProfile> {

    public int[] preferredQualities;
    public CameraInfo cameraInfo;

    public DefaultProfileChooser(int... preferredQualities) {
        this.preferredQualities = preferredQualities;
    }

    /**
     * Returns null for a quality the camera lacks, so callers can fall through to the next
     * quality.
     */
    private CamcorderProfile findProfile(CameraInfo cameraInfo, int quality) {
        if (CamcorderProfile.hasProfile(cameraInfo.cameraId(), quality)) {
            return CamcorderProfile.get(cameraInfo.cameraId(), quality);
        }
        return null;
    }

    @Override
    public CamcorderProfile select(List<CamcorderProfile> source, CameraInfo info) {
        cameraInfo = info;

        if (preferredQualities != null && preferredQualities.length > 0) {
            return chooseByIds(preferredQualities);
        }

        // All four arguments are evaluated before firstNonNull runs. The last one fetches
        // QUALITY_HIGH without a hasProfile check.
        return firstNonNull(findProfile(info, CamcorderProfile.QUALITY_480P),
                findProfile(info, CamcorderProfile.QUALITY_720P),
                findProfile(info, CamcorderProfile.QUALITY_HIGH),
                CamcorderProfile.get(info.cameraId(), CamcorderProfile.QUALITY_HIGH));
    }

    public CamcorderProfile chooseByIds(int... ids) {
        if (ids == null || ids.length == 0) {
            return null;
        }

        CamcorderProfile item;
        for (int i = 0; i < ids.length; i++) {
            item = findProfile(cameraInfo, ids[i]);
            if (item != null) {
                return item;
            }
        }

        return CamcorderProfile.get(cameraInfo.cameraId(), CamcorderProfile.QUALITY_HIGH);
    }

    public CamcorderProfile firstNonNull(CamcorderProfile... profiles) {
        if (profiles == null || profiles.length == 0) {
            return null;
        }

        for (int i = 0; i < profiles.length; i++) {
            if (profiles[i] != null) {
                return profiles[i];
            }
        }

        return null;
    }
}
