/*
 * Wraps one ad, with an id, a link and a picture address, in a nested bean. The fields only have
 * getters, so nothing here assigns them.
 */
package telvotra.net.pdf.model;

/**
 * 我的页面广告
 */
public class UserAdModel extends BaseModel {
    private AdBean ad;

    public AdBean getAd() {
        return ad;
    }

    public static class AdBean {
        private int id;
        private String link;
        private String pic;

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getPic() {
            return pic;
        }
    }
}
