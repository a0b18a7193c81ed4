/*
 * Course number plus courseware base address, read when downloading a course manifest.
 */
package com.learn.sxzjpx.bean;

public class CourseBean {
    public String course_no;
    public String courseware_url;
}
