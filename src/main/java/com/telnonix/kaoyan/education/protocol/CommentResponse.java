/*
 * Parses an XML comment page. The totalPage tag gives total, and each row child of the body
 * becomes a Comment appended to Comments in document order, stamped with flag 0 and that page
 * count.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Comment;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLResponse;
import com.telnonix.kaoyan.education.frame.util.Utility;
import com.telnonix.kaoyan.education.frame.util.kXMLElement;

import java.util.ArrayList;
import java.util.Vector;

public class CommentResponse extends BaseXMLResponse {
    
	public ArrayList<Comment> Comments = new ArrayList<Comment>();

	public int total;

	@Override
	protected boolean extractBody(kXMLElement header,
			kXMLElement bodyElement) {
		Vector children = bodyElement.getChildren();
		// Parsed outside any try, so a non-numeric totalPage throws out of extractBody before any
		// row is read.
		total=Integer.parseInt(Utility.getSubTagContent(bodyElement, "totalPage"));
		for (int i = 0; i < children.size(); ++i) {
			kXMLElement child = (kXMLElement) children.elementAt(i);
			// Children with any other tag are skipped.
			if (child.getTagName().equals("row")) {
				Comment comment = new Comment();
				// Each field has its own try, so one bad field leaves that member at its default
				// and the row is still added. A non-numeric id, for example, keeps the default id.
				try {
					comment.id= Integer.parseInt(Utility.getSubTagContent(child, "id"));
				} catch (Exception e) {
				}
				try {
					comment.userid=Utility.getSubTagContent(child, "userId");
				} catch (Exception e) {
				}
				try {
					comment.username=Utility.getSubTagContent(child, "userName");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					comment.imgsrc=Utility.getSubTagContent(child, "imgSrc");
				} catch (Exception e) {
				}
				
				try {
					comment.body = Utility.getSubTagContent(child, "shuoShuo");

				} catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					comment.date=Utility.getSubTagContent(child, "createDate");
				} catch (Exception e) {
				e.printStackTrace();
				}
				comment.flag=0;
				comment.totalPage=total;
				Comments.add(comment);
			}
		}
		return true;
	}
}
