/*
 * Holds one related headword, hwd, with its translation in tran.
 */
package com.telnonix.kaoyan.education.entity;

public class AiWordwords{
    public String hwd="accessible";
    public String tran="可进入的";
}
