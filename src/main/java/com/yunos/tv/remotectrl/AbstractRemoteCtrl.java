/*
 * Keeps the set of registered commands for a remote-control server and lets callers add to it.
 */
package com.yunos.tv.remotectrl;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.yunos.tv.remotectrl.cmd.RemoteCtrlCmd;

public abstract class AbstractRemoteCtrl {

	/**
	 * A ConcurrentHashMap key set can gain commands while a service thread is iterating over it
	 * without throwing; adding the same instance twice stores it once.
	 */
	protected Set<RemoteCtrlCmd> remoteCtrlCmdSet = ConcurrentHashMap.newKeySet();

	public void addRemoteCtrlCmd(RemoteCtrlCmd remoteCtrlCmd) {
		this.remoteCtrlCmdSet.add(remoteCtrlCmd);
	}
}
