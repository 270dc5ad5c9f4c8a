/*
 * Holds one translation entry; all five string fields start empty rather than null.
 */
package com.telnonix.kaoyan.education.entity;

public class AiWordtrans{
    public String tranCn="";
    public String descOther="";
    public String descCn="";
    public String pos="";
    public String tranOther="";
}
