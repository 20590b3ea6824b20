/*
 * Login response with a session token and the user's profile. The user id is a String here, unlike
 * the int ids in other models. A missing user key leaves getUser null.
 */
package telvotra.net.pdf.model;

public class LoginModel extends BaseModel {
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        /**
         * String, not int.
         */
        private String id;
        private String nickName;
        private String phone;
        private String head;//头像

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getHead() {
            return head;
        }
    }
}
