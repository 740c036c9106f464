/*
 * Groups two nested holders and declares no members of its own. Indentity extends BaseRespose and
 * pairs each store id and store name found by phone with the ones found by purchaser, plus a user
 * state found by phone. City holds a single city name and does not extend BaseRespose.
 */
package cn.welviren.club.bean;

public class PayCard4OtherBean {

    /**
     * Fields come in ByPhone and ByPurchaser pairs, so the store found by phone sits beside the
     * store found by purchaser; any comparison of the two happens in the code that reads them.
     */
    public static class Indentity extends BaseRespose {
        private String storeIdByPhone;
        private String storeIdByPurchaser;
        private String storeNameByPhone;
        private String storeNameByPurchaser;
        private String userStateByPhone;

        public String getStoreIdByPhone() {
            return storeIdByPhone;
        }

        public String getStoreIdByPurchaser() {
            return storeIdByPurchaser;
        }

        public String getStoreNameByPhone() {
            return storeNameByPhone;
        }

        public String getStoreNameByPurchaser() {
            return storeNameByPurchaser;
        }

        public String getUserStateByPhone() {
            return userStateByPhone;
        }

        public void setStoreIdByPhone(String storeIdByPhone) {
            this.storeIdByPhone = storeIdByPhone;
        }

        public void setStoreIdByPurchaser(String storeIdByPurchaser) {
            this.storeIdByPurchaser = storeIdByPurchaser;
        }

        public void setStoreNameByPhone(String storeNameByPhone) {
            this.storeNameByPhone = storeNameByPhone;
        }

        public void setStoreNameByPurchaser(String storeNameByPurchaser) {
            this.storeNameByPurchaser = storeNameByPurchaser;
        }

        public void setUserStateByPhone(String userStateByPhone) {
            this.userStateByPhone = userStateByPhone;
        }
    }

    public static class City{
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
