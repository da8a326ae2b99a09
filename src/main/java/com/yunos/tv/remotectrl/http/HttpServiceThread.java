/*
 * Runs a minimal blocking HTTP server on its own thread and answers one request per connection.
 * The constructor binds the port, run accepts connections in a loop, and answer maps the first
 * path segment to a registered HttpRemoteCtrlCmd and writes its content as the body. The command
 * set is shared with its owner, so commands added later are still found. stopHttpService closes
 * the server socket, which makes accept throw and ends the loop.
 */
package com.yunos.tv.remotectrl.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import com.yunos.tv.remotectrl.RemoteCtrlGlobal;
import com.yunos.tv.remotectrl.cmd.RemoteCtrlCmd;

public class HttpServiceThread extends Thread {

	private final static String TAG = RemoteCtrlGlobal.TAG + "_" + HttpServiceThread.class.getSimpleName();

	private final Set<RemoteCtrlCmd> remoteCtrlCmdSet;

	private ServerSocket serverSocket = null;

	public HttpServiceThread(int port, Set<RemoteCtrlCmd> remoteCtrlCmdSet) {
		this.remoteCtrlCmdSet = remoteCtrlCmdSet;
		try {
			// If binding fails, serverSocket stays null and run returns at once without serving
			// anything.
			this.serverSocket = new ServerSocket(port);
		} catch (IOException e) {
			Log.e(TAG, "bind port " + port + " failed", e);
		}
	}

	@Override
	public void run() {
		while (null != this.serverSocket && !this.serverSocket.isClosed()) {
			// Try-with-resources closes each client socket after its reply, which is what the
			// Connection: close header promises.
			try (Socket socket = this.serverSocket.accept()) {
				answer(socket);
			} catch (Exception e) {
				Log.d(TAG, "http service: " + e);
			}
		}
	}

	private void answer(Socket socket) throws IOException {
		// Only the request line is read, and headers and body are ignored; if readLine returns
		// null or the line has no space, the exception goes to run and no reply is written.
		String target = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine().split(" ")[1];
		int query = target.indexOf('?');
		// Example: "GET /echo?a=1&b=2 HTTP/1.1" gives target "/echo?a=1&b=2" and query 5, so
		// cmdName is "echo" and para is "a=1&b=2"; without '?', para is "". Nothing is
		// percent-decoded.
		String cmdName = query < 0 ? target.substring(1) : target.substring(1, query);
		String para = query < 0 ? "" : target.substring(query + 1);
		String status = "404 Not Found";
		String content = "";
		for (RemoteCtrlCmd cmd : this.remoteCtrlCmdSet) {
			// Only HttpRemoteCtrlCmd instances can answer, and the first name match in the set's
			// iteration order wins. With no match the reply is 404 with an empty body.
			if (cmd instanceof HttpRemoteCtrlCmd && cmd.getCmdName().equals(cmdName)) {
				status = "200 OK";
				content = ((HttpRemoteCtrlCmd) cmd).execute(para).getContent();
				break;
			}
		}
		byte[] body = content.getBytes(StandardCharsets.UTF_8);
		OutputStream out = socket.getOutputStream();
		// Content-Length counts UTF-8 bytes, not characters; "a=1&b=2" gives 7.
		out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		out.write(body);
		out.flush();
	}

	public void stopHttpService() {
		try {
			if (null != this.serverSocket) {
				// Closing the socket unblocks the accept call in run; the null check covers a port
				// that never bound.
				this.serverSocket.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "close http service failed", e);
		}
	}
}
