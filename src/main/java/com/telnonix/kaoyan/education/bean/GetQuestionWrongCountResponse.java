package com.telnonix.kaoyan.education.bean;

/** info is the number of the user's wrong questions. */
public class GetQuestionWrongCountResponse extends StatisticsClassInfoResponse {
}
