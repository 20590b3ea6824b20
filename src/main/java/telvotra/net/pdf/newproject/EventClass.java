/*
 * Groups small event payload classes as static nested types. Some carry values set in their
 * constructor: a login code, a manage flag, a show flag with an image URL, or an index. The rest
 * declare no members, so only their type tells them apart.
 */
package telvotra.net.pdf.newproject;

public class EventClass {

    public static class WXLoginSuccess {
        private String code;

        public WXLoginSuccess(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * Replaces the code given to the constructor.
         */
        public void setCode(String type) {
            this.code = type;
        }
    }

    public static class manage {
        /**
         * The false initializer is overwritten by the constructor, and callers must use that
         * constructor because there is no no-arg one.
         */
        private boolean mManage = false;

        public manage(boolean isManage) {
            this.mManage = isManage;
        }

        public boolean getIsManage() {
            return mManage;
        }

        public void setIsManage(boolean isManage) {
            this.mManage = isManage;
        }
    }

    public static class showImg {
        private boolean mShow = false;
        private String mUrl;

        public showImg(boolean isShow, String url) {
            this.mShow = isShow;
            this.mUrl = url;
        }

        public boolean getIsShow() {
            return mShow;
        }

        /**
         * Despite its name, this setter changes mShow, the show flag.
         */
        public void setIsManage(boolean isShow) {
            this.mShow = isShow;
        }

        public String getmUrl() {
            return mUrl;
        }

        public void setmUrl(String mUrl) {
            this.mUrl = mUrl;
        }
    }

    public static class rename {

    }

    public static class delete {

    }

    public static class selectAll {

    }

    public static class converSuccess {

    }

    public static class BackToMainSuccessClass {
        private int index;

        /**
         * The index is stored as given, with no range check.
         */
        public BackToMainSuccessClass(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int type) {
            this.index = type;
        }
    }

    public static class ContinueRepaySuccessClass {
    }

    public static class RepaySuccessClass {
    }

    public static class OpenMainOrder {
    }

    public static class OpenOrderDetails {
    }

    public static class OrderBackToMainSuccessClass {
    }
}
