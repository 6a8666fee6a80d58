/*
 * Serializable holder for one agent comment, a type string and its content text, each stored as
 * given.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class AgentCommentsEntity implements ParserEntity, Serializable {

    private String type;
    private String content;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

}
