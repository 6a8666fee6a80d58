/*
 * Holds the agent name and instant-messaging id nested inside an order detail, as two strings kept
 * exactly as received.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 定单结构体详情-客服信息结构体
 *
 */
public class RentOrderDetailAgentEntity implements ParserEntity, Serializable {
    private String agent_name;
    private String agent_im;

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getAgent_im() {
        return agent_im;
    }

    public void setAgent_im(String agent_im) {
        this.agent_im = agent_im;
    }
}
