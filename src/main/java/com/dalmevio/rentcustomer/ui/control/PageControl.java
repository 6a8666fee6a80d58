/*
 * Fetches several kinds of paged list through the inherited model, stores each page in dataMap and
 * reports the outcome to the UI as string messages. All lists share one pageIndex counter. A
 * first-page method resets it to 1 and stores its page under key 1, while the matching "more"
 * method continues from the current counter and stores under key 2. A first-page call must
 * therefore come before its "more" calls, and switching to another list needs a fresh first-page
 * call. A few methods add or remove a favorite or wish and send a callback message when the model
 * call returns.
 */
package com.dalmevio.rentcustomer.ui.control;

import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.entity.PaymentHistoryEntity;
import com.dalmevio.rentcustomer.entity.RentEntrustHouseBodyEntity;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.entity.RentOrderEntity;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;

import java.util.List;

/**
 * 有分页显示的界面
 */
public class PageControl extends BaseControl {

    /**
     * pageIndex always holds the next page number to request, shared by every list below. pageSize
     * is both the requested page size and the threshold that decides whether more pages may exist,
     * so changing it changes both.
     */
    private int pageIndex = 1, pageSize = 20;

    /**
     * Passes the proxy up to BaseControl, which supplies the model, dataMap, sendMessage and
     * handleException used throughout this class.
     */
    public PageControl(MessageProxy messageProxy) {
        super(messageProxy);
    }

    /**
     * 获取租房列表
     */
    @AsyncMethod(withDialog = false)
    public void getRentHouseList() {
        try {
            // The reset makes a first-page call restart from the top even after earlier "more"
            // calls on any list.
            pageIndex = 1;
            // The post-increment passes page 1 and leaves pageIndex at 2, ready for the "more"
            // call. The increment happens before the model call runs, so it has already taken
            // effect if the call throws.
            List<MyRentHouseEntity> roomList = model.getRentHouseList(pageIndex++, pageSize);
            // Key 1 receives each first page and replaces the previous one; "more" pages go under
            // key 2.
            dataMap.put(1, roomList);
            // A null list would throw at size() and take the failure path below.
            if (roomList.size() == 0) {
                sendMessage("getDataEmpty");
            } else if (roomList.size() == pageSize) {
                sendMessage("getDataAdequate");
            } else {
                sendMessage("getDataInadequate");
            }
        } catch (Exception e) {
            // Undoes the increment so pageIndex again names the page that failed, here back to 1,
            // and a retry asks for the same page.
            pageIndex--;
            handleException(e);
            sendMessage("getDataFail");
        } finally {
            // Sent after the outcome message on both success and failure, so the UI always gets a
            // final signal.
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取更多的租房列表
     */
    @AsyncMethod(withDialog = false)
    public void getMoreRentHouseList() {
        try {
            // Uses whatever counter the previous call left. After a first page it requests page 2
            // and leaves 3, and calls for any other list move the same counter.
            List<MyRentHouseEntity> roomList = model.getRentHouseList(pageIndex++, pageSize);
            dataMap.put(2, roomList);
            if (roomList.size() == 0) {
                // An empty page still leaves pageIndex advanced, so a further call asks for the
                // page after it.
                sendMessage("getMoreDataEmpty");
            } else if (roomList.size() == pageSize) {
                sendMessage("getMoreDataAdequate");
            } else {
                sendMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            // For example, a failing request for page 3 raises pageIndex to 4, and this puts it
            // back to 3.
            pageIndex--;
            handleException(e);
            sendMessage("getMoreDataFail");
        } finally {
            // The "more" path also ends with getDataComplete rather than a separate completion
            // message.
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取出租房屋列表
     */
    @AsyncMethod(withDialog = false)
    public void getRentEntrustHouseList() {
        try {
            pageIndex = 1;
            // Same reset-and-fetch sequence as the rented-house list, so it shares the same
            // counter and dataMap keys.
            List<RentEntrustHouseBodyEntity> roomList = model.getEntrustHouseList(pageIndex++, pageSize);
            dataMap.put(1, roomList);
            if (roomList.size() == 0) {
                sendMessage("getDataEmpty");
            } else if (roomList.size() == pageSize) {
                sendMessage("getDataAdequate");
            } else {
                sendMessage("getDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取更多的出租房屋列表
     */
    @AsyncMethod(withDialog = false)
    public void getMoreRentEntrustHouseList() {
        try {
            // Continues only correctly after getRentEntrustHouseList, since pageIndex carries no
            // record of which list set it.
            List<RentEntrustHouseBodyEntity> roomList = model.getEntrustHouseList(pageIndex++, pageSize);
            dataMap.put(2, roomList);
            if (roomList.size() == 0) {
                sendMessage("getMoreDataEmpty");
            } else if (roomList.size() == pageSize) {
                sendMessage("getMoreDataAdequate");
            } else {
                sendMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getMoreDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取账单列表
     */
    @AsyncMethod(withDialog = false)
    public void getRentOrderList() {
        try {
            pageIndex = 1;
            // Page 1 of orders; pageIndex becomes 2 whether the call succeeds or not, until the
            // catch block reverts it.
            List<RentOrderEntity> roomList = model.getRentOrderList(pageIndex++, pageSize);
            dataMap.put(1, roomList);
            if (roomList.size() == 0) {
                sendMessage("getDataEmpty");
            } else if (roomList.size() == pageSize) {
                sendMessage("getDataAdequate");
            } else {
                sendMessage("getDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取更多的账单
     */
    @AsyncMethod(withDialog = false)
    public void getMoreRentOrderList() {
        try {
            // The next order page comes from the shared counter.
            List<RentOrderEntity> roomList = model.getRentOrderList(pageIndex++, pageSize);
            dataMap.put(2, roomList);
            if (roomList.size() == 0) {
                sendMessage("getMoreDataEmpty");
            } else if (roomList.size() == pageSize) {
                sendMessage("getMoreDataAdequate");
            } else {
                sendMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getMoreDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取账单的支付记录列表第一页
     *
     * @param invId 账单的id
     */
    @AsyncMethod(withDialog = false)
    public void getRepaymentRecordList(String invId) {
        try {
            pageIndex = 1;
            // invId is not stored, so the "more" call must pass the same id for its pages to
            // continue this list.
            List<PaymentHistoryEntity> roomList = model.getRepaymentRecordList(invId,pageIndex++, pageSize);
            dataMap.put(1, roomList);
            if (roomList.size() == 0) {
                sendMessage("getDataEmpty");
            } else if (roomList.size() == pageSize) {
                sendMessage("getDataAdequate");
            } else {
                sendMessage("getDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取更多的支付记录列表
     *
     * @param invId 账单的id
     */
    @AsyncMethod(withDialog = false)
    public void getMoreRepaymentRecordList(String invId) {
        try {
            // A different invId here would fetch page N of another order's records.
            List<PaymentHistoryEntity> roomList = model.getRepaymentRecordList(invId,pageIndex++, pageSize);
            dataMap.put(2, roomList);
            if (roomList.size() == 0) {
                sendMessage("getMoreDataEmpty");
            } else if (roomList.size() == pageSize) {
                sendMessage("getMoreDataAdequate");
            } else {
                sendMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getMoreDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取房源收藏列表
     *
     * @param memberId 收藏者member ID
     */
    @AsyncMethod
    public void getRentRoomFavorite(String memberId) {
        try {
            pageIndex = 1;
            // memberId is passed after page and size here, unlike invId, which comes first in
            // getRepaymentRecordList.
            List<RentHouseListEntity> data = model.getRentRoomFavorite(pageIndex++, pageSize, memberId);
            dataMap.put(1, data);
            // The full-page test comes first here, but with pageSize 20 a list cannot be both full
            // and empty, so the chosen message matches the other methods.
            if (data.size() == pageSize) {
                sendMessage("getDataAdequate");
            } else if (data.size() == 0) {
                sendMessage("getDataEmpty");
            } else {
                sendMessage("getDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取收藏房源更多的信息
     *
     * @param memberId 收藏者member ID
     */
    @AsyncMethod
    public void getRentRoomFavoriteMore(String memberId) {
        try {
            // As with getRepaymentRecordList, memberId must match the first-page call.
            List<RentHouseListEntity> data = model.getRentRoomFavorite(pageIndex++, pageSize, memberId);
            dataMap.put(2, data);
            if (data.size() == 0) {
                sendMessage("getMoreDataEmpty");
            } else if (data.size() == pageSize) {
                sendMessage("getMoreDataAdequate");
            } else {
                sendMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            // This method has no finally block, so no getDataComplete message follows either its
            // success or its failure.
            pageIndex--;
            handleException(e);
            sendMessage("getMoreDataFail");
        }
    }

    /**
     * Touches neither pageIndex nor dataMap, so a list already loaded is not reloaded by this
     * call.
     */
    @AsyncMethod(withDialog = true)
    public void addRentHouseFavorite(String houseId) {
        try {
            // The callback message is sent only if the model call returns normally. On an
            // exception the error goes through handleException instead.
            model.addRentHouseFavorite(houseId);
            sendMessage("addRentHouseFavoriteCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Like the add call, it leaves paging state and dataMap unchanged.
     */
    @AsyncMethod(withDialog = true)
    public void deleteRentFavorite(String houseId) {
        try {
            // As with adding, a failure goes through handleException instead of the callback.
            model.deleteRentFavorite(houseId);
            sendMessage("deleteRentFavoriteCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 获取约看列表
     */
    @AsyncMethod
    public void getCustomerAppointmentList() {
        try {
            pageIndex = 1;
            // Page 1 of appointments; the full-page test again comes before the empty test, with
            // the same result as the other ordering.
            List<AppointmentScheduleEntity> data = model.getCustomerAppointmentList(pageIndex++, pageSize);
            dataMap.put(1, data);
            if (data.size() == pageSize) {
                sendMessage("getDataAdequate");
            } else if (data.size() == 0) {
                sendMessage("getDataEmpty");
            } else {
                sendMessage("getDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取约看房源更多的信息
     */
    @AsyncMethod
    public void getCustomerAppointmentListMore() {
        try {
            // Advances the shared counter like the other "more" methods.
            List<AppointmentScheduleEntity> data = model.getCustomerAppointmentList(pageIndex++, pageSize);
            dataMap.put(2, data);
            if (data.size() == 0) {
                sendMessage("getMoreDataEmpty");
            } else if (data.size() == pageSize) {
                sendMessage("getMoreDataAdequate");
            } else {
                sendMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            // There is no finally block here either, so only getMoreDataFail marks a failure and
            // no getDataComplete is sent.
            pageIndex--;
            handleException(e);
            sendMessage("getMoreDataFail");
        }
    }

    /**
     * 获取出租委托列表
     */
    @AsyncMethod(withDialog = true)
    public void getCustomerSubmitHouse() {
        try {
            pageIndex = 1;
            // This first-page call is annotated withDialog = true, while its "more" counterpart
            // uses the default annotation.
            List<DelegateHouseEntity> data = model.getCustomerSubmitHouse(pageIndex++, pageSize);
            dataMap.put(1, data);
            if (data.size() == pageSize) {
                sendMessage("getDataAdequate");
            } else if (data.size() == 0) {
                sendMessage("getDataEmpty");
            } else {
                sendMessage("getDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取出租委托更多的信息
     */
    @AsyncMethod
    public void getCustomerSubmitHouseMore() {
        try {
            // The follow-up pages rely on pageIndex left by getCustomerSubmitHouse.
            List<DelegateHouseEntity> data = model.getCustomerSubmitHouse(pageIndex++, pageSize);
            dataMap.put(2, data);
            if (data.size() == 0) {
                sendMessage("getMoreDataEmpty");
            } else if (data.size() == pageSize) {
                sendMessage("getMoreDataAdequate");
            } else {
                sendMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            // After the rollback, no getDataComplete message is sent, because this method has no
            // finally block.
            pageIndex--;
            handleException(e);
            sendMessage("getMoreDataFail");
        }
    }

    /**
     * 获取房源关注列表
     *
     * @param memberId 关注者member ID
     */
    @AsyncMethod
    public void getRentRoomWishList(String memberId) {
        try {
            pageIndex = 1;
            // memberId must stay the same for getRentRoomWishListMore to continue this list.
            List<RentHouseListEntity> data = model.getRentRoomWishList(pageIndex++, pageSize, memberId);
            dataMap.put(1, data);
            if (data.size() == pageSize) {
                sendMessage("getDataAdequate");
            } else if (data.size() == 0) {
                sendMessage("getDataEmpty");
            } else {
                sendMessage("getDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

    /**
     * 获取房源关注更多的信息
     *
     * @param memberId 关注者member ID
     */
    @AsyncMethod
    public void getRentRoomWishListMore(String memberId) {
        try {
            // Unlike the favorite and appointment "more" methods, this one ends with a finally
            // block that sends getDataComplete.
            List<RentHouseListEntity> data = model.getRentRoomWishList(pageIndex++, pageSize, memberId);
            dataMap.put(2, data);
            if (data.size() == 0) {
                sendMessage("getMoreDataEmpty");
            } else if (data.size() == pageSize) {
                sendMessage("getMoreDataAdequate");
            } else {
                sendMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getMoreDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }


    /**
     * 添加用户的关注放房
     */
    @AsyncMethod(withDialog = true)
    public void addWish(String houseId) {
        try {
            // As with the favorite calls, a failure here goes through handleException, but it still
            // sends no callback message.
            model.addWish(houseId);
            // Sent only when the model call returns without throwing; pageIndex and dataMap stay
            // unchanged.
            sendMessage("addWishCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }
}
