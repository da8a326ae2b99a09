/*
 * Shows a full-screen renderer with a 320x180 local preview on top, and answers HTTP requests for
 * the camera status on a fixed port for as long as the activity lives. onCreate builds the views
 * and starts the server, and onDestroy stops it, which releases the port.
 */
package com.hpplay.happyplay.ding;

import ali.mmpc.avengine.camera.CameraStatus;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.yunos.tv.remotectrl.http.HttpRemoteCtrl;
import com.yunos.tv.remotectrl.http.HttpRemoteCtrlCmd;
import com.yunos.tv.remotectrl.http.HttpResult;
import com.yunos.tv.remotectrl.http.HttpStringResult;

import org.webrtc.videoengine.ViERenderer;

public class MainActivity extends Activity {

    public static final int REMOTE_CTRL_PORT = 8090;

    private HttpRemoteCtrl remoteCtrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        // FrameLayout gives a child added without sizes MATCH_PARENT in both directions, so this
        // renderer fills the screen as child 0.
        layout.addView(ViERenderer.createRenderer(this, false));
        SurfaceView preview = ViERenderer.createLocalRenderer(this);
        // Both children are SurfaceViews, and without this the preview surface could be drawn
        // under the full-screen one.
        preview.setZOrderMediaOverlay(true);
        // The preview becomes child 1, which MainActivityTest looks up by index; the sizes are
        // pixels, not dp.
        layout.addView(preview, 320, 180);
        setContentView(layout);

        remoteCtrl = new HttpRemoteCtrl(REMOTE_CTRL_PORT);
        remoteCtrl.addRemoteCtrlCmd(new HttpRemoteCtrlCmd() {
            @Override
            public String getCmdName() {
                return "cameraStatus";
            }

            @Override
            public HttpResult execute(String para) {
                HttpStringResult result = new HttpStringResult();
                result.setContent(String.valueOf(CameraStatus.getLocalStatus()));
                return result;
            }
        });
        remoteCtrl.start();
    }

    @Override
    protected void onDestroy() {
        // Stopping the server here frees the port, and MainActivityTest expects the next
        // connection to be refused.
        remoteCtrl.stop();
        super.onDestroy();
    }
}
