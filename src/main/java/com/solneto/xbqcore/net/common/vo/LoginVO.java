/*
 * Login answer with the user id, token, features and configs. formatFeatures builds its string
 * from each UserFeatureVO's own formatFeature, in list order.
 */
package com.solneto.xbqcore.net.common.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What login returns and PrefsHelper keeps: the user, the token the interceptor sends, the user's
 * features and the server's configs at login time.
 */
public class LoginVO {
    private String userId;
    private String token;
    /**
     * Starts as an empty list, so an answer without features formats to an empty string.
     */
    private List<UserFeatureVO> userFeatures = new ArrayList<>();
    private Map<String, String> configs;

    /**
     * The features' descriptions joined with ", ".
     */
    public String formatFeatures() {
        StringBuilder sb = new StringBuilder();
        // The setter or deserialization can still make the list null; that also gives an empty
        // string.
        if (userFeatures != null) {
            for (UserFeatureVO feature : userFeatures) {
                // The separator goes only between items: two features give "A, B", with no
                // trailing comma.
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(feature.formatFeature());
            }
        }
        return sb.toString();
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }
}
