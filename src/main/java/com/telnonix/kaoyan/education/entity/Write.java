package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

/**
 * Serializable holder of ten String fields with no defaults. Its capitalised field names differ
 * from the lowercase ones in Translate and Writting.
 */
public class Write implements Serializable {
    public String CompNum;
    public String TitleName;
    public String ImageName;
    public String Senindex;
    public String Categoryid;
    public String CompName;
    public String Comment;
    public String Text;
    public String Question;
    public String CategoryName;
}
