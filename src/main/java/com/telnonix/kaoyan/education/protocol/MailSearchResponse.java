/*
 * Turns the XML message list into Comment objects: each child tagged row becomes one Comment, with
 * every field read in its own try so a bad or missing value leaves that field at its default
 * without dropping the row. The page count from totalPage is copied into every Comment.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Comment;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLResponse;
import com.telnonix.kaoyan.education.frame.util.Utility;
import com.telnonix.kaoyan.education.frame.util.kXMLElement;

import java.util.ArrayList;
import java.util.Vector;

public class MailSearchResponse extends BaseXMLResponse {
	public int total;
	/**
	 * Rows are appended and never cleared, so calling extractBody twice on one instance doubles
	 * the list.
	 */
	public ArrayList<Comment> Comments = new ArrayList<Comment>();
	@Override
	protected boolean extractBody(kXMLElement header,
			kXMLElement bodyElement) {

		Vector<?> subs = bodyElement.getChildren();

		// totalPage is parsed outside any try, so a non-numeric value throws NumberFormatException
		// before any row is read.
		total = Integer.parseInt(Utility.getSubTagContent(bodyElement, "totalPage"));

		for (int i = 0; i < subs.size(); i++) {
			kXMLElement row = (kXMLElement) subs.elementAt(i);
			if (row.getTagName().equals("row")) {
				Comment comment = new Comment();
				try {
					comment.id = Integer.parseInt(Utility.getSubTagContent(row, "id"));
				} catch (Exception e) {

				}

				try {
					comment.userid = Utility.getSubTagContent(row, "userId");
				} catch (Exception e) {
				}

				try {
					comment.username = Utility.getSubTagContent(row, "userName");
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					comment.imgsrc = Utility.getSubTagContent(row, "imgSrc");
				} catch (Exception e) {
				}

				try {
					String shuoShuo = Utility.getSubTagContent(row, "shuoShuo");

					// Only the text after the last colon is kept: "a:b:hello" gives "hello", and
					// text without a colon is kept whole since lastIndexOf returns -1 and
					// substring starts at 0.
					comment.body = shuoShuo.substring(shuoShuo.lastIndexOf(":") + 1);
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					comment.flag = Integer.parseInt(Utility.getSubTagContent(row, "flg"));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					comment.date = Utility.getSubTagContent(row, "createDate");
				} catch (Exception e) {
					e.printStackTrace();
				}

				comment.totalPage = total;

				Comments.add(comment);
			}
		}

		return true;
	}

}
