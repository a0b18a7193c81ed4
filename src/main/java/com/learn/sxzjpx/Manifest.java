/*
 * Exposes the JPush message permission string as a constant that code can reference.
 */
package com.learn.sxzjpx;

/**
 * wrapper for {@code AndroidManifest.xml}
 */
public final class Manifest {
    public static final class permission {
        /** Allow the application to receive messages pushed from the JPush server */
        public static final String JPUSH_MESSAGE = "com.learn.kfzj.permission.JPUSH_MESSAGE";
    }
}
