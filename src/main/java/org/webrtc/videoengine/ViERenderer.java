/*
 * Builds the views that video is drawn into and keeps, in static fields, how rendering was chosen
 * for the getters below. createRenderer returns an OpenGL ES 2.0 view only if the decoder does not
 * draw to the surface, native graphic rendering is not selected and GLES20 is supported, and a
 * plain SurfaceView otherwise. createLocalRenderer makes the camera preview view and keeps its
 * holder.
 */
package org.webrtc.videoengine;

import ali.mmpc.util.LoggerUtil;
import ali.mmpc.util.MmpcUtils;

import android.content.Context;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.apache.log4j.Logger;

public class ViERenderer {

    private static SurfaceHolder g_localRenderer;
    public static final Logger logger = LoggerUtil.getLogger("ave");
    public static VideoCaptureAndroid videoCap = null;
    private static boolean renderByDecoder = false;
    private static boolean useNativeGraphicRender = false;

    public  static SurfaceView createRenderer(
                                             Context context,
                                             boolean android_surface) {
        // Stored before any branch, so isRenderByDecoder reflects the last call even when a
        // SurfaceView is returned.
        renderByDecoder = android_surface;
        if (!android_surface) {
            // useNativeGraphicRender is refreshed only on this branch, because the check runs just
            // when android_surface is false.
            if (!shouldUseNativeGraphicRender() && ViEAndroidGLES20.IsSupported(context)) {
                logger.debug("create opengl Renderer, renderByDecoder:" + android_surface);
                return new ViEAndroidGLES20(context);
            }
        }
        logger.debug("create SurfaceView Renderer, renderByDecoder:" + android_surface);
        return new SurfaceView(context);
    }
    public static boolean shouldUseNativeGraphicRender() {
        String roHardware = MmpcUtils.getRoHardware();
        String roProductDevice = MmpcUtils.getProductDevice();
        // Reset first so that a device failing both checks stores false instead of keeping an
        // earlier true.
        useNativeGraphicRender = false;
        int apiLevel = Build.VERSION.SDK_INT;
        // Only amlogic hardware with one of three product devices on API 22, or one device on API
        // 23, selects native rendering; amlogic on API 24 gives false.
        if (roHardware.contains("amlogic") && apiLevel == 22) {
            if (roProductDevice.equals("DingProjector_A2") || roProductDevice.equals("p211") || roProductDevice.equals("MagicBox_T17")) {
                useNativeGraphicRender = true;
            }
        }
        if (roHardware.contains("amlogic") && apiLevel == 23) {
            if (roProductDevice.equals("stvs9")) {
                useNativeGraphicRender = true;
            }
        }
        logger.debug("shouldUseNativeGraphicRender roHardware:" + roHardware + ", productDevice:" + roProductDevice + ", android api level:" + apiLevel + ", useNativeGraphicRender:" + useNativeGraphicRender);
        return useNativeGraphicRender;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
    /**
     * Returns the value saved by the last createRenderer call, and false before any call.
     */
    public static boolean isRenderByDecoder() {
        logger.debug("isRenderByDecoder:" + renderByDecoder);
        return renderByDecoder;
    }

    /**
     * Returns the value cached by the last shouldUseNativeGraphicRender run without recomputing
     * it, and false if it never ran.
     */
    public static boolean isUseNativeGraphicRender() {
        logger.debug("isUseNativeGraphicRender:" + useNativeGraphicRender);
        return useNativeGraphicRender;
    }

    // Creates a SurfaceView to be used by Android Camera service to display
    // a local preview.
    public static SurfaceView createLocalRenderer(Context context) {
        LocalSurfaceView localRender = new LocalSurfaceView(context);
        // Overwrites any earlier holder, so GetLocalRenderer returns only the newest preview
        // view's holder.
        g_localRenderer = localRender.getHolder();
        g_localRenderer.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        localRender.getHolder().addCallback(localRender);
        return localRender;
    }

    public static SurfaceHolder GetLocalRenderer() {
        return g_localRenderer;
    }

    /**
     * Registered as its own holder callback; the callbacks only log surface events.
     */
    static class LocalSurfaceView extends SurfaceView implements
            SurfaceHolder.Callback {
        public LocalSurfaceView(Context context) {
            super(context);
            logger.debug("========LocalSurfaceView()========");
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
            logger.debug("========LocalSurfaceView surface changed========= holder "
                    + holder
                    + " format "
                    + format
                    + " width "
                    + width
                    + " height " + height);
        }

        public void surfaceCreated(SurfaceHolder holder) {
            logger.debug("========LocalSurfaceView surface created========= holder "
                    + holder);
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            logger.debug("========LocalSurfaceView surface destroyed========= holder "
                    + holder);
        }
    }
}
