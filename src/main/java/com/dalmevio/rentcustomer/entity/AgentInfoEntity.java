/*
 * Serializable bean of an agent's id, name, phone, IM account, department and current listing
 * count, with underscore-named accessors over camelCase fields.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 经纪人相关信息
 */
public class AgentInfoEntity implements ParserEntity, Serializable {

    /**
     * agent_id: ID agent_name: 名称 agent_tel: 电话 agent_im: im 账号 department:
     * 所在部门 house_count: 经纪人当前房源数
     */
    private String agentId;// ID
    private String agentName;// 名称
    private String agentTel;// 电话
    private String agentIm;// im帐号
    private String department;// 所在部门
    /**
     * Plain int, so it reads 0 until setHouse_list_count is used; every other field is a string
     * and reads null until set.
     */
    private int houseCount;// 经纪人当前房源数

    public String getAgent_id() {
        return agentId;
    }

    public String getAgent_im() {
        return agentIm;
    }

    public String getAgent_name() {
        return agentName;
    }

    public String getAgent_tel() {
        return agentTel;
    }

    public String getDepartment() {
        return department;
    }

    public int getHouse_count() {
        return houseCount;
    }

    public void setAgent_id(String agent_id) {
        this.agentId = agent_id;
    }

    public void setAgent_im(String agent_im) {
        this.agentIm = agent_im;
    }

    public void setAgent_name(String agent_name) {
        this.agentName = agent_name;
    }

    public void setAgent_tel(String agent_tel) {
        this.agentTel = agent_tel;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Stores any int as given, with no range check.
     */
    public void setHouse_count(int house_count) {
        this.houseCount = house_count;
    }
}
