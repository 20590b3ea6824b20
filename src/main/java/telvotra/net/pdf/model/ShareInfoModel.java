/*
 * Read-only holder for a share link, title, text and logo image. No setter or constructor assigns
 * the fields here, so they stay null unless filled from outside this class.
 */
package telvotra.net.pdf.model;

/**
 * 分享内容
 */
public class ShareInfoModel extends BaseModel {
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareLogo;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareLogo() {
        return shareLogo;
    }
}
