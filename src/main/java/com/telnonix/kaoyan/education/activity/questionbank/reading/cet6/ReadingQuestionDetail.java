package com.telnonix.kaoyan.education.activity.questionbank.reading.cet6;

/**
 * A CET-6 reading paper: shown and answered as a CET-4 one (the DataManager lists that
 * ReadingTestPaperList fills from TLDBRCet6Helper).
 */
public class ReadingQuestionDetail extends com.telnonix.kaoyan.education.activity.questionbank.reading.cet4.ReadingQuestionDetail {
}
