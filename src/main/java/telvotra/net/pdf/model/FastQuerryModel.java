package telvotra.net.pdf.model;

/**
 * 接口返回的数据，应用未读取其中字段
 */
public class FastQuerryModel extends BaseModel {
}
