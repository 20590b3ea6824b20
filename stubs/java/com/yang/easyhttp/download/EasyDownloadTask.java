/*
 * Stand-in for EasyHttp's download task (com.yang.easyhttp), the part of that library the
 * first commit does not hold: only the type that EasyDownloadTaskListener names.
 */
package com.yang.easyhttp.download;

public class EasyDownloadTask {
}
