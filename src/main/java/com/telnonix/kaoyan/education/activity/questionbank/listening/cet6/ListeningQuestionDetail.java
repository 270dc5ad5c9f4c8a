/*
 * Declares one method, ViewToActivity, for implementing classes to supply.
 */
package com.telnonix.kaoyan.education.activity.questionbank.listening.cet6;

/**
 * The listening question screen of another flavour; here only the type that
 * FBAnswerActivity tests its context for before leaving for a course.
 */
public interface ListeningQuestionDetail {

    void ViewToActivity();
}
