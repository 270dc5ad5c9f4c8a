package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Comment;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLResponse;
import com.telnonix.kaoyan.education.frame.util.Utility;
import com.telnonix.kaoyan.education.frame.util.kXMLElement;

import java.util.ArrayList;
import java.util.Vector;

public class MailSearchResponse extends BaseXMLResponse {
	public int total;
	public ArrayList<Comment> Comments = new ArrayList<Comment>();
	@Override
	protected boolean extractBody(kXMLElement header,
			kXMLElement bodyElement) {

		Vector<?> subs = bodyElement.getChildren();

		total = Integer.parseInt(Utility.getSubTagContent(bodyElement, "totalPage"));

		for (int i = 0; i < subs.size(); i++) {
			kXMLElement e = (kXMLElement) subs.elementAt(i);
			if (e.getTagName().equals("row")) {
				Comment comment = new Comment();
				try {
					comment.id = Integer.parseInt(Utility.getSubTagContent(e, "id"));
				} catch (Exception e2) {

				}

				try {
					comment.userid = Utility.getSubTagContent(e, "userId");
				} catch (Exception e2) {
				}

				try {
					comment.username = Utility.getSubTagContent(e, "userName");
				} catch (Exception e2) {
					e2.printStackTrace();
				}

				try {
					comment.imgsrc = Utility.getSubTagContent(e, "imgSrc");
				} catch (Exception e2) {
				}

				try {
					String shuoShuo = Utility.getSubTagContent(e, "shuoShuo");

					comment.body = shuoShuo.substring(shuoShuo.lastIndexOf(":") + 1);
				} catch (Exception e2) {
					e2.printStackTrace();
				}

				try {
					comment.flag = Integer.parseInt(Utility.getSubTagContent(e, "flg"));
				} catch (Exception e2) {
					e2.printStackTrace();
				}

				try {
					comment.date = Utility.getSubTagContent(e, "createDate");
				} catch (Exception e2) {
					e2.printStackTrace();
				}

				comment.totalPage = total;

				Comments.add(comment);
			}
		}

		return true;
	}

}
