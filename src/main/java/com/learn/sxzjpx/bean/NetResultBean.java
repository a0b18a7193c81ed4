/*
 * Carries network outcomes. The outer class reads only status and message from any answer. Result
 * hands the raw body on with its requestCode, and ResultError holds either the server status or
 * the connection code 101.
 */
package com.learn.sxzjpx.bean;

public class NetResultBean {
    public int status;
    public String message;

    public static class Result {
        public int requestCode;
        /**
         * The whole JSON text, so each screen parses its own bean from it.
         */
        public String resultString;

        public Result(int requestCode, String resultString) {
            this.requestCode = requestCode;
            this.resultString = resultString;
        }
    }

    public static class ResultError {
        public int requestCode;
        public int errorCode;
        public String resultMessage;

        public ResultError(int requestCode, int errorCode, String resultMessage) {
            this.requestCode = requestCode;
            this.errorCode = errorCode;
            this.resultMessage = resultMessage;
        }
    }
}
