/*
 * Carries one int from the response. A missing key leaves 0, which the class comment reads as
 * needing membership.
 */
package telvotra.net.pdf.model;

/**
 * 渠道校验：0 需开通会员，其它可免费转换
 */
public class ChannelModel extends BaseModel {
    private int status;

    public int getStatus() {
        return status;
    }
}
