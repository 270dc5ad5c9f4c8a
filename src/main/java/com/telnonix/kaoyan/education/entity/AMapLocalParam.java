/*
 * Keeps the last known device location in public static fields, so every part of the app reads and
 * writes one shared copy with no instance needed. ToString joins all fields into a single line for
 * logging or display.
 */
package com.telnonix.kaoyan.education.entity;

public class AMapLocalParam {
    /**
     * Both coordinates are floats, which keep about seven significant digits, so a longitude such
     * as 116.397128 holds only about four decimal places.
     */
    public static float mLocationlng = 0 ;         //经度
    public static float mLocationLat = 0;	//纬度
    public static String mLocationAccurancy ="" ;	//精确度
    public static String mLocationMethod = "";//gps定位方式
    public static  String mLocationTime = "";//定位时间
    public static  String mLocationDes = "";//地址或位置描述信息
    public static String mLocationCountry = "";//国家
    public static  String mLocationProvince = "";//省
    public static String mLocationCity = "";//城市
    public static String mLocationCounty = "";//区县编码
    public static String mLocationRoad = "";//路
    public static String mLocationPOI = "";//POI名称
    public static String mLocationCityCode = "";//城市编码
    public static String mLocationAreaCode = "";//区域编码


    /**
     * Reads the static fields at call time, so the text shows whatever was last written; before
     * any write the floats print as 0.0 and the strings as empty.
     */
    public static String ToString(){

        return  "mLocationlng:"+mLocationlng+
                "  ,mLocationLat:"+mLocationLat+
                "  ,mLocationAccurancy:"+mLocationAccurancy+
                "  ,mLocationMethod:"+mLocationMethod+
                "  ,mLocationTime:"+mLocationTime+
                "  ,mLocationDes:"+mLocationDes+
                "  ,mLocationCountry:"+mLocationCountry+
                "  ,mLocationProvince:"+mLocationProvince+
                "  ,mLocationCity:"+mLocationCity+
                "  ,mLocationCounty:"+mLocationCounty+
                "  ,mLocationRoad:"+mLocationRoad+
                "  ,mLocationPOI:"+mLocationPOI+
                "  ,mLocationCityCode:"+mLocationCityCode+
                "  ,mLocationAreaCode:"+mLocationAreaCode;
    }

}
