/*
 * Mutable holder for camera settings: preview size, facing, picture width and height, preview
 * height and screen orientation. Each setter stores its value and returns the same instance, so
 * settings can be chained in one expression. The fields are public, so they can be read directly
 * as well as through the getters.
 */
package camera.api;

import app.camera.config.size.Size;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

public class CameraParams {
    /**
     * Fields that are never set keep Java defaults: null for previewSize and facing, 0 for every
     * int.
     */
    public Size previewSize;
    public CameraFacing facing;
    public int pictureWidth;
    public int pictureHeight;
    public int previewHeight;
    public int screenOrientation;

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPictureWidth() {
        return pictureWidth;
    }

    public int getPictureHeight() {
        return pictureHeight;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * Setters return this, so calls chain, for example new
     * CameraParams().setFacing(f).setPictureWidth(w).
     */
    public CameraParams setPreviewSize(Size previewSize) {
        this.previewSize = previewSize;
        return this;
    }

    public CameraParams setFacing(CameraFacing facing) {
        this.facing = facing;
        return this;
    }

    public CameraParams setPictureWidth(int pictureWidth) {
        this.pictureWidth = pictureWidth;
        return this;
    }

    public CameraParams setPictureHeight(int pictureHeight) {
        this.pictureHeight = pictureHeight;
        return this;
    }

    public CameraParams setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
        return this;
    }

    public CameraParams setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public CameraFacing getFacing() {
        return facing;
    }

}
