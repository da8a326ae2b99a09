/*
 * Adds nothing to HttpResult; it only marks string results by type.
 */
package com.yunos.tv.remotectrl.http;

public class HttpStringResult extends HttpResult {
}
