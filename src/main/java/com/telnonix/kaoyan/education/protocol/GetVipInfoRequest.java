/*
 * Builds the address that queries a user's VIP status for one product, signed with an MD5 digest;
 * fillBody writes nothing and GetVipInfoResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLRequest;
import com.telnonix.kaoyan.education.frame.util.XmlSerializer;
import com.telnonix.kaoyan.education.util.MD5;

import java.io.IOException;

public class GetVipInfoRequest extends BaseXMLRequest {

    private String userId;
    private String appId;
    private String productId;
    private String sign;

    public GetVipInfoRequest(String userId, String productId) {
        this.userId = userId;
        this.appId = "YOUR_APP_ID";
        this.productId = productId;
        // The digest covers appId, userId, productId and the key joined in exactly that order with
        // no separators, so changing the order or any value changes sign.
        this.sign = MD5.getMD5ofStr(appId + userId + productId + "YOUR_SIGN_KEY");
        setAbsoluteURI("http://app.talkhub.example/pay/apiGetVip.jsp?" + "userId=" + userId + "&appId=" + appId + "&productId=" + productId +
                "&sign=" + sign);
    }

    @Override
    protected void fillBody(XmlSerializer serializer) throws IOException {

    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetVipInfoResponse();
    }
}
