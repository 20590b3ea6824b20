/*
 * Carries two lists of AvailableTypeList entries, one for available and one for unavailable
 * conversion capabilities; each setter stores the list reference it is given.
 */
package telvotra.net.pdf.model;

import java.util.List;

/**
 * description:转化能力的模型类
 */

public class AvailableModel extends BaseModel {
    /**
     * Both lists stay null until their setters run, so readers must check before iterating.
     */
    private List<AvailableTypeList> availableList;
    private List<AvailableTypeList> unavailableList;

    public List<AvailableTypeList> getAvailableList() {
        return availableList;
    }

    public void setAvailableList(List<AvailableTypeList> availableList) {
        this.availableList = availableList;
    }

    public List<AvailableTypeList> getUnavailableList() {
        return unavailableList;
    }

    public void setUnavailableList(List<AvailableTypeList> unavailableList) {
        this.unavailableList = unavailableList;
    }

}
