/*
 * Holds only the total page count; a missing key leaves 0.
 */
package telvotra.net.pdf.model;

/**
 * 分页信息
 */
public class PageBean extends BaseModel {
    //总页数
    private int pages;

    public int getPages() {
        return pages;
    }
}
