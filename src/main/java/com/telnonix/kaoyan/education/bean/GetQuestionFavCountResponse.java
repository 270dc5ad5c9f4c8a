package com.telnonix.kaoyan.education.bean;

/** info is the number of the user's fav questions. */
public class GetQuestionFavCountResponse extends StatisticsClassInfoResponse {
}
