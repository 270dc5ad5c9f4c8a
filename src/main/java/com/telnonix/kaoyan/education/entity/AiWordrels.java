/*
 * Lists related words, AiWordwords, that share the one part of speech in pos.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class AiWordrels{
    public String pos="adj";
    public ArrayList<AiWordwords> words;
}
