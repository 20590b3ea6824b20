/*
 * Holds one int vip status value, 2 in the sample; it reads 0 until set.
 */
package telvotra.net.pdf.model;

public class VipStatusModel extends BaseModel {

    /**
     * vip : 2
     */

    private int vip;

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
