/*
 * Describes the launch screen: an image, a jump target and a display duration. All three are kept
 * as strings and start null.
 */
package telvotra.net.pdf.model.login;

import telvotra.net.pdf.model.BaseModel;

public class LaunchModel extends BaseModel {


    /**
     * startFigure : 启动页图片
     * startFigureHref : 跳转地址
     * startFigureTime : 启动页持续时间
     */

    private String startFigure;//启动页图片
    private String startFigureHref;//跳转地址
    /**
     * The duration stays a String, so callers must parse it before use; a non-numeric value makes
     * Integer parsing throw.
     */
    private String startFigureTime;//启动页持续时间

    public String getStartFigure() {
        return startFigure;
    }

    public void setStartFigure(String startFigure) {
        this.startFigure = startFigure;
    }

    public String getStartFigureHref() {
        return startFigureHref;
    }

    public void setStartFigureHref(String startFigureHref) {
        this.startFigureHref = startFigureHref;
    }

    public String getStartFigureTime() {
        return startFigureTime;
    }

    public void setStartFigureTime(String startFigureTime) {
        this.startFigureTime = startFigureTime;
    }
}
