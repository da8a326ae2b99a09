/*
 * Declares an empty class with no fields or methods of its own.
 */
package org.webrtc.videoengine;

public class VideoCaptureAndroid {
}
