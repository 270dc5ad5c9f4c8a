package com.telnonix.kaoyan.education.bean;

/** The info of a CheckinhereResponse; no field of it is read. */
public class SystemMainInfoResponse {
}
