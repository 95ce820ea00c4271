/*
 * Exercises HttpUtils downloads by id and by URL, uploads from a File and from a Uri, and the
 * AliOss token call against the HTTP server started once for the class. Files are written into a
 * TemporaryFolder that is removed after each test, and downloads are checked by their first bytes.
 * Koin is stopped after each test.
 */
package com.solneto.xbqcore.net;

import android.app.Application;
import android.net.Uri;

import com.solneto.xbqcore.net.alioss.AliOssApiService;
import com.solneto.xbqcore.net.alioss.vo.TokenInfoVO;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * HttpUtils' downloads and uploads, DownloadUtils and AliOssApiService against the server
 * stand-in.
 */
// A plain Application: these tests need neither the app's start nor Koin.
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /**
     * The first four bytes of the PNG signature; used to check a downloaded image and as a tiny
     * upload body.
     */
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G'};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() {
        StubServer.start();
        System.setProperty("xbq.base.url", StubServer.baseUrl());
    }

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    /**
     * Returns the first length bytes; arraycopy throws if the file is shorter.
     */
    private static byte[] head(File file, int length) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        byte[] head = new byte[length];
        System.arraycopy(bytes, 0, head, 0, length);
        return head;
    }

    @Test
    public void downloadFileById_writesTheFile() throws Exception {
        File file = new File(folder.getRoot(), "track.wav");
        // File 5101 must come back as a WAV file, which starts with "RIFF".
        assertTrue(HttpUtils.downloadFile(5101, file.getPath()).success());
        assertArrayEquals("RIFF".getBytes(StandardCharsets.US_ASCII), head(file, 4));
    }

    @Test
    public void downloadFileById_wrongIdFails() {
        ApiResponse response = HttpUtils.downloadFile(424242, new File(folder.getRoot(), "x").getPath());
        assertFalse(response.success());
        // An unknown id fails with the fixed message "下载失败".
        assertEquals("下载失败", response.getMessage());
    }

    @Test
    public void downloadAnyFile_writesTheFile() throws Exception {
        File file = new File(folder.getRoot(), "icon.png");
        // The URL is built from the server's base URL.
        assertTrue(HttpUtils.downloadAnyFile(StubServer.baseUrl() + "xbq/file/1001.png", file.getPath()).success());
        assertArrayEquals(PNG_SIGNATURE, head(file, 4));
    }

    @Test
    public void downloadAnyFile_wrongUrlFails() {
        String path = new File(folder.getRoot(), "x").getPath();
        // A file name the server does not have fails as well.
        assertFalse(HttpUtils.downloadAnyFile(StubServer.baseUrl() + "xbq/file/77.png", path).success());
    }

    @Test
    public void uploadFile_returnsAnIdThatDownloads() throws Exception {
        File file = folder.newFile("note.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        DataResponse<Long> response = HttpUtils.uploadFile(file);
        assertTrue(response.getMessage(), response.success());
        File back = new File(folder.getRoot(), "back.txt");
        // The id returned by the upload is fed back into downloadFile; equal bytes prove the round
        // trip.
        assertTrue(HttpUtils.downloadFile(response.getData(), back.getPath()).success());
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(back.toPath()));
    }

    @Test
    public void uploadFileFromUri_returnsAnId() throws Exception {
        File file = folder.newFile("photo.png");
        Files.write(file.toPath(), PNG_SIGNATURE);
        DataResponse<Long> response = HttpUtils.uploadFile(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        assertTrue(response.getMessage(), response.success());
        assertNotNull(response.getData());
    }

    @Test
    public void uploadFileForever_returnsAnId() throws Exception {
        File file = folder.newFile("keep.txt");
        Files.write(file.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        DataResponse<Long> response = HttpUtils.uploadFileForever(file);
        assertTrue(response.getMessage(), response.success());
        assertNotNull(response.getData());
    }

    @Test
    public void aliOssTokenInfo_returnsAToken() {
        DataResponse<TokenInfoVO> response = HttpUtils.getService(AliOssApiService.class).tokenInfo(new BaseDto());
        assertTrue(response.success());
        // The token's access key id must start with "STS.".
        assertTrue(response.getData().getAccessKeyId().startsWith("STS."));
    }
}
