/*
 * Pairs one English phrase, pContent, with its Chinese gloss, pCn.
 */
package com.telnonix.kaoyan.education.entity;

public class AiWordphrases{
    public String pContent="access control";
    public String pCn="访问控制";
}
