package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

//邀请基表
public class Myisfission implements Serializable {

	/**
	 * This is an ordinary constant, not serialVersionUID. Java serialization ignores it and still
	 * computes the UID from the class shape.
	 */
	public static final String serialVersionName = "Myisfission";

	public String id = "";//id
	public String fission_type = "0";//裂变类型
	public String fission_name = "";//裂变名称
	public String need_user_amount = "";//需要邀请的人数
	public String object_type = "";//关联对象类型
	public String object_id = "";//关联对象id
	public String display_title = "";//关联对象展示名称
	public String link_url = "";//点击跳转的链接
	public String create_time = "";//创建时间
	public String deadline = "";//截止时间
	public String status = "";//状态:1使用中，2禁用
	public String groupbuy_success = "-1";//是否已经拼团成功 -1表示还不确定  1表示成功，0表示失败
	/**
	 * Price defaults to "0" rather than "", so parsing it as a number on a fresh instance does not
	 * fail.
	 */
	public String on_sale_price = "0";//对应的拼团商品的拼团价

}
