/*
 * Request body for deleting one's own account, carrying only a password set at construction.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class DeleteUserBySelfDto extends BaseDto {
    private String password;

    public DeleteUserBySelfDto(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
