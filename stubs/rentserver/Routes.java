/*
 * Part of the rent server stand-in: which path does what. Each path is one UrlManager builds for a
 * call the app makes; "login" marks the ones that need a valid token (c_t).
 */
package rentserver;

final class Routes {

    private Routes() {
    }

    static void register(final RentServer s) {
        final Catalog catalog = s.catalog;
        final Accounts accounts = s.accounts;
        final Customer customer = s.customer;

        // listings, open to all
        s.route("customer/getRentRoomList", r -> catalog.rentRoomList(r));
        s.route("customer/getHomePageRecommendHouse", r -> catalog.recommended(r));
        s.route("customer/getRentRoomDetails", r -> catalog.detail(r, accounts.account(r, false), customer));
        s.route("data/getRentHouseCommunityInfo", r -> catalog.communityDetail(r));
        s.route("data/autoCompleteSearchInfo", r -> catalog.autoComplete(r, false));
        s.route("data/autoCompleteCommunity", r -> catalog.autoComplete(r, true));
        s.route("customer/getSubwayList", r -> catalog.subwayList(r));
        s.route("customer/getSearchConfig", r -> catalog.searchConfig());
        s.route("customer/communityMap", r -> catalog.communityMap(r));

        // login
        s.route("customer/sendImageVerify", r -> accounts.imageVerify(r));
        s.route("customer/sendVerify", r -> accounts.sendVerify(r));
        s.route("customer/login", r -> accounts.login(r));
        s.route("customer/logout", r -> accounts.logout(r));
        s.route("customer/activate", r -> accounts.activate());
        s.route("customer/updateProfile", r -> accounts.updateProfile(r));
        s.route("customer/avatarUploadUri", r -> accounts.avatarUploadUri(r));

        // the customer's own, login
        s.route("customer/addRentRoomFavorite", r -> customer.toggleFavorite(accounts.account(r, true), r));
        s.route("customer/deleteRentFavorite", r -> customer.deleteFavorite(accounts.account(r, true), r));
        s.route("customer/getRentRoomFavorite", r -> customer.favoriteList(accounts.account(r, true), r));
        s.route("customer/addRentRoomToWishList", r -> customer.toggleWish(accounts.account(r, true), r));
        s.route("customer/getRentRoomWishList", r -> customer.wishList(accounts.account(r, true), r));
        s.route("customer/addRentAppointment", r -> customer.addAppointment(accounts.account(r, true), r));
        s.route("customer/getCustomerAppointmentList", r -> customer.appointmentList(accounts.account(r, true), r));
        s.route("customer/rateRentAppointment", r -> customer.rate(accounts.account(r, true), r, true));
        s.route("customer/getRentAppointmentRate", r -> customer.rating(accounts.account(r, true), r, true));
        s.route("customer/customerSubmitHouse", r -> customer.submitHouse(accounts.account(r, true), r));
        s.route("customer/getCustomerSubmitHouse", r -> customer.entrustList(accounts.account(r, true), r));
        s.route("customer/rateCustomerRentSurvey", r -> customer.rate(accounts.account(r, true), r, false));
        s.route("customer/getRateCustomerRentSurvey", r -> customer.rating(accounts.account(r, true), r, false));
        s.route("customer/getOrderList", r -> customer.orderList(accounts.account(r, true), r));
        s.route("customer/getOrderDetail", r -> customer.orderDetail(accounts.account(r, true), r));
        s.route("customer/callForOrder", r -> customer.callForOrder(accounts.account(r, true), r));
        s.route("customer/anonymousCall", r -> customer.anonymousCall(accounts.account(r, true), r));
        s.route("customer/myLeaseHouseList", r -> customer.leaseList(accounts.account(r, true), r));
        s.route("customer/getRepaymentHistory", r -> customer.repayments(accounts.account(r, true), r));
    }
}
