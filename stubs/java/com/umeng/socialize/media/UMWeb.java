/* Plain stand-in for UMeng share's UMWeb (com.umeng.socialize): a link to share; no platform reads it here. */
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
