/*
 * Holds one user's grant of a feature, with an optional remaining-amount limit and an optional
 * expiry limit, plus its getters and setters. formatFeature builds a display line from these
 * limits and isValid decides whether the grant can still be used. Both compare expireTime with the
 * clock at the moment they are called, so the same object can change from valid to expired over
 * time.
 */
package com.solneto.xbqcore.net.common.vo;

import com.solneto.xbqcore.constants.FeatureEnum;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class UserFeatureVO {
    private long id;
    private String userName;
    private FeatureEnum feature;
    private boolean limitAmount;
    private int amount;
    private boolean limitExpireTime;
    private Timestamp expireTime;
    private Timestamp createTime;
    private String application;

    /**
     * Needs feature to be non-null. When limitExpireTime is set it also needs a non-null
     * expireTime, whereas isValid treats a null expireTime as expired. Example: amount limited to
     * 3 and no time limit gives the description, then the remaining count 3, then the permanent
     * marker.
     */
    public String formatFeature() {
        StringBuilder sb = new StringBuilder();
        sb.append(feature.getDesc());

        if(limitAmount)
            sb.append(",  剩余数量：" + amount);

        if(limitExpireTime) {
            // Formats in the device's default time zone, to the minute.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            if(expireTime.getTime() > System.currentTimeMillis()) {
                sb.append("[有效期至：" + sdf.format(expireTime) + "]");
            }else {
                sb.append("[已过期]");
            }
        }else {
            sb.append("[永久有效]");
        }
        return sb.toString();
    }

    public int getAmount() {
        return amount;
    }

    public String getApplication() {
        return application;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Timestamp getExpireTime() {
        return expireTime;
    }

    public FeatureEnum getFeature() {
        return feature;
    }

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    /**
     * A grant is invalid when a limited amount has reached zero or below, or when a time limit is
     * set and expireTime is null or not later than now. Example: limitAmount with amount 0 gives
     * false whatever the expiry is.
     */
    public boolean isValid() {
        if(limitAmount && amount <= 0)
            return false;
        if(limitExpireTime) {
            if(expireTime == null || expireTime.getTime() <= System.currentTimeMillis())
                return false;
        }
        return true;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setExpireTime(Timestamp expireTime) {
        this.expireTime = expireTime;
    }

    public void setFeature(FeatureEnum feature) {
        this.feature = feature;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimitAmount(boolean limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setLimitExpireTime(boolean limitExpireTime) {
        this.limitExpireTime = limitExpireTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
