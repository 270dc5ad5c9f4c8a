/*
 * Builds the GET address for posting a comment on a topic; each constructor writes the whole query
 * string and stores the topic id in bbcid, so fillBody writes nothing and all data travels in the
 * URL. The six-argument form adds the id of the user being replied to and runs the comment through
 * makeComment, while the five-argument form encodes it with Uri.encode directly. The reply is
 * parsed by ExpressionResponse, which accepts any body.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLRequest;
import com.telnonix.kaoyan.education.frame.util.XmlSerializer;

import java.io.IOException;

/**
 * 说说收发
 */
public class ExplainRequest extends BaseXMLRequest {
    /**
     * Topic id given to the constructor; it is "0" only until a constructor runs, and both
     * constructors overwrite it.
     */
    String bbcid = "0";

    /**
     * 发表说说
     *
     * @param userid    用户id
     * @param bbsid     帖子id
     * @param comments  评论
     * @param imgurl    图片地址
     * @param userName  用户名
     */
    public ExplainRequest(String userid, String bbsid, String comments, String imgurl, String userName) {
        bbcid = bbsid;
        // Only the comment text is encoded here; user id, image address and user name are
        // concatenated as passed.
        setAbsoluteURI("http://apps.talkhub.example/voa/updateShuoShuo.jsp?userId=" + userid
                + "&groupName=iyuba&mod=insert&topicId=" + bbsid + "&comment=" + Uri.encode(comments)
                + "&imgSrc=" + imgurl + "&userName=" + userName);
    }

    /**
     * 发表说说，带被回复人id
     *
     * @param userid    用户id
     * @param bbsid     帖子id
     * @param comments  评论
     * @param imgurl    图片地址
     * @param userName  用户名
     * @param to        被评论人id
     */
    public ExplainRequest(String userid, String bbsid, String comments, String imgurl, String userName, int to) {
        bbcid = bbsid;
        setAbsoluteURI("http://apps.talkhub.example/voa/updateShuoShuo.jsp?userId=" + userid
                + "&groupName=iyuba&mod=insert&topicId=" + bbsid + "&comment=" + makeComment(comments)
                + "&imgSrc=" + imgurl + "&userName=" + userName + "&toId=" + to);
    }

    /**
     * 将空格转码为%20，其余保留字符也一并转码
     *
     * @param comment   需要转码的文本内容
     * @return string   转码后的内容
     */
    private String makeComment(String comment) {
        String trimmed = comment.trim();
        // The blank check matters: "   ".split(" ") returns an empty array, which would make the
        // last index below -1, whereas "".split(" ") returns one empty piece and gives an empty
        // result. Non-blank text is split untrimmed, so leading spaces become leading empty
        // pieces, while split drops trailing empty pieces and trailing spaces are lost.
        String[] strings = (trimmed.equals("") ? "" : comment).split(" ");
        String string = "";
        // Every piece but the last is encoded and followed by %20, so "a  b" splits into "a", "",
        // "b" and becomes "a%20%20b", while "a b " gives "a%20b".
        for (int i = 0; i < strings.length - 1; i++) {
            string += Uri.encode(strings[i]) + "%20";
        }
        string += Uri.encode(strings[strings.length - 1]);
        return string;
    }

    @Override
    protected void fillBody(XmlSerializer serializer) throws IOException {

    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ExpressionResponse();
    }

}
