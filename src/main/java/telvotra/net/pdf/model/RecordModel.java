/*
 * Holds purchase records plus count and money totals. The totals are read from the response, not
 * computed from the records list.
 */
package telvotra.net.pdf.model;

import java.util.List;

/**
 * 消费记录：记录列表、笔数和总金额
 */
public class RecordModel extends BaseModel {
    private List<RecordBean> records;
    private int count;
    /**
     * A double, so sums may carry floating-point rounding.
     */
    private double money;

    public List<RecordBean> getRecords() {
        return records;
    }

    public int getCount() {
        return count;
    }

    public double getMoney() {
        return money;
    }

    public static class RecordBean {
        private String vipName;
        /**
         * A double, as received.
         */
        private double price;
        private long createTime;

        public String getVipName() {
            return vipName;
        }

        public double getPrice() {
            return price;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
