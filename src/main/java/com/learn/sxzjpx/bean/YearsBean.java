/*
 * Answer listing the years that have study records, kept in the order sent.
 */
package com.learn.sxzjpx.bean;

import java.util.List;

public class YearsBean {
    public int status;
    public List<String> years;
}
