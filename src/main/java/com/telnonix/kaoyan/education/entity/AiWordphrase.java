/*
 * Groups a list of AiWordphrases under a label held in desc.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class AiWordphrase{
    public String desc="短语";
    public ArrayList<AiWordphrases> phrases;
}
