/*
 * Holds the shared log tag that remote-control classes use as a prefix for their own tags.
 */
package com.yunos.tv.remotectrl;

public class RemoteCtrlGlobal {

	public final static String TAG = "RemoteCtrl";
}
