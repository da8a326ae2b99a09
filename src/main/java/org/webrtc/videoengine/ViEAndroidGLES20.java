// Stand-in for the native video engine's renderer: it only clears the frame.
package org.webrtc.videoengine;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A GLSurfaceView that is its own Renderer, so the callbacks below run on the view's GL thread.
 */
public class ViEAndroidGLES20 extends GLSurfaceView implements GLSurfaceView.Renderer {

    public ViEAndroidGLES20(Context context) {
        super(context);
        // Must come before setRenderer, which starts the GL thread and fixes the context version.
        setEGLContextClientVersion(2);
        setRenderer(this);
    }

    public static boolean IsSupported(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means OpenGL ES
        // 2.0 and 0x10000 means 1.0.
        return activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
