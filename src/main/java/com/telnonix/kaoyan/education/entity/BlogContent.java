package com.telnonix.kaoyan.education.entity;

/**
 * Every field but _id starts null, so check a field for null before calling methods on it. The key
 * _id is an int, while blogid is a string.
 */
public class BlogContent {
    public int _id;// 主键ID
    public String blogid = null;// 帖子id
    public String subject = null;// 帖子主题
    public String viewnum = null;// 浏览数
    public String replynum = null;// 评论数
    public String dateline = null;// 日期
    public String noreply = null;// 最后回复人
    public String friend = null;// 好友数
    public String password = null;// 密码
    public String favtimes = null;// 指数
    public String sharetimes = null;// 分享数
    public String message = null;// 正文

    public String ids = null;// 图片ID
    public String username = null;// 用户名
    public String uid = null;// 用户id
}
