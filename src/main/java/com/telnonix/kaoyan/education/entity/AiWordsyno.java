/*
 * Groups synonym sets, AiWordsynos, under a label held in desc.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class AiWordsyno{
    public String desc="同近";
    public ArrayList<AiWordsynos> synos;
}
