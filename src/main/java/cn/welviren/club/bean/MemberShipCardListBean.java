/*
 * Defines the nested data shape for a paged list of membership cards. DataBean carries one page:
 * the list of ContentBean entries plus the page number and page size. Each ContentBean describes
 * one card, with its prices and dates as strings, its counts as ints and two nested types:
 * AvaliableStoresBean for each store in its store list, and an empty HandlerBean for its handler.
 * Every type here is a plain holder of fields with getters and setters and no logic of its own.
 */
package cn.welviren.club.bean;

import cn.welviren.club.BaseGgGymRespose;

import java.util.List;

/**
 * Adds no fields or methods beyond what it inherits; its body only nests the DataBean type, so
 * code reading a page refers to MemberShipCardListBean.DataBean by name.
 */
public class MemberShipCardListBean extends BaseGgGymRespose{

    public static class DataBean {

        /**
         * May be null when no list was set, and may be empty for an empty page, so code that loops
         * over it should handle both cases.
         */
        private List<ContentBean> content;
        /**
         * Defaults to 0 when never set, as does pageSize; nothing here checks either value against
         * a range.
         */
        private int pageNumber;
        private int pageSize;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * One card entry. Text values such as price, dates, status and type stay as strings with
         * no parsing here, so any numeric or date work happens in the code that reads them.
         */
        public static class ContentBean {

            private int autoStart;
            private List<AvaliableStoresBean> avaliableStores;
            private String cardType;
            private String description;
            private String endDate;
            /**
             * Typed as Object, so it can hold any value that is set; code using it must check its
             * runtime type before casting.
             */
            private Object explanation;
            private HandlerBean handler;
            private String id;
            /**
             * Has a wildcard element type, so elements come out as Object and need a cast by the
             * code that reads them.
             */
            private List<?> limitList;
            private String name;
            private boolean onShop;
            private boolean onlineShop;
            private String price;
            private String startDate;
            private String status;
            /**
             * Kept apart from avaliableStores; nothing here keeps this count equal to that list's
             * size.
             */
            private int storeNum;
            private String type;
            private int vacation;
            private int validity;
            /**
             * Public and also wrapped by getFlag_empty and setFlag_empty; both routes read and
             * write the same int, which starts at 0.
             */
            public int flag_empty;

            public int getFlag_empty() {
                return flag_empty;
            }

            public void setFlag_empty(int flag_empty) {
                this.flag_empty = flag_empty;
            }

            public int getAutoStart() {
                return autoStart;
            }

            public void setAutoStart(int autoStart) {
                this.autoStart = autoStart;
            }

            public List<AvaliableStoresBean> getAvaliableStores() {
                return avaliableStores;
            }

            public void setAvaliableStores(List<AvaliableStoresBean> avaliableStores) {
                this.avaliableStores = avaliableStores;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public Object getExplanation() {
                return explanation;
            }

            public void setExplanation(Object explanation) {
                this.explanation = explanation;
            }

            public HandlerBean getHandler() {
                return handler;
            }

            public void setHandler(HandlerBean handler) {
                this.handler = handler;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<?> getLimitList() {
                return limitList;
            }

            public void setLimitList(List<?> limitList) {
                this.limitList = limitList;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isOnShop() {
                return onShop;
            }

            public void setOnShop(boolean onShop) {
                this.onShop = onShop;
            }

            public boolean isOnlineShop() {
                return onlineShop;
            }

            public void setOnlineShop(boolean onlineShop) {
                this.onlineShop = onlineShop;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getStoreNum() {
                return storeNum;
            }

            public void setStoreNum(int storeNum) {
                this.storeNum = storeNum;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getVacation() {
                return vacation;
            }

            public void setVacation(int vacation) {
                this.vacation = vacation;
            }

            public int getValidity() {
                return validity;
            }

            public void setValidity(int validity) {
                this.validity = validity;
            }

            /**
             * Has no fields, so a handler value carries no data; only whether the reference is
             * null can be told from it.
             */
            public static class HandlerBean {
            }

            /**
             * One store the card lists, given by its id and its name as strings.
             */
            public static class AvaliableStoresBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
