package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

/**
 * Serializable holder of five String fields, each null until assigned.
 */
public class WordWrongInfo implements Serializable {
    public String user_id;
    public String phone_number;
    public String word;
    public String wordcn;
    public String title;
}
