/*
 * Builds one shared OkHttp client and Retrofit instance when the class loads, and offers helpers
 * on top of them for downloading files to a local path and for multipart file uploads. Downloads
 * run their Retrofit call on the calling thread with execute() and stream the body to disk through
 * writeResponseBodyToDisk. HTTP errors and I/O failures come back as a failed ApiResponse instead
 * of being thrown. Uploads send an empty BaseDto as a JSON part next to the file part. Services
 * come from getService, so these calls share the timeouts, interceptor and call adapter set up in
 * the static block.
 */
package com.solneto.xbqcore.net;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.DownloadFileDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.ContentResolverUtils;
import unnamed.FileUtils;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Call;
import unnamed.Logger;
import unnamed.JsonUtils;
import okhttp3.MediaType;
import unnamed.MimeUtils;
import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.UriUtils;

public class HttpUtils {

    public static final String BASE_URL = "https://api.service.example";
    public static final String API_PREFIX = "/xbq/api/";
    /**
     * System property that overrides BASE_URL, e.g. to point the app at the test server stand-in.
     */
    public static final String BASE_URL_PROPERTY = "xbq.base.url";

    /**
     * In seconds, and used for both the connect and the read timeout. A download fails with an
     * IOException if no bytes arrive within this window.
     */
    private final static int DEFAULT_TIMEOUT = 10;

    static OkHttpClient httpClient;
    static Retrofit retrofit;

    static {

        OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder();
        okhttpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okhttpClientBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Clearing first leaves CommonInterceptor as the only application interceptor on this
        // client.
        okhttpClientBuilder.interceptors().clear();
        okhttpClientBuilder.addInterceptor(new CommonInterceptor());
        httpClient = okhttpClientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClient);
        // The system property is read only once, when the class initializes, so setting it later
        // does not change the base URL.
        builder.baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL));
        builder.addConverterFactory(GsonConverterFactory.create());
        // The CommonApiService methods used below return DataResponse directly rather than Call,
        // and this adapter factory is what lets Retrofit build such methods.
        builder.addCallAdapterFactory(new CommonCallAdapterFactory());
        retrofit = builder.build();
    }


    /**
     * Blocks until the whole body is written, so on Android it must run off the main thread. A
     * non-2xx status and a failed write give the same failure message, and only an IOException
     * adds its message.
     */
    public static ApiResponse downloadAnyFile(String url, String path) {
        CommonApiService service = getService(CommonApiService.class);
        Call<ResponseBody> downloadCall = service.downloadAnyFile(url);
        try {
            Response<ResponseBody> response = downloadCall.execute();
            if (response.isSuccessful()) {
                if (writeResponseBodyToDisk(response.body(), path))
                    return ApiResponse.ok();
                else
                    return ApiResponse.fail("下载失败");
            } else {
                return ApiResponse.fail("下载失败");
            }

        } catch (IOException e) {
            e.printStackTrace();
            return ApiResponse.fail("下载失败，" + e.getMessage());
        }
    }

    /**
     * Same flow as downloadAnyFile, except the file is requested by its server-side id, wrapped in
     * a DownloadFileDto.
     */
    public static ApiResponse downloadFile(long fileId, String path) {
        CommonApiService service = getService(CommonApiService.class);
        DownloadFileDto dto = new DownloadFileDto(fileId);
        Call<ResponseBody> downloadCall = service.downloadFile(dto);
        try {
            Response<ResponseBody> response = downloadCall.execute();
            if (response.isSuccessful()) {
                if (writeResponseBodyToDisk(response.body(), path))
                    return ApiResponse.ok();
                else
                    return ApiResponse.fail("下载失败");
            } else {
                return ApiResponse.fail("下载失败");
            }

        } catch (IOException e) {
            e.printStackTrace();
            return ApiResponse.fail("下载失败，" + e.getMessage());
        }
    }

    /**
     * Retrofit.create returns a new proxy on each call. Nothing here caches it.
     */
    public static <T> T getService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public static DataResponse<Long> uploadFile(Context context, Uri uri) {
        MimeUtils.check(uri);
        // Turns the content URI into a local File before uploading. MimeUtils.check runs first,
        // ahead of any resolution.
        File file = FileUtils.fromUri(context, UriUtils.normalize(UriUtils.normalize(ContentResolverUtils.resolve(context, uri))));
        Logger.d("file path: " + file.getAbsolutePath());
        return uploadFile(file);
    }

    public static DataResponse<Long> uploadFile(File file) {
        CommonApiService service = getService(CommonApiService.class);
        // The JSON part is always an empty BaseDto. The MIME type of the file part is derived from
        // the file name, not from the file's contents.
        RequestBody dtoBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(new BaseDto()));
        RequestBody fileBody = RequestBody.create(MediaType.parse(MimeUtils.getMimeType(file.getName())), file);
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        return service.uploadFile(dtoBody, fileBodyPart);
    }

    /**
     * Builds exactly the same multipart request as uploadFile(File) and only calls a different
     * endpoint.
     */
    public static DataResponse<Long> uploadFileForever(File file) {
        CommonApiService service = getService(CommonApiService.class);
        RequestBody dtoBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(new BaseDto()));
        RequestBody fileBody = RequestBody.create(MediaType.parse(MimeUtils.getMimeType(file.getName())), file);
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        return service.uploadFileForever(dtoBody, fileBodyPart);
    }

    /**
     * 将响应体写入文件
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String filePath) {
        // The outer try catches an IOException thrown by close() in the inner finally, so every
        // failure ends in false.
        try {
            File file = new File(filePath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];

                // May be -1 when the server sends no length. It is used only in the progress log,
                // never to check completeness.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                // Overwrites any existing file at the path. If the parent directory is missing,
                // the constructor throws FileNotFoundException, which is caught below and gives
                // false.
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;

                    // Logs once per read of up to 4096 bytes, so a 1 MB body produces at least 256
                    // log lines.
                    Log.d("lhp","file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
