/*
 * Holds one feedback thread: the user's original question in parent and the replies in result.
 * Each part has text plus a list of picture strings. Absent keys leave the lists null rather than
 * empty.
 */
package telvotra.net.pdf.model;

import java.util.List;

/**
 * 问题反馈详情：原问题和回复
 */
public class FeedBackDetailModel extends BaseModel {
    /**
     * The original question; null if the response has no parent key.
     */
    private ParentBean parent;
    /**
     * Replies in response order; sender tells the user's messages from the back end's.
     */
    private List<ResultBean> result;

    public ParentBean getParent() {
        return parent;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ParentBean {
        private String content;
        private List<String> pics;

        public String getContent() {
            return content;
        }

        public List<String> getPics() {
            return pics;
        }
    }

    public static class ResultBean {
        private int sender;//0 用户，其它 后台
        private String content;
        private List<String> pics;

        public int getSender() {
            return sender;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
