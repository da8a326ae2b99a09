/*
 * Names a command; HttpServiceThread compares the name with the request path.
 */
package com.yunos.tv.remotectrl.cmd;

public interface RemoteCtrlCmd {

	String getCmdName();
}
