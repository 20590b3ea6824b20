/*
 * Carries the id of a conversion task; a missing key reads as 0.
 */
package telvotra.net.pdf.model;

/**
 * 转换任务
 */
public class ConvertModel extends BaseModel {
    private int id;

    public int getId() {
        return id;
    }
}
