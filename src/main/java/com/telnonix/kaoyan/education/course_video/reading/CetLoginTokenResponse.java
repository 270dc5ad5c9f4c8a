/*
 * Shape of the account replies: a result_code that starts at 0, and an info object that stays null
 * until a reply supplies it. Every field of Info is a string, even the flags and the end time, so
 * callers compare text rather than booleans or dates.
 */
package com.telnonix.kaoyan.education.course_video.reading;

/**
 * The account answers of the JSON services (login, VIP state, class purchase, logout): info
 * carries what each of them tells, the rest of its fields stay "".
 */
public class CetLoginTokenResponse {
	private int result_code = 0;
	private Info info;

	public int getResult_code() {
		return result_code;
	}

	public Info getInfo() {
		return info;
	}

	/**
	 * Static, so an instance needs no outer CetLoginTokenResponse; every field starts as an empty
	 * string and has only a getter.
	 */
	public static class Info {
		private String is_valid = "";
		private String token = "";
		private String user_id = "";
		private String username = "";
		private String nickname = "";
		private String school = "";
		private String grade = "";
		private String major = "";
		private String phone_number = "";
		/**
		 * is_vip, is_valid and is_buy are text, not booleans; what counts as true is whatever
		 * string the reply holds.
		 */
		private String is_vip = "";
		private String end_time = "";
		private String is_buy = "";

		public String getIs_valid() {
			return is_valid;
		}

		public String getToken() {
			return token;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getUsername() {
			return username;
		}

		public String getNickname() {
			return nickname;
		}

		public String getSchool() {
			return school;
		}

		public String getGrade() {
			return grade;
		}

		public String getMajor() {
			return major;
		}

		public String getPhone_number() {
			return phone_number;
		}

		public String getIs_vip() {
			return is_vip;
		}

		public String getEnd_time() {
			return end_time;
		}

		public String getIs_buy() {
			return is_buy;
		}
	}
}
