/*
 * Serializable check-in record holding a phone number, coordinates and place as strings, the today
 * and days counters, dates, and source fields.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class CheckIn implements Serializable{

	public String phone_number;
	public String longitude;
	public String latitude;
	public String location;
	public int today;
	public int days;
	public String date;
	public String create_time;
	public String update_time;
	public String infos;
	public int id;
	public String app;//来源
	public String platform;
	public String userfrom;
}
