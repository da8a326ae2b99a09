/*
 * Reports how many cameras android.hardware.Camera says the device has.
 */
package ali.mmpc.avengine.camera;

import android.hardware.Camera;

public class VideoCapture {

    public static int getAvailableCameraNumber() {
        return Camera.getNumberOfCameras();
    }
}
