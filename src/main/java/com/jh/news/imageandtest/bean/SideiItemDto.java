/*
 * Serializable holder for one first-level column entry, with an id, a name, an order number, an
 * order status and an up-to-date flag, all read and written through plain getters and setters.
 */
package com.jh.news.imageandtest.bean;

import java.io.Serializable;

public class SideiItemDto  implements Serializable{

    private  String PartId;
    private  String PartName;
    private int Order;
    private int OrderStatus;
    /**
     * Starts false and has no column in the table OneLevelColumnHelper writes, so items read back
     * from that cache always carry false here.
     */
    private boolean isUpToDate = false;



    public String getPartId() {
        return PartId;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String partName) {
        PartName = partName;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }


    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public boolean isUpToDate() {
        return isUpToDate;
    }

    public void setUpToDate(boolean upToDate) {
        isUpToDate = upToDate;
    }
}
