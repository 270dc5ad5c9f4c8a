package com.telnonix.kaoyan.education.entity;

/** The signed-in user that DataManager.user may hold; nothing sets or reads one yet. */
public class User {
}
