/*
 * Holds a part of speech and a translation together with its synonym headwords.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class AiWordsynos{
    public String pos="vi";
    public String tran="设计";
    public ArrayList<AiWordhwds> hwds;
}
