/*
 * Runs remote control over HTTP: start launches a service thread on the given port with the
 * inherited command set, and stop halts that thread and empties the set.
 */
package com.yunos.tv.remotectrl.http;

import android.util.Log;

import com.yunos.tv.remotectrl.AbstractRemoteCtrl;
import com.yunos.tv.remotectrl.RemoteCtrl;
import com.yunos.tv.remotectrl.RemoteCtrlGlobal;

public class HttpRemoteCtrl extends AbstractRemoteCtrl implements RemoteCtrl {
	
	private final static String TAG =  RemoteCtrlGlobal.TAG + "_" + HttpRemoteCtrl.class.getSimpleName();
	
	private int port = -1;
	
	private HttpServiceThread httpServiceThread = null;

	public HttpRemoteCtrl(int port) {
		this.port = port;
	}

	@Override
	public boolean start() {
		
		Log.d(TAG, "start http remote ctrl");
		// Each start creates a new thread and returns true without checking it.
		this.httpServiceThread = new HttpServiceThread(this.port, this.remoteCtrlCmdSet);
		this.httpServiceThread.start();
		
		return true;
	}

	@Override
	public void stop() {
		
		Log.d(TAG, "stop http remote ctrl");
		
		if (null != this.httpServiceThread)
		{
			this.httpServiceThread.stopHttpService();
		}
		
		this.remoteCtrlCmdSet.clear();
	}

}
