package io.velbevo.livepush;

/**
 * The pusher's settings kept between push screens: which camera is used. destroy resets them.
 */
public class TUIPusherConfig {
    private static TUIPusherConfig instance;
    private boolean frontCamera = true;

    public static synchronized TUIPusherConfig getInstance() {
        if (instance == null) {
            instance = new TUIPusherConfig();
        }
        return instance;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public static synchronized void destroyInstance() {
        instance = null;
    }

    public void destroy() {
        destroyInstance();
    }
}
