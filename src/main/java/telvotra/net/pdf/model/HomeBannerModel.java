/*
 * Holds the home banner list. Each entry has an id, a picture string and a link string. A missing
 * ads key leaves the list null.
 */
package telvotra.net.pdf.model;

import java.util.List;

/**
 * 首页轮播图
 */
public class HomeBannerModel extends BaseModel {
    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public static class AdsBean {
        private int id;
        private String pic;
        private String link;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }
    }
}
