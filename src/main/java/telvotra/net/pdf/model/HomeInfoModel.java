/*
 * Only the nested bean carries fields: logo, name and synopsis. The outer class declares no field
 * that holds it.
 */
package telvotra.net.pdf.model;

public class HomeInfoModel extends BaseModel {

    public static class CreditKnowledgesBean {
        private String logo;
        private String name;
        private String synopsis;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }
}
