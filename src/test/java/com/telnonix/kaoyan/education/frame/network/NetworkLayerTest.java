/*
 * Sends requests of the app's protocol classes through ClientSession and ExeProtocol to
 * StubServer, and parses canned XML and JSON bodies directly. send() waits for the asynchronous
 * callback and returns the parsed response, so each call has finished before the next starts,
 * which the favourite count relies on. The failure test stops the server mid-test and starts it
 * again in finally, since the server is started only once for the class. Other tests check the
 * query strings that request classes build and the categories that ReviewsService's Observable
 * returns.
 */
package com.telnonix.kaoyan.education.frame.network;

import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.entity.TypeInfo;
import com.telnonix.kaoyan.education.entity.TypeResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.ErrorResponse;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.ExplainRequest;
import com.telnonix.kaoyan.education.protocol.MailSearchResponse;
import com.telnonix.kaoyan.education.protocol.MediaInfoRequest;
import com.telnonix.kaoyan.education.protocol.MyTiKuWrongListResponse;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;
import com.telnonix.kaoyan.education.protocol.UploadStudyRecordResponse;
import com.telnonix.kaoyan.education.protocol.UploadTestRecordRequest;
import com.telnonix.kaoyan.education.protocol.UserLogoutRequest;
import com.telnonix.kaoyan.education.protocol.WordFavNumberRequest;
import com.telnonix.kaoyan.education.protocol.WordFavNumberResponse;
import com.telnonix.kaoyan.education.protocol.WordUpdateRequest;
import com.telnonix.kaoyan.education.protocol.WordUpdateResponse;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's own network layer against the stub server, which kaoyan.server points at. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /**
     * Runs once for the whole class; a test that stops the server must start it again.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * The AtomicReference hands the response from the callback to the test; with no error receiver
     * as the last argument, a failed request leaves it unset.
     */
    private static BaseHttpResponse send(BaseHttpRequest request) {
        AtomicReference<BaseHttpResponse> got = new AtomicReference<>();
        ClientSession.Instace().asynGetResponse(request, (response, req, cookie) -> got.set(response), null, null);
        Wait.until(() -> got.get() != null);
        return got.get();
    }

    /** Both requests name their own https host; the server answers from their path and query. */
    @Test
    public void xmlAndJsonRequestsReachTheServerAndAreParsedByTheirResponse() {
        // abandon is sent twice and ability once, and the count is 2, so a repeated word is not
        // counted again.
        assertEquals(WordUpdateResponse.class, send(new WordUpdateRequest("13900000001", "t", "abandon")).getClass());
        send(new WordUpdateRequest("13900000001", "t", "abandon"));
        send(new WordUpdateRequest("13900000001", "t", "ability"));
        WordFavNumberResponse count = (WordFavNumberResponse) send(new WordFavNumberRequest(0, "13900000001", 30));
        assertEquals("200", count.result);
        assertEquals(2, count.wordFavNumber);
    }

    @Test
    public void xmlResponseReadsItsRowsFromTheRootElement() throws Exception {
        MailSearchResponse mails = new MailSearchResponse();
        // totalPage under the root gives total 3; each row becomes a Comment, and the second row,
        // with only an id, still counts, making 2; shuoShuo to:hello is read as the body hello.
        mails.parse("<?xml version=\"1.0\"?><data><totalPage>3</totalPage>"
                + "<row><id>7</id><userName>li</userName><shuoShuo>to:hello</shuoShuo></row>"
                + "<row><id>8</id></row></data>");
        assertEquals(3, mails.total);
        assertEquals(2, mails.Comments.size());
        assertEquals(7, mails.Comments.get(0).id);
        assertEquals("li", mails.Comments.get(0).username);
        assertEquals("hello", mails.Comments.get(0).body);
    }

    /** A wrong-question row keeps both answers; an upload's plain reply is read; a test record names its app. */
    @Test
    public void jsonRepliesReadTheirFieldsAndARequestCarriesItsArguments() throws Exception {
        MyTiKuWrongListResponse wrong = new MyTiKuWrongListResponse();
        // A row keeps the right answer in ranswer and the wrong one in wanswer.
        wrong.parse("{\"result_code\":200,\"info\":[{\"question_id\":\"1002\",\"ranswer\":\"C\",\"wanswer\":\"A\"}]}");
        assertEquals("C", wrong.listWordInfo.get(0).ranswer);
        assertEquals("A", wrong.listWordInfo.get(0).wanswer);

        UploadStudyRecordResponse study = new UploadStudyRecordResponse();
        // parse returns true for this reply, and the numeric result 1 is kept as the string "1".
        assertTrue(study.parse("{\"result\":1,\"message\":\"ok\"}"));
        assertEquals("1", study.result);
        assertEquals("ok", study.message);

        // The app name appears as its own appName parameter between others, hence the & on both
        // sides.
        assertTrue(new UploadTestRecordRequest("r1", "d1", "kaoyan").getAbsoluteURI().contains("&appName=kaoyan&"));
    }

    /** An HTTP error or no server: onNetError of the receiver given, error() of ExeProtocol. */
    @Test
    public void failuresReachOnNetErrorAndExeProtocolError() {
        // Counts every failure signal: one from the HTTP error, one from the request sent with the
        // server down, and one from ExeProtocol's error().
        AtomicInteger errors = new AtomicInteger();
        INetStateReceiver receiver = new INetStateReceiver() {
            @Override
            public void onNetError(BaseHttpRequest request, int rspCookie, ErrorResponse errorInfo) {
                errors.incrementAndGet();
            }
        };
        ClientSession.Instace().asynGetResponse(new UserLogoutRequest(), (r, q, c) -> { }, null, receiver);
        // Waiting for this first error before the stop keeps it an HTTP error and not a failed
        // connection.
        Wait.until(() -> errors.get() == 1);
        StubServer.stop();
        try {
            ClientSession.Instace().asynGetResponse(new WordFavNumberRequest(0, "1", 30), (r, q, c) -> { }, null, receiver);
            ExeProtocol.exe(new MediaInfoRequest(), new ProtocolResponse() {
                @Override
                public void error() {
                    errors.incrementAndGet();
                }

                @Override
                public void finish(BaseHttpResponse response) {
                }
            });
            // The two remaining failures are started back to back and awaited together, bringing
            // the total to 3.
            Wait.until(() -> errors.get() == 3);
        } finally {
            // Started again whatever happens, because @BeforeClass started it only once and later
            // tests in this class need it.
            StubServer.start();
        }
    }

    @Test
    public void aCommentGoesIntoTheQueryEncoded() {
        // Expected encoding: a space as %20, not +, & as %26, ? as %3F and 好 as its UTF-8 bytes in
        // percent form; the following &imgSrc= shows the comment ends there.
        String comment = "&comment=A%20%26%20B%3F%20%E5%A5%BD&imgSrc=";
        assertTrue(new ExplainRequest("1", "2", "A & B? 好", "", "li").getAbsoluteURI().contains(comment));
        // The constructor with the extra int argument must encode the comment the same way.
        assertTrue(new ExplainRequest("1", "2", "A & B? 好", "", "li", 3).getAbsoluteURI().contains(comment));
    }

    @Test
    public void reviewsServiceGettypeReturnsTheCategoriesUnderItsParent() {
        // toBlocking().first() blocks until the Observable gives its first TypeResponse.
        TypeResponse types = ServiceFactory.createService("http://www.exam-service.example/", ReviewsService.class)
                .gettype("2", "124", "0").toBlocking().first();
        assertEquals(200, types.getResult_code());
        List<String> names = new ArrayList<>();
        for (TypeInfo info : types.getInfo()) {
            names.add(info.name);
        }
        // The names must come in the same order as the entries of info in the reply.
        assertEquals("[马原章节练习, 2023历年真题, 考前押题一]", names.toString());
    }
}
