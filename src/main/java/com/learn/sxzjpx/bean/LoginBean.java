/*
 * Login answer: the user's id and uuid, nested under user.
 */
package com.learn.sxzjpx.bean;

public class LoginBean {
    public User user;

    public static class User {
        public String id;
        public String uuid;
    }
}
