/*
 * A remote-control command that takes one string parameter and returns an HttpResult.
 */
package com.yunos.tv.remotectrl.http;

import com.yunos.tv.remotectrl.cmd.RemoteCtrlCmd;

public interface HttpRemoteCtrlCmd extends RemoteCtrlCmd {

	HttpResult execute(String para);
}
