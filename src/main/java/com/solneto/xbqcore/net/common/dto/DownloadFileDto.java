/*
 * Request body for CommonApiService.downloadFile, naming the stored file by its numeric id.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class DownloadFileDto extends BaseDto {
    private long fileId;

    public DownloadFileDto(long fileId) {
        this.fileId = fileId;
    }

    public long getFileId() {
        return fileId;
    }
}
