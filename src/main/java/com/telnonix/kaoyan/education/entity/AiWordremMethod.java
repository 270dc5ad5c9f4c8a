/*
 * Holds a memory hint in val with its label in desc.
 */
package com.telnonix.kaoyan.education.entity;

public class AiWordremMethod{
    public String val=" pro(向前) ＋ ject(扔) → 向前扔 → 投射";
    public String desc="记忆";
}
