/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the
 * translation and writing screens only hold a SpeechRecognizer as a field.
 */
package com.iflytek.cloud;

/**
 * No members, unlike the SDK's recognizer.
 */
public class SpeechRecognizer {
}
