/*
 * Holds phone, password and code fields; it declares no accessors.
 */
package telvotra.net.pdf.model.login;

import telvotra.net.pdf.model.BaseModel;

public class RegisterModel extends BaseModel {
    private String phone;
    private String password;
    private String code;
}
