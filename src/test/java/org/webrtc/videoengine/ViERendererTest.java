/*
 * Checks which view class ViERenderer.createRenderer returns, based on the OpenGL ES version the
 * shadow ActivityManager reports, on whether the decoder draws, and on the device's hardware,
 * device name and API level. It also checks the flags ViERenderer exposes for decoder rendering
 * and native graphic rendering.
 */
package org.webrtc.videoengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViERendererTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the reported GL ES version before each call, so a single test can try several versions
     * in a row.
     */
    private Class<?> rendererWith(int glEsVersion, boolean androidSurface) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = glEsVersion;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        return ViERenderer.createRenderer(context, androidSurface).getClass();
    }

    @Test
    public void createRendererUsesGlOnlyWhenDecoderDoesNotDrawAndGles2IsSupported() {
        assertEquals(ViEAndroidGLES20.class, rendererWith(0x20000, false));
        assertEquals(SurfaceView.class, rendererWith(0x20000, true));
        // Asking for a decoder-drawn surface leaves isRenderByDecoder true.
        assertTrue(ViERenderer.isRenderByDecoder());
        // With only OpenGL ES 1.0 reported, a plain SurfaceView comes back even when the decoder
        // does not draw.
        assertEquals(SurfaceView.class, rendererWith(0x10000, false));
    }

    @Test
    public void nativeRenderIsForListedAmlogicDevicesAtTheirApiLevel() {
        ShadowBuild.setHardware("amlogic");
        ShadowBuild.setDevice("p211");
        // Hardware "amlogic", device "p211" and API 22 together select native rendering, so a
        // plain SurfaceView comes back despite GLES 2.0.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        assertEquals(SurfaceView.class, rendererWith(0x20000, false));
        assertTrue(ViERenderer.isUseNativeGraphicRender());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        // Raising the API level to 23 on the same device turns native rendering off.
        assertFalse(ViERenderer.shouldUseNativeGraphicRender());
    }
}
