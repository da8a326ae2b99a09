/*
 * Starts an HttpRemoteCtrl on a free port with an echo command, checks replies with and without a
 * query string, then stops and restarts it. get is shared with MainActivityTest.
 */
package com.yunos.tv.remotectrl.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRemoteCtrlTest {

	public static String get(int port, String path) throws IOException {
		try (Socket socket = new Socket("localhost", port)) {
			socket.getOutputStream().write(("GET /" + path + " HTTP/1.1\r\nHost: localhost\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			// readAllBytes returns only when the server closes the connection, which it does after
			// every reply.
			String response = new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			// In "HTTP/1.1 200 OK", characters 9 to 11 are the status code, and the body follows
			// the blank line; for example, "200 a=1&b=2".
			return response.substring(9, 12) + " " + response.substring(response.indexOf("\r\n\r\n") + 4);
		}
	}

	@Test
	public void servesRegisteredCommandsUntilStopped() throws Exception {
		int port;
		// Port 0 lets the OS choose a free port, which is released again so HttpRemoteCtrl can
		// bind it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		HttpRemoteCtrl remoteCtrl = new HttpRemoteCtrl(port);
		remoteCtrl.addRemoteCtrlCmd(new HttpRemoteCtrlCmd() {
			@Override
			public String getCmdName() {
				return "echo";
			}

			@Override
			public HttpResult execute(String para) {
				HttpStringResult result = new HttpStringResult();
				result.setContent(para);
				return result;
			}
		});
		try {
			assertTrue(remoteCtrl.start());
			assertEquals("200 a=1&b=2", get(port, "echo?a=1&b=2"));
			// A path without '?' passes an empty parameter, so the body is empty.
			assertEquals("200 ", get(port, "echo"));
			remoteCtrl.stop();
			remoteCtrl.start();
			// After stop and a second start, the test expects the echo command no longer to be
			// found.
			assertEquals("404 ", get(port, "echo"));
		} finally {
			remoteCtrl.stop();
		}
	}
}
