/*
 * Fetches any absolute URL through the common service's streaming GET and copies the response
 * bytes into the caller's stream. Every outcome, including thrown errors, comes back as an
 * ApiResponse rather than an exception.
 */
package com.solneto.xbqcore.net;

import com.solneto.xbqcore.net.common.CommonApiService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads a URL into a stream the caller owns (and closes). Blocks: call it off the main thread.
 */
public class DownloadUtils {

    public static ApiResponse downloadFile(String url, OutputStream outputStream) {
        try {
            Response<ResponseBody> response = HttpUtils.getService(CommonApiService.class)
                    .downloadAnyFile(url).execute();
            ResponseBody body = response.body();
            // A non-success status or a missing body ends as a failure before anything is written
            // to the output stream.
            if (!response.isSuccessful() || body == null) {
                return ApiResponse.fail("下载失败");
            }
            // Only the response stream is closed here. outputStream stays open for the caller and
            // is flushed after the copy so buffered bytes reach it.
            try (InputStream in = body.byteStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
            }
            outputStream.flush();
            return ApiResponse.ok();
        } catch (IOException | RuntimeException e) {
            return ApiResponse.fail("下载失败，" + e.getMessage());
        }
    }
}
