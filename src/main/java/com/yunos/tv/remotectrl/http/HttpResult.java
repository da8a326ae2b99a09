/*
 * Carries the text a command returns; content starts empty, so a result that is never set sends an
 * empty body.
 */
package com.yunos.tv.remotectrl.http;

public abstract class HttpResult {

	private String content = "";

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
