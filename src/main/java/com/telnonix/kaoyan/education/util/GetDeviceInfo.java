/*
 * Reads network details from java.net.NetworkInterface and the model from Build. The constructor
 * keeps nothing, so every call queries the system afresh. Both address lookups walk the interfaces
 * in the order the platform lists them and stop at the first match. They return "" when nothing
 * matches or a SocketException is thrown.
 */
package com.telnonix.kaoyan.education.util;

import android.content.Context;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's address, hardware address and model, for study records.
 */
public class GetDeviceInfo {

    public GetDeviceInfo(Context context) {
    }

    /** The first IPv4 address that isn't the loopback's, or "". */
    public String getLocalIPAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // IPv6 addresses are skipped, so a device with only IPv6 addresses gets "".
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // no interfaces to read
        }
        return "";
    }

    /** The hardware address of the first interface that has one, as "aa:bb:...", or "". */
    public String getLocalMACAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = face.getHardwareAddress();
                if (mac != null && mac.length > 0) {
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte becomes two lower-case hex digits, with a colon before every
                        // byte but the first; bytes 0x0A and 0xFF give "0a:ff".
                        text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    }
                    return text.toString();
                }
            }
        } catch (SocketException e) {
            // no interfaces to read
        }
        return "";
    }

    public String getLocalDeviceType() {
        // Build.MODEL is the end-user name of the device model.
        return Build.MODEL;
    }
}
