/*
 * Declares an integer score for a CameraInfo and an int side.
 */
package app.camera.config;

import app.camera.device.CameraInfo;

public interface ScoreChooser {
    int score(CameraInfo info, int side);
}
