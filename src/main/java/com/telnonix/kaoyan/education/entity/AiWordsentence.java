/*
 * Groups example sentences, AiWordsentences, under a label held in desc.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class AiWordsentence{
    public String desc="例句";
    public ArrayList<AiWordsentences> sentences;
}
