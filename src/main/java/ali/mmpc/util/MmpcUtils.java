/*
 * Passes on the device's hardware name and device name as android.os.Build reports them.
 */
package ali.mmpc.util;

import android.os.Build;

public class MmpcUtils {

    public static String getRoHardware() {
        return Build.HARDWARE;
    }

    public static String getProductDevice() {
        return Build.DEVICE;
    }
}
