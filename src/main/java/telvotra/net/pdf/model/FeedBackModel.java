/*
 * One page of the user's feedback entries plus paging info in page. Each entry has an id, text, a
 * new-reply marker and a creation time.
 */
package telvotra.net.pdf.model;

import java.util.List;

/**
 * 问题反馈列表
 */
public class FeedBackModel extends BaseModel {
    /**
     * Page info; its total page count tells when to stop loading more.
     */
    private PageBean page;
    private List<ResultBean> result;

    public PageBean getPage() {
        return page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String content;
        private int read;//有新回复时大于0
        /**
         * Kept as a long exactly as received.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getRead() {
            return read;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
