package com.telnonix.kaoyan.education.activity.questionbank.translate;

/**
 * The soft-keyboard helper of the answer pages; the detail screens only hold one as a field.
 */
public class KeyboardHelper {
}
