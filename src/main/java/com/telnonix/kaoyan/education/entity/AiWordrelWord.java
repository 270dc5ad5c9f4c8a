/*
 * Groups AiWordrels entries, each holding a part of speech and its related words.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class AiWordrelWord{
    public String desc="";
    public ArrayList<AiWordrels> rels;
}
