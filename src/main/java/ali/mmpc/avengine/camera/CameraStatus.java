/*
 * Classifies the local camera state and hands it out as the int ordinal of one of these constants.
 */
package ali.mmpc.avengine.camera;

import ali.mmpc.avengine.GlobalAv;
import ali.mmpc.util.LoggerUtil;

import org.apache.log4j.Logger;

/**
 * Callers receive ordinals, so reordering these constants changes the numbers they see.
 */
public enum CameraStatus {

    OK,

    NO_CAMERA,

    OPEN_FAILED,

    UNKNOW;

    private final static Logger logger = LoggerUtil.getLogger("camera");

    /**
     * The camera count is checked before the stored open failure, so having no camera wins; UNKNOW
     * is never returned.
     */
    public static int getLocalStatus() {

        if (0 == VideoCapture.getAvailableCameraNumber()){
            logger.debug("CameraStatus is NO_CAMERA");
            return NO_CAMERA.ordinal();
        } else if (GlobalAv.getCameraStatus() == OPEN_FAILED){
            logger.debug("CameraStatus is OPEN_FAILED");
            return OPEN_FAILED.ordinal();
        } else {
            return OK.ordinal();
        }
    }

}
