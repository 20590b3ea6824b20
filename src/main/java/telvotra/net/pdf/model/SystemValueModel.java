/*
 * Holds the static configuration values: agreement and protocol texts, member and about-us info,
 * launch and guide images, and the interstitial ad switch and countdown. Every field starts null
 * and is read and written through its own snake_case getter and setter pair, with no checks or
 * conversion. The field names follow the configuration keys as they stand.
 */
package telvotra.net.pdf.model;

import java.util.List;

/**
 * description:静态配置表格的模型类
 */

public class SystemValueModel extends BaseModel {
    private String privacy_agreement; //隐私政策
    /**
     * Boxed Integer, so a missing value stays null rather than 0; unboxing it without a null check
     * throws NullPointerException.
     */
    private Integer start_figure_status;//插页广告（1是，0否）
    /**
     * The count is kept as text, so callers must parse it before using it as a number.
     */
    private String visitor_page_num;//非VIP可用功能总数
    /**
     * In seconds per the field's note; also boxed, so it may be null.
     */
    private Integer start_figure_time;//插页获取倒计时时间s
    private String registration_protocol;//注册协议
    private String members_info;//会员信息
    private String about_us;//关于我们
    private String start_figure; //启动页图片
    /**
     * List of guide image entries; null until setGuide_figure runs.
     */
    private List<String> guide_figure;//引导页图片

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }

    public Integer getStart_figure_status() {
        return start_figure_status;
    }

    public void setStart_figure_status(Integer start_figure_status) {
        this.start_figure_status = start_figure_status;
    }

    public String getVisitor_page_num() {
        return visitor_page_num;
    }

    public void setVisitor_page_num(String visitor_page_num) {
        this.visitor_page_num = visitor_page_num;
    }

    public Integer getStart_figure_time() {
        return start_figure_time;
    }

    public void setStart_figure_time(Integer start_figure_time) {
        this.start_figure_time = start_figure_time;
    }

    public String getRegistration_protocol() {
        return registration_protocol;
    }

    public void setRegistration_protocol(String registration_protocol) {
        this.registration_protocol = registration_protocol;
    }

    public String getMembers_info() {
        return members_info;
    }

    public void setMembers_info(String members_info) {
        this.members_info = members_info;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getStart_figure() {
        return start_figure;
    }

    public void setStart_figure(String start_figure) {
        this.start_figure = start_figure;
    }

    public List<String> getGuide_figure() {
        return guide_figure;
    }

    public void setGuide_figure(List<String> guide_figure) {
        this.guide_figure = guide_figure;
    }
}
