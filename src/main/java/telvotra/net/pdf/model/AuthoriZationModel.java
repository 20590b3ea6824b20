/*
 * Holds a single string for the personal-data query authorization page, read and written through
 * one getter and setter pair.
 */
package telvotra.net.pdf.model;

/**
 * 授权查询个人资料页面表格
 */

public class AuthoriZationModel extends BaseModel {

    private String authorizationForPersonalDataQuery;

    public String getAuthorizationForPersonalDataQuery() {
        return authorizationForPersonalDataQuery;
    }

    public void setAuthorizationForPersonalDataQuery(String authorizationForPersonalDataQuery) {
        this.authorizationForPersonalDataQuery = authorizationForPersonalDataQuery;
    }
}
