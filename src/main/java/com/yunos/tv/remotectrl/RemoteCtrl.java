/*
 * Lifecycle of a remote-control server: start reports success as a boolean, and stop ends the
 * service.
 */
package com.yunos.tv.remotectrl;

public interface RemoteCtrl {

	boolean start();

	void stop();
}
