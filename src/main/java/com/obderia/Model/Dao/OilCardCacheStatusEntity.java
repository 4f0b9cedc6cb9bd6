/*
 * Plain data holder for one cached oil card status row: an id plus five text fields, which the DAO
 * maps to table columns one for one.
 */
package com.obderia.Model.Dao;

public class OilCardCacheStatusEntity {

    /**
     * Null until the row is inserted; the DAO then writes the autoincremented row id back here.
     */
    private Long id;
    private String content;
    private String status;
    private String user;
    private String orderId;
    private String timestamp;

    public OilCardCacheStatusEntity() {
    }

    /**
     * Argument order follows the column order the DAO reads, from id at index 0 to timestamp at
     * index 5.
     */
    public OilCardCacheStatusEntity(Long id, String content, String status, String user,
            String orderId, String timestamp) {
        this.id = id;
        this.content = content;
        this.status = status;
        this.user = user;
        this.orderId = orderId;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
