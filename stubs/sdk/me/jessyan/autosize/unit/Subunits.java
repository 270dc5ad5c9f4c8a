/*
 * Stand-in for AndroidAutoSize's subunits (no registry serves it).
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    /**
     * Lacks the library's PT and IN.
     */
    NONE, MM
}
