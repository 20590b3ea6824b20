/*
 * Plain holder pairing a local document's display name with its file path. It is filled through
 * the two-argument constructor or through the setters.
 */
package telvotra.net.pdf.Bean;

/**
 * 本地文档：文件名和路径
 */
public class DocumentDisplayBean {
    private String name;
    private String file;

    public DocumentDisplayBean() {
    }

    public DocumentDisplayBean(String name, String file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
