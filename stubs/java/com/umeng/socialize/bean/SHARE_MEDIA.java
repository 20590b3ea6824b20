/* Plain stand-in for UMeng share's platforms (com.umeng.socialize): the ones the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
