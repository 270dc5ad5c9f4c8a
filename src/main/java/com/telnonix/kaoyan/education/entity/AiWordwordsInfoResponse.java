/*
 * Holds one word entry of a book: an id, a rank kept as a string, the headword, the book id and
 * the content.
 */
package com.telnonix.kaoyan.education.entity;

public class AiWordwordsInfoResponse {
    public String _id = "595363c38d2c56f42a40bf08";
    public String wordRank = "2";
    public String headWord = "project";
    public String bookId = "CET4luan_1";
    public AiWordcontent content;
}
