package com.telnonix.kaoyan.education.widget.subtitle;

/**
 * The synchronised-subtitle view of the listening screens; FBAnswerActivity only holds one as a
 * field.
 */
public class SubtitleSynView {
}
