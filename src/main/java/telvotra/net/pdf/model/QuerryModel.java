/*
 * Holds a conversion state and result url. A missing state reads as 0, which counts as failure.
 */
package telvotra.net.pdf.model;

/**
 * 转换结果：state 2 成功，0 失败，其它转换中
 */
public class QuerryModel extends BaseModel {
    private int state;
    private String url;

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
