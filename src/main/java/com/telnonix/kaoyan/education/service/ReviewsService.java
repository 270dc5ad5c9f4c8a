/*
 * Declares the app's JSON endpoints for Retrofit. Each method maps to a GET whose path is relative
 * to the base URL given to ServiceFactory.createService, and each parameter is sent under the
 * query name in its annotation. Every call returns an RxJava 1 Observable, so nothing is sent
 * until something subscribes to it.
 */
package com.telnonix.kaoyan.education.service;

import com.telnonix.kaoyan.education.bean.AddThirdLoginResponse;
import com.telnonix.kaoyan.education.bean.BannerClassDataResponse;
import com.telnonix.kaoyan.education.bean.BooksDataResponse;
import com.telnonix.kaoyan.education.bean.GetQuestionFavCountResponse;
import com.telnonix.kaoyan.education.bean.GetQuestionWrongCountResponse;
import com.telnonix.kaoyan.education.bean.MainBitmapResponse;
import com.telnonix.kaoyan.education.bean.MyTikuInfoResponse;
import com.telnonix.kaoyan.education.bean.StatisticsClassInfoResponse;
import com.telnonix.kaoyan.education.bean.SystemMainResponse;
import com.telnonix.kaoyan.education.bean.TextKaoyanResponse;
import com.telnonix.kaoyan.education.bean.WriteDataResponse;
import com.telnonix.kaoyan.education.course_video.MypaidClass.CetMyBuyClassResponse;
import com.telnonix.kaoyan.education.course_video.reading.CetLoginTokenResponse;
import com.telnonix.kaoyan.education.entity.MyAiWordResponse;
import com.telnonix.kaoyan.education.entity.PageGotoResponse;
import com.telnonix.kaoyan.education.entity.TypeResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's JSON services. Where a protocol class sends the same parameters, the path and
 * query names are that class's; otherwise the path is the method's name and the query names
 * are its parameters' names.
 */
public interface ReviewsService {

    /** The splash images, as AdScreenRequest asks for them. */
    @GET("ad/getscreen")
    Observable<MainBitmapResponse> getBookReviews(@Query("app") String app, @Query("platiform") String platform);

    /**
     * Takes the same parameters as getBookReviews and differs only in the path. The server sees
     * the query name "platiform" as spelled, whatever the Java parameter is called.
     */
    @GET("ad/get")
    Observable<MainBitmapResponse> getanner(@Query("app") String app, @Query("platiform") String platform);

    /**
     * Retrofit leaves a null argument out of the URL instead of sending it empty, so a null
     * check_code sends no such key.
     */
    @GET("user/login")
    Observable<CetLoginTokenResponse> loadloginToken(@Query("cellphone") String cellphone, @Query("mac_address") String mac_address,
            @Query("check_code") String check_code, @Query("format") String format,
            @Query("userfrom") String userfrom, @Query("platiform") String platform);

    @GET("getSmsCode")
    Observable<CetLoginTokenResponse> getSmsCode(@Query("cellphone") String cellphone);

    /**
     * Shares CetLoginTokenResponse with login, logout and classpayrecord, so Gson fills only those
     * fields of that type that the reply actually carries.
     */
    @GET("user/getVipInfo")
    Observable<CetLoginTokenResponse> loadGetVipClass(@Query("cellphone") String cellphone, @Query("app") String app,
            @Query("format") String format, @Query("platiform") String platform);

    /**
     * The query names are capitalised as written, PlatformNname included; renaming them changes
     * what the server receives.
     */
    @GET("addThirdLogin")
    Observable<AddThirdLoginResponse> addThirdLogin(@Query("Token") String Token, @Query("TokenSecret") String TokenSecret,
            @Query("UserGender") String UserGender, @Query("UserIcon") String UserIcon, @Query("UserId") String UserId,
            @Query("UserName") String UserName, @Query("PlatformNname") String PlatformNname, @Query("app") String app);

    @GET("loadCetClassList")
    Observable<BannerClassDataResponse> loadCetClassList(@Query("classId") String classId, @Query("phone") String phone);

    /**
     * page and per_page are strings, so the caller formats the numbers, for example "1" and "20".
     */
    @GET("getAllClassData")
    Observable<BannerClassDataResponse> getAllClassData(@Query("page") String page, @Query("per_page") String per_page);

    @GET("myclass/getmyclass")
    Observable<CetMyBuyClassResponse> loadCetMyBuyClass(@Query("phone") String phone);

    /**
     * Takes no parameters, so the URL is the path alone.
     */
    @GET("getAiBooks")
    Observable<MyAiWordResponse> getAiBooks();

    @GET("gettype")
    Observable<TypeResponse> gettype(@Query("weid") String weid, @Query("pid") String pid, @Query("gpid") String gpid);

    @GET("systeminfo/get")
    Observable<SystemMainResponse> getSystemInfo();

    @GET("writting/get")
    Observable<WriteDataResponse> getWriteData(@Query("app") String app);

    /**
     * getQeFavCount and getQeWrongCount take the same phone and appid pair and differ only in path
     * and reply type.
     */
    @GET("getQeFavCount")
    Observable<GetQuestionFavCountResponse> getQeFavCount(@Query("phone") String phone, @Query("appid") String appid);

    @GET("getQeWrongCount")
    Observable<GetQuestionWrongCountResponse> getQeWrongCount(@Query("phone") String phone, @Query("appid") String appid);

    @GET("getSectionChapters")
    Observable<TextKaoyanResponse> getSectionChapters(@Query("pid") String pid, @Query("appid") String appid);

    /**
     * getWrong, getFav and getExercise share MyTikuInfoResponse and the paging pair; getExercise
     * also sends chapter_id.
     */
    @GET("getWrong")
    Observable<MyTikuInfoResponse> getWrong(@Query("phone") String phone, @Query("vipid") String vipid,
            @Query("page") String page, @Query("per_page") String per_page);

    @GET("getFav")
    Observable<MyTikuInfoResponse> getFav(@Query("phone") String phone, @Query("vipid") String vipid,
            @Query("page") String page, @Query("per_page") String per_page);

    @GET("getExercise")
    Observable<MyTikuInfoResponse> getExercise(@Query("phone") String phone, @Query("vipid") String vipid,
            @Query("chapter_id") String chapter_id, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * This method names the phone parameter phone_number, unlike the phone or cellphone used
     * elsewhere.
     */
    @GET("classpayrecord/get")
    Observable<CetLoginTokenResponse> classpayrecord(@Query("phone_number") String phone_number, @Query("classid") String classid);

    @GET("mybooks/get")
    Observable<BooksDataResponse> getBooksData(@Query("app") String app, @Query("platiform") String platform,
            @Query("userfrom") String userfrom);

    @GET("userlogout")
    Observable<CetLoginTokenResponse> userlogout(@Query("phone") String phone);

    @GET("isfavNetwordWord")
    Observable<StatisticsClassInfoResponse> isfavNetwordWord(@Query("phone") String phone, @Query("word") String word);

    /**
     * The path is word/fav whatever the method is called, and this is the only method whose
     * platform key is spelled "platform".
     */
    @GET("word/fav")
    Observable<PageGotoResponse> deleteNetwordWord(@Query("cellphone") String cellphone, @Query("word") String word,
            @Query("action") String action, @Query("testpart") String testpart,
            @Query("userfrom") String userfrom, @Query("platform") String platform);
}
