/*
 * One page of help entries plus paging info. Each entry has an id, a title and a link. The nested
 * class is named ResultModel, not ResultBean as in the sibling models.
 */
package telvotra.net.pdf.model;

import java.util.List;

/**
 * 帮助列表
 */
public class NeedHelpInfoModel extends BaseModel {
    private PageBean page;
    private List<ResultModel> result;

    public PageBean getPage() {
        return page;
    }

    public List<ResultModel> getResult() {
        return result;
    }

    public static class ResultModel {
        private int id;
        private String title;
        private String link;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
