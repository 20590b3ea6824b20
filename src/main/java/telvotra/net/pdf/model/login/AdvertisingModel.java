/*
 * Holds one ad, with a link, a picture and how long to show it, in a nested bean. Only getters
 * exist, so the fields are filled from outside this class.
 */
package telvotra.net.pdf.model.login;

import telvotra.net.pdf.model.BaseModel;

/**
 * 广告页
 */
public class AdvertisingModel extends BaseModel {
    private AdBean ad;

    public AdBean getAd() {
        return ad;
    }

    public static class AdBean {
        private String link;
        private String pic;
        /**
         * Kept as a String, so it must be parsed into a number before it can drive a countdown.
         */
        private String timeDuration;//展示秒数

        public String getLink() {
            return link;
        }

        public String getPic() {
            return pic;
        }

        public String getTimeDuration() {
            return timeDuration;
        }
    }
}
