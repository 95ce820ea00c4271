/*
 * Request body for the feedback endpoint: a title and content added to whatever BaseDto carries.
 * Both are fixed at construction and exposed through getters only.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class AddFeedbackDto extends BaseDto {
    private String title;
    private String content;

    public AddFeedbackDto(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
