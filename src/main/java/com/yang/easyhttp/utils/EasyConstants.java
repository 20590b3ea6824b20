/*
 * Holds a shared upper limit on the number of threads used.
 */
package com.yang.easyhttp.utils;

public class EasyConstants {

    public static final int MAX_THREAD_COUNT = 16;//最多的线程数
}
