/*
 * Holds one process-wide camera status that starts as UNKNOW; it is volatile, so a value set on
 * one thread is seen by readers on any other thread.
 */
package ali.mmpc.avengine;

import ali.mmpc.avengine.camera.CameraStatus;

public class GlobalAv {

    private static volatile CameraStatus cameraStatus = CameraStatus.UNKNOW;

    public static CameraStatus getCameraStatus() {
        return cameraStatus;
    }

    public static void setCameraStatus(CameraStatus status) {
        cameraStatus = status;
    }
}
