/*
 * Describes an update check result: an int flag read from the JSON key "new" and a nested VerBean
 * holding version, link and description strings.
 */
package telvotra.net.pdf.model;

import com.google.gson.annotations.SerializedName;

public class UpdateModel extends BaseModel {
    /**
     * new is a Java keyword, so the field is named newX and SerializedName maps it back to the
     * JSON key.
     */
    @SerializedName("new")
    private int newX;

    /**
     * Gson matches this field by its name verInfo, not through the getVer and setVer accessors.
     */
    private VerBean verInfo;

    public int getNewX() {
        return newX;
    }

    public void setNewX(int newX) {
        this.newX = newX;
    }

    public VerBean getVer() {
        return verInfo;
    }

    public void setVer(VerBean ver) {
        this.verInfo = ver;
    }

    /**
     * Static nested with an explicit no-arg constructor, so it can be built without an outer
     * UpdateModel.
     */
    public static class VerBean {
        public VerBean() {
        }

        /**
         * version : 1.0.1
         * link : http://......
         * desc : 优化了
         */

        private String version;
        private String link;
        private String desc;

        public String getVer() {
            return version;
        }

        public void setVer(String ver) {
            this.version = ver;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
