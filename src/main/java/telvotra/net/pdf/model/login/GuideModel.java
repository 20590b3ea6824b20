/*
 * Carries the list of slideshow strings for the guide screen; the list is null until setSlideshows
 * runs.
 */
package telvotra.net.pdf.model.login;

import java.util.List;

import telvotra.net.pdf.model.BaseModel;

public class GuideModel extends BaseModel {


    private List<String> slideshows;

    public List<String> getSlideshows() {
        return slideshows;
    }

    public void setSlideshows(List<String> slideshows) {
        this.slideshows = slideshows;
    }

}
