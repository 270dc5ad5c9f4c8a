/*
 * Holds one synonym headword in w, listed under AiWordsynos.
 */
package com.telnonix.kaoyan.education.entity;

public class AiWordhwds{
    public String w="w";
}
