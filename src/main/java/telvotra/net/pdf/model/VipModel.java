/*
 * Holds the list of VIP membership plans. Each VipBean carries display text, an original price, an
 * Android current price, a validity period, an id and a local selection flag. The outer list is
 * null until setVip runs.
 */
package telvotra.net.pdf.model;

import java.util.List;

public class VipModel extends BaseModel {

    private List<VipBean> vip;

    public List<VipBean> getVip() {
        return vip;
    }

    public void setVip(List<VipBean> vip) {
        this.vip = vip;
    }

    /**
     * Static nested, so plan objects can be created without an outer VipModel.
     */
    public static class VipBean {

        /**
         * vipLogo :
         * vipName : 年费会员
         * ASvipOriginalCost : 40
         * periodValidity : 365天
         * id : 3
         * vipAndroidCurrentPrice : 1
         */

        private String vipLogo;
        private String vipName;
        /**
         * The accessors getASvipOriginalCost and setASvipOriginalCost read and write this field.
         */
        private double vipOriginalCost;
        /**
         * Free text such as 365天 in the sample, not a numeric day count.
         */
        private String periodValidity;
        /**
         * Primitive int, so an id that is never set reads as 0.
         */
        private int id;
        private double vipAndroidCurrentPrice;
        /**
         * Not among the sample keys above; it defaults to false and is changed through
         * setSelected.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getVipLogo() {
            return vipLogo;
        }

        public void setVipLogo(String vipLogo) {
            this.vipLogo = vipLogo;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public double getASvipOriginalCost() {
            return vipOriginalCost;
        }

        public void setASvipOriginalCost(double ASvipOriginalCost) {
            this.vipOriginalCost = ASvipOriginalCost;
        }

        public String getPeriodValidity() {
            return periodValidity;
        }

        public void setPeriodValidity(String periodValidity) {
            this.periodValidity = periodValidity;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getVipAndroidCurrentPrice() {
            return vipAndroidCurrentPrice;
        }

        public void setVipAndroidCurrentPrice(double vipAndroidCurrentPrice) {
            this.vipAndroidCurrentPrice = vipAndroidCurrentPrice;
        }
    }
}
