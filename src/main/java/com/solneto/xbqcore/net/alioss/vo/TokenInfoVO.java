/*
 * Read-only set of temporary access credentials (key id, secret and security token) with their
 * expiration string and the bucket and endpoint they belong to. With no setters or constructor,
 * its fields can only be filled by reflection.
 */
package com.solneto.xbqcore.net.alioss.vo;

public class TokenInfoVO {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String bucket;
    private String endpoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
