/*
 * Runs MainActivity under Robolectric and checks that the layout's second child holds the local
 * renderer's surface. It also checks that the cameraStatus command on the activity's port follows
 * both the global camera status and the number of cameras. After the activity is destroyed, it
 * checks that the port refuses connections.
 */
package com.hpplay.happyplay.ding;

import static com.yunos.tv.remotectrl.http.HttpRemoteCtrlTest.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import ali.mmpc.avengine.GlobalAv;
import ali.mmpc.avengine.camera.CameraStatus;

import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.net.ConnectException;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.webrtc.videoengine.ViERenderer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int PORT = MainActivity.REMOTE_CTRL_PORT;

    @Test
    public void showsRenderersAndServesCameraStatus() throws Exception {
        // This is set before setup so the first query sees OPEN_FAILED; with no cameras registered
        // yet, the command answers 1.
        GlobalAv.setCameraStatus(CameraStatus.OPEN_FAILED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            ViewGroup layout = (ViewGroup) content.getChildAt(0);
            assertSame(ViERenderer.GetLocalRenderer(), ((SurfaceView) layout.getChildAt(1)).getHolder());
            assertEquals("200 1", get(PORT, "cameraStatus"));
            // Registering one camera with the shadow changes the answer from 1 to 2 while the
            // status is still OPEN_FAILED.
            ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
            assertEquals("200 2", get(PORT, "cameraStatus"));
            GlobalAv.setCameraStatus(CameraStatus.UNKNOW);
            // Going back to UNKNOW gives 0 even with a camera present.
            assertEquals("200 0", get(PORT, "cameraStatus"));
        } finally {
            controller.destroy();
        }
        // destroy ran onDestroy, which closed the server socket, so the connection is refused.
        assertThrows(ConnectException.class, () -> new Socket("localhost", PORT).close());
    }
}
