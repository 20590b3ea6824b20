/*
 * One page of messages plus paging info. Read state and expansion can be changed in place, so a
 * list can reflect taps without reloading. extend never comes from the server.
 */
package telvotra.net.pdf.model;

import java.util.List;

/**
 * 消息列表
 */
public class MessageModel extends BaseModel {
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
        private String title;
        private String content;
        /**
         * setRead changes only this object; it does not tell the server.
         */
        private int read;//0 未读
        private long createTime;
        private boolean extend;//本地展开状态

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            // Mutates the local copy only.
            this.read = read;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isExtend() {
            return extend;
        }

        public void setExtend(boolean extend) {
            this.extend = extend;
        }
    }
}
