/*
 * Wraps a single AiWordword under the field word and holds no other data.
 */
package com.telnonix.kaoyan.education.entity;

public class AiWordcontent {
    public AiWordword word;
}
