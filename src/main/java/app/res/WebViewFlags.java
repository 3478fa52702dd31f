/*
 * Five booleans, named for features a script has set: title, left and right top buttons,
 * fullscreen and physical back. They come with getters, setters and two resets of different scope.
 */
package app.res;

public class WebViewFlags {
    public boolean jsSetTopLeftButton;
    public boolean jsSetTopRightButton;
    public boolean jsSetTitle;
    public boolean jsSetFullscreen;
    public boolean jsSetPhysicalBack;

    public boolean getJsSetPhysicalBack() {
        return jsSetPhysicalBack;
    }

    public void setJsSetFullscreen(boolean jsSetFullscreen) {
        this.jsSetFullscreen = jsSetFullscreen;
    }

    public boolean getJsSetTitle() {
        return jsSetTitle;
    }

    public boolean getJsSetTopLeftButton() {
        return jsSetTopLeftButton;
    }

    public boolean getJsSetTopRightButton() {
        return jsSetTopRightButton;
    }

    /**
     * Clears four flags but keeps jsSetTitle, so a title set this way survives this reset.
     */
    public void resetJsFlags() {
        this.jsSetTopLeftButton = false;
        this.jsSetTopRightButton = false;
        this.jsSetFullscreen = false;
        jsSetPhysicalBack = false;
    }

    public boolean getJsSetFullscreenState() {
        return jsSetFullscreen;
    }

    /**
     * Clears all five flags, including the title flag that resetJsFlags keeps.
     */
    public void resetAllJsFlags() {
        jsSetTitle = false;
        resetJsFlags();
        jsSetPhysicalBack = false;
    }

    public void setJsSetPhysicalBack(boolean jsSetPhysicalBack) {
        this.jsSetPhysicalBack = jsSetPhysicalBack;
    }

    public void setJsSetTitle(boolean jsSetTitle) {
        this.jsSetTitle = jsSetTitle;
    }

    public void setJsSetTopLeftButton(boolean jsSetTopLeftButton) {
        this.jsSetTopLeftButton = jsSetTopLeftButton;
    }

    public void setJsSetTopRightButton(boolean jsSetTopRightButton) {
        this.jsSetTopRightButton = jsSetTopRightButton;
    }
}
