/*
 * One page of converted files plus paging info. Each entry carries server fields (id, name, target
 * format, url, date, size, format type) and a choosed flag that only the app sets. Only choosed
 * has a setter.
 */
package telvotra.net.pdf.model;

import java.util.List;

/**
 * 转换后的文件列表
 */
public class FileConvertListModel extends BaseModel {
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
        /**
         * Needs URL decoding before it is shown.
         */
        private String fileName;//URL编码的文件名
        private String convertedFormat;
        private String url;
        private long date;
        /**
         * A String as received, not a byte count.
         */
        private String size;
        private int formatType;
        /**
         * New objects from a fresh response start unselected unless the response carries this key.
         */
        private boolean choosed;//本地选中状态

        public int getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getConvertedFormat() {
            return convertedFormat;
        }

        public String getUrl() {
            return url;
        }

        public long getDate() {
            return date;
        }

        public String getSize() {
            return size;
        }

        public int getFormatType() {
            return formatType;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
