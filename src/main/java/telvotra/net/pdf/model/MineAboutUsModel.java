/*
 * Wraps one aboutUs string behind a plain getter and setter.
 */
package telvotra.net.pdf.model;

public class MineAboutUsModel extends BaseModel {

    private String aboutUs;

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }
}
