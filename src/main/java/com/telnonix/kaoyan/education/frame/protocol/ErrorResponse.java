package com.telnonix.kaoyan.education.frame.protocol;

/** Handed to INetStateReceiver.onNetError when a request fails. */
public class ErrorResponse {
}
